package stubserver;

import stubserver.Actions.Access;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** rq=check-version, param v (the app's versionName): offers the newest seed version if it is newer. */
public final class VersionActions implements ActionGroup {

    @Override
    public void register(Actions actions) {
        // MainActivity checks before the first token exists, so an empty token is accepted.
        actions.on("check-version", Access.EMPTY_OR_VALID_TOKEN, VersionActions::checkVersion);
    }

    static Reply checkVersion(Call call) {
        String current = call.str("v", "");
        Store.Version newest = null;
        for (Store.Version v : call.store().versions()) {
            if (newest == null || compare(v.version(), newest.version()) > 0) newest = v;
        }
        if (newest == null || compare(newest.version(), current) <= 0) {
            return Reply.of("201", "已经是最新版本了！", null);
        }
        String url = newest.url().matches("(?i)^[a-z][a-z0-9+.-]*://.*") ? newest.url()
                : call.baseUrl() + newest.url().replaceFirst("^/+", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", newest.version());
        data.put("url", url);
        data.put("is_forced", newest.forced());
        data.put("description", newest.description());
        return Reply.ok(data);
    }

    /** Dotted numeric compare: "1.10" > "1.9", "1.2" == "1.2.0"; a part's non-digits after its leading digits are ignored. */
    static int compare(String a, String b) {
        List<String> pa = List.of(a.trim().split("\\.")), pb = List.of(b.trim().split("\\."));
        for (int i = 0; i < Math.max(pa.size(), pb.size()); i++) {
            int c = Long.compare(part(pa, i), part(pb, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long part(List<String> parts, int i) {
        if (i >= parts.size()) return 0;
        String digits = parts.get(i).replaceFirst("^(\\d{0,18}).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
