package stubserver;

import stubserver.Actions.Access;

import java.util.LinkedHashMap;
import java.util.Map;

/** rq=token (app token from appid/secret) and rq=refresh (new access token), API.md §0 "Token flow". */
public final class TokenActions implements ActionGroup {

    @Override
    public void register(Actions actions) {
        actions.on("token", Access.OPEN, TokenActions::token);
        actions.on("refresh", Access.OPEN, TokenActions::refresh);
    }

    /** data {token, refresh_token}; the app caches it for any success-set code, so failures use 40001. */
    static Reply token(Call call) {
        if (!call.store().isAppCredential(call.str("appid"), call.str("secret"))) {
            return Reply.fail("40001", "appid或secret错误");
        }
        Store.TokenPair pair = call.store().issueTokens();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", pair.token());
        data.put("refresh_token", pair.refreshToken());
        return Reply.ok(data);
    }

    /** data {token}; an empty or unknown refresh token must be 40021 (40011 would NPE in the app). */
    static Reply refresh(Call call) {
        String access = call.store().refreshAccessToken(call.str("refresh"));
        if (access == null) return Reply.fail("40021", "refresh_token过期");
        return Reply.ok(Map.of("token", access));
    }
}
