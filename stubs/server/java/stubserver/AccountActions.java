/*
 * Answers the app's account requests from in-memory JSON tables. register binds each rq/type key
 * to a static handler under the default valid-token rule, then adds MoneyActions' handlers, so a
 * key registered in both groups would throw. Each handler reads its parameters from the Call,
 * looks up rows in the Store's tables, changes them in place and returns a Reply, with most
 * failures as code 90000. Verification codes are the fixed SMS_CODE stored per phone and never
 * used up. Passwords are stored lower-cased and compared ignoring case, and the user bean is
 * rebuilt from the user, child and openusers rows on each login.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The "account" group: rq login, open-login, register, userinfo (profile, sign-in, reviews, QR),
 * org-join, authentication, user-set, account-security. The money actions (wallet, bills,
 * earnings, coupons, withdraw) are in MoneyActions, registered from here.
 * Tables owned: users, children, openusers, sms_codes (coupons, bills, earnings in MoneyActions).
 */
public final class AccountActions implements ActionGroup {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** Every SMS code this stand-in "sends". */
    static final String SMS_CODE = "123456";
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Actions a) {
        a.on("login/vcode", AccountActions::vcode);
        a.on("login/register-vcode", AccountActions::registerVcode);
        a.on("login/smscode-login", AccountActions::smsLogin);
        a.on("login/password-login", AccountActions::passwordLogin);
        a.on("login/recover-pwd", AccountActions::recoverPwd);
        a.on("open-login/wei-login", AccountActions::weiLogin);
        a.on("register/bind-phone", AccountActions::bindPhone);
        a.on("register/phone-register", AccountActions::phoneRegister);
        a.on("userinfo/get-userinfo", AccountActions::getUserinfo);
        a.on("userinfo/get-signin-status", AccountActions::signinStatus);
        a.on("userinfo/sign-in", AccountActions::signIn);
        a.on("userinfo/my-course-reviews", AccountActions::myCourseReviews);
        a.on("userinfo/my-qrcode", AccountActions::myQrcode);
        a.on("org-join/is-enter", AccountActions::isEnter);
        a.on("org-join/personal-join", AccountActions::personalJoin);
        a.on("authentication/auth-identity-status", AccountActions::authIdentityStatus);
        a.on("authentication/get-identity", AccountActions::getIdentity);
        a.on("authentication/is-living", AccountActions::isLiving);
        a.on("authentication/auth-identity", AccountActions::authIdentity);
        a.on("user-set/modify-children-info", AccountActions::modifyChild);
        a.on("user-set/modify-info", AccountActions::modifyInfo);
        a.on("user-set/set-preference", AccountActions::setPreference);
        a.on("account-security/sign-vcode", AccountActions::signVcode);
        a.on("account-security/set-password", AccountActions::setPassword);
        new MoneyActions().register(a);
    }

    // ---- shared helpers (also used by MoneyActions) ----

    /** The field as a string, "" if absent or null. */
    static String s(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Absolute image URL: full URLs pass through, seed paths get this server's base URL. */
    static String img(Call call, String path) {
        return path == null || path.isEmpty() ? "" : Images.url(call, path);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The user named by the uid param, or null. */
    static JsonObject user(Call call) {
        String uid = call.str("uid", "");
        return uid.isEmpty() ? null : call.store().find("users", "uid", uid);
    }

    static Reply noUser() {
        return Reply.fail("90000", "用户不存在，请重新登录");
    }

    /** Rows [from, from+size) of page (1-based) of the list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Copies the keys as strings into a new object. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(row, k));
        return o;
    }

    /** The UserBean answer: userinfo + child_info + openusers. */
    static JsonObject userBean(Call call, JsonObject u) {
        JsonObject info = pick(u, "uid", "phone", "child_id", "realname", "nickname", "tinyurl", "gender",
                "score", "money", "freeze_money", "email", "address", "intro");
        info.addProperty("tinyurl", img(call, s(u, "tinyurl")));
        JsonObject child = child(call.store(), u);
        JsonObject childInfo = pick(child, "name", "gender", "birthday", "tinyurl", "intro");
        if (child == null) childInfo.addProperty("birthday", "0");
        childInfo.addProperty("tinyurl", img(call, s(child, "tinyurl")));
        JsonArray open = new JsonArray();
        for (JsonObject o : call.store().table("openusers")) {
            if (s(o, "uid").equals(s(u, "uid"))) open.add(pick(o, "otype", "login_type", "openid", "nickname"));
        }
        JsonObject bean = new JsonObject();
        bean.add("userinfo", info);
        bean.add("child_info", childInfo);
        bean.add("openusers", open);
        return bean;
    }

    static JsonObject child(Store store, JsonObject u) {
        JsonObject c = store.find("children", "child_id", s(u, "child_id"));
        return c != null ? c : store.find("children", "uid", s(u, "uid"));
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static boolean codeOk(Store store, String phone, String vcode) {
        if (phone == null || vcode == null || vcode.isEmpty()) return false;
        for (JsonObject r : store.table("sms_codes")) {
            if (s(r, "phone").equals(phone) && s(r, "vcode").equals(vcode)) return true;
        }
        return false;
    }

    /** "Sends" the fixed code: stores it for the phone (codes stay valid; not consumed). */
    private static Reply sendCode(Store store, String phone) {
        JsonObject row = store.find("sms_codes", "phone", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone", phone);
            store.table("sms_codes").add(row);
        }
        row.addProperty("vcode", SMS_CODE);
        return Reply.of("200", "验证码已发送：" + SMS_CODE, null);
    }

    private static Reply loggedIn(Call call, JsonObject u, String message) {
        return Reply.of("200", message, userBean(call, u));
    }

    // ---- login ----

    static Reply vcode(Call call) {
        String phone = call.str("phone", "").trim();
        if (!validPhone(phone)) return Reply.fail("90000", "请输入正确的手机号");
        return sendCode(call.store(), phone);
    }

    static Reply registerVcode(Call call) {
        String phone = call.str("phone", "").trim();
        if (!validPhone(phone)) return Reply.fail("90000", "请输入正确的手机号");
        if (call.store().find("users", "phone", phone) != null) return Reply.fail("90000", "该手机号已注册，请直接登录");
        return sendCode(call.store(), phone);
    }

    static Reply smsLogin(Call call) {
        String phone = call.str("phone", "").trim();
        if (!codeOk(call.store(), phone, call.str("vcode"))) return Reply.fail("90000", "验证码错误");
        JsonObject u = call.store().find("users", "phone", phone);
        if (u == null) return Reply.fail("90000", "该手机号未注册，请先注册");
        return loggedIn(call, u, "登录成功!");
    }

    static Reply passwordLogin(Call call) {
        JsonObject u = call.store().find("users", "phone", call.str("phone", "").trim());
        String pw = call.str("password", "");
        if (u == null || pw.isEmpty() || !s(u, "password").equalsIgnoreCase(pw)) {
            return Reply.fail("90000", "手机号或密码错误");
        }
        return loggedIn(call, u, "登录成功!");
    }

    /** Logs the user in with the new password: data is the UserBean, which the app caches. */
    static Reply recoverPwd(Call call) {
        String phone = call.str("phone", "").trim();
        JsonObject u = call.store().find("users", "phone", phone);
        if (u == null) return Reply.fail("90000", "该手机号未注册");
        if (!codeOk(call.store(), phone, call.str("vcode"))) return Reply.fail("90000", "验证码错误");
        String pw = call.str("password", "");
        if (pw.isEmpty()) return Reply.fail("90000", "请输入新密码");
        u.addProperty("password", pw.toLowerCase());
        return loggedIn(call, u, "密码已重置");
    }

    // ---- WeChat login, binding, registration ----

    /** The stand-in WeChat: the openid is derived from the auth code. */
    static String openidOf(String code) {
        return "wx_" + code;
    }

    static JsonObject loginOpenuser(Store store, String openid) {
        for (JsonObject o : store.table("openusers")) {
            if (s(o, "otype").equals("1") && s(o, "openid").equals(openid) && !s(o, "uid").isEmpty()) return o;
        }
        return null;
    }

    static Reply weiLogin(Call call) {
        String code = call.str("code", "").trim();
        if (code.isEmpty()) return Reply.fail("90000", "微信授权失败");
        String openid = openidOf(code);
        JsonObject link = loginOpenuser(call.store(), openid);
        JsonObject u = link == null ? null : call.store().find("users", "uid", s(link, "uid"));
        if (u != null) return loggedIn(call, u, "登录成功!");
        // Not bound yet: no userinfo, the openid goes to BindPhoneActivity.
        JsonObject open = new JsonObject();
        open.addProperty("otype", "1");
        open.addProperty("login_type", "1");
        open.addProperty("openid", openid);
        open.addProperty("nickname", "微信用户");
        JsonArray list = new JsonArray();
        list.add(open);
        JsonObject bean = new JsonObject();
        bean.add("userinfo", null);
        bean.add("child_info", null);
        bean.add("openusers", list);
        return Reply.of("200", "请绑定手机号", bean);
    }

    /** Links openid as uid's WeChat login (replacing an earlier one). */
    private static void linkOpenid(Store store, String uid, String openid, String nickname) {
        store.table("openusers").removeIf(o -> s(o, "otype").equals("1") && s(o, "uid").equals(uid));
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("openid", openid);
        o.addProperty("otype", "1");
        o.addProperty("login_type", "1");
        o.addProperty("nickname", nickname);
        store.table("openusers").add(o);
    }

    static Reply bindPhone(Call call) {
        String phone = call.str("phone", "").trim();
        String openid = call.str("openid", "").trim();
        if (openid.isEmpty()) return Reply.fail("90000", "微信授权已失效，请重新登录");
        if (!codeOk(call.store(), phone, call.str("vcode"))) return Reply.fail("90000", "验证码错误");
        JsonObject u = call.store().find("users", "phone", phone);
        if (u == null) return Reply.fail("90000", "该手机号未注册，请先注册");
        JsonObject other = loginOpenuser(call.store(), openid);
        if (other != null && !s(other, "uid").equals(s(u, "uid"))) return Reply.fail("90000", "该微信已绑定其他账号");
        linkOpenid(call.store(), s(u, "uid"), openid, s(u, "realname"));
        return loggedIn(call, u, "绑定成功");
    }

    static Reply phoneRegister(Call call) {
        Store store = call.store();
        String phone = call.str("phone", "").trim();
        String realname = call.str("realname", "").trim();
        String childName = call.str("children_name", "").trim();
        String password = call.str("password", "");
        String openid = call.str("openid", "").trim();
        if (!validPhone(phone)) return Reply.fail("90000", "请输入正确的手机号");
        if (store.find("users", "phone", phone) != null) return Reply.fail("90000", "该手机号已注册，请直接登录");
        if (!codeOk(store, phone, call.str("vcode"))) return Reply.fail("90000", "验证码错误");
        if (realname.isEmpty()) return Reply.fail("90000", "请输入昵称");
        if (password.isEmpty()) return Reply.fail("90000", "请输入密码");
        if (!openid.isEmpty() && loginOpenuser(store, openid) != null) return Reply.fail("90000", "该微信已绑定其他账号");

        String uid = store.nextId("users");
        String childId = store.nextId("children");
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("phone", phone);
        u.addProperty("password", password.toLowerCase());
        u.addProperty("realname", realname);
        u.addProperty("nickname", realname);
        u.addProperty("tinyurl", "");
        u.addProperty("gender", "0");
        u.addProperty("score", "0");
        u.addProperty("money", "0.00");
        u.addProperty("freeze_money", "0.00");
        u.addProperty("email", "");
        u.addProperty("address", "");
        u.addProperty("intro", "");
        u.addProperty("child_id", childId);
        u.addProperty("is_auth", false);
        u.add("identity", new JsonObject());
        u.addProperty("join_status", "none");
        u.addProperty("signed_on", "");
        u.add("prefs", new JsonObject());
        store.table("users").add(u);

        JsonObject c = new JsonObject();
        c.addProperty("child_id", childId);
        c.addProperty("uid", uid);
        c.addProperty("name", childName);
        c.addProperty("gender", "0");
        c.addProperty("birthday", "0");
        c.addProperty("tinyurl", "");
        c.addProperty("intro", "");
        store.table("children").add(c);

        if (!openid.isEmpty()) linkOpenid(store, uid, openid, realname);
        return loggedIn(call, u, "注册成功");
    }

    // ---- userinfo ----

    /** Also sent by VideoPlayActivity's "follow" with a teacher's uid: answers that teacher's public profile. */
    static Reply getUserinfo(Call call) {
        JsonObject u = user(call);
        if (u != null) return Reply.ok(userBean(call, u));
        JsonObject t = call.store().find("teachers", "uid", call.str("uid", ""));
        if (t == null) return noUser();
        JsonObject info = pick(t, "uid", "realname", "intro");
        info.addProperty("nickname", s(t, "realname"));
        info.addProperty("tinyurl", img(call, s(t, "tinyurl")));
        JsonObject bean = new JsonObject();
        bean.add("userinfo", info);
        bean.add("child_info", null);
        bean.add("openusers", new JsonArray());
        return Reply.ok(bean);
    }

    static String today() {
        return LocalDate.now(ZONE).toString();
    }

    static Reply signinStatus(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        JsonObject data = new JsonObject();
        data.addProperty("sign", today().equals(s(u, "signed_on")));
        return Reply.ok(data);
    }

    /** score + 1 once a day; a second sign-in is a failure (any success code makes the app add 1). */
    static Reply signIn(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        if (today().equals(s(u, "signed_on"))) return Reply.fail("90000", "今天已经签到过了");
        u.addProperty("signed_on", today());
        int score = 0;
        try {
            score = Integer.parseInt(s(u, "score"));
        } catch (NumberFormatException ignored) {
        }
        u.addProperty("score", String.valueOf(score + 1));
        return Reply.of("200", "签到成功，积分+1", null);
    }

    /** The user's lesson reviews (course_comments) for one enrollment, with the teacher's name and avatar. */
    static Reply myCourseReviews(Call call) {
        Store store = call.store();
        String uid = call.str("uid", "");
        String stuId = call.str("stu_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("course_comments")) {
            if (!stuId.isEmpty() && !s(c, "stu_id").equals(stuId)) continue;
            if (!s(c, "uid").isEmpty() && !s(c, "uid").equals(uid)) continue;
            if (stuId.isEmpty() && !s(c, "uid").equals(uid)) continue;
            rows.add(c);
        }
        rows.sort(Comparator.comparingLong((JsonObject c) -> num(s(c, "comment_time"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, call.intOr("page", 1), PAGE_SIZE)) {
            JsonObject t = store.find("teachers", "uid", s(c, "tec_uid"));
            JsonObject item = new JsonObject();
            item.addProperty("tinyurl", img(call, s(t, "tinyurl")));
            item.addProperty("realname", s(t, "realname"));
            item.addProperty("lesson", s(c, "lesson"));
            item.addProperty("score", s(c, "score").isEmpty() ? "0" : s(c, "score"));
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_time", s(c, "comment_time"));
            comment.addProperty("comment", s(c, "comment"));
            item.add("comment", comment);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The invite QR image (served by the /files/ placeholder handler). */
    static Reply myQrcode(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        JsonObject data = new JsonObject();
        data.addProperty("qrcode", call.baseUrl() + "files/qrcode/invite_" + s(u, "uid") + ".png");
        return Reply.ok(data);
    }

    // ---- org-join ----

    /** 201 = may apply, 202 = under review, 200 = approved, 0 = rejected (the app's default branch). */
    static Reply isEnter(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        switch (s(u, "join_status")) {
            case "review":
                return Reply.of("202", "请求成功", null);
            case "approved":
                return Reply.of("200", "请求成功", null);
            case "rejected":
                return Reply.of("0", "请求成功", null);
            default:
                return Reply.of("201", "请求成功", null);
        }
    }

    static Reply personalJoin(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        String status = s(u, "join_status");
        if (status.equals("review")) return Reply.fail("90000", "您的申请正在审核中");
        if (status.equals("approved")) return Reply.fail("90000", "您已入驻成功");
        String realname = call.str("conrealnametent", "").trim();
        String idCard = call.str("id_card", "").trim();
        String phone = call.str("phone", "").trim();
        if (realname.isEmpty()) return Reply.fail("90000", "请输入真实姓名");
        if (idCard.isEmpty()) return Reply.fail("90000", "请输入身份证号");
        if (!validPhone(phone)) return Reply.fail("90000", "请输入正确的手机号");
        if (call.str("identity_front", "").isEmpty() || call.str("identity_reverse", "").isEmpty()) {
            return Reply.fail("90000", "请上传身份证照片");
        }
        JsonObject join = new JsonObject();
        join.addProperty("realname", realname);
        join.addProperty("id_card", idCard);
        join.addProperty("phone", phone);
        join.addProperty("identity_front", call.str("identity_front", ""));
        join.addProperty("identity_reverse", call.str("identity_reverse", ""));
        join.addProperty("teacher_card", call.str("teacher_card", ""));
        join.addProperty("timestamp", now());
        u.add("join_info", join);
        u.addProperty("join_status", "review");
        return Reply.of("200", "提交成功，请等待审核", null);
    }

    // ---- authentication ----

    static Reply authIdentityStatus(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        JsonObject data = new JsonObject();
        data.addProperty("is_auth", u.has("is_auth") && !u.get("is_auth").isJsonNull() && u.get("is_auth").getAsBoolean());
        return Reply.ok(data);
    }

    /**
     * Stand-in OCR (no uid is sent): it reads the card image back from the OSS uploads (46006 when
     * there is none at the URL's path); a card already used in an accepted verification reads back
     * as that identity; any other image reads as a fixed sample card whose number derives from the URL.
     */
    static Reply getIdentity(Call call) {
        String side = call.str("id_card_type", "");
        String url = call.str("id_card", "").trim();
        if (url.isEmpty() || !Files.uploaded(call.store(), url)) return Reply.of("46006", "请上传本人身份证照", null);
        if (!side.equals("face") && !side.equals("back")) return Reply.fail("90000", "证件类型错误");
        JsonObject id = new JsonObject();
        if (side.equals("face")) {
            String name = "王小明";
            String number = sampleIdNumber(url);
            for (JsonObject u : call.store().table("users")) {
                JsonObject known = u.has("identity") && u.get("identity").isJsonObject() ? u.getAsJsonObject("identity") : null;
                if (known != null && s(known, "id_card_face").equals(url)) {
                    name = s(known, "name");
                    number = s(known, "id_number");
                }
            }
            id.addProperty("Name", name);
            id.addProperty("IDNumber", number);
            id.addProperty("Gender", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            id.addProperty("Nationality", "汉");
            id.addProperty("BirthDate", number.substring(6, 14));
            id.addProperty("Address", "北京市东城区示例路1号");
        } else {
            id.addProperty("Issue", "北京市公安局东城分局");
            id.addProperty("StartDate", "20150101");
            id.addProperty("EndDate", "20350101");
        }
        JsonObject data = new JsonObject();
        data.add("identity", id);
        return Reply.ok(data);
    }

    /** An 18-digit ID number (valid check digit) taken from the URL's hash. */
    static String sampleIdNumber(String url) {
        int h = Math.abs(url.hashCode() % 1000);
        String body = "110101" + "1985" + String.format("%02d", 1 + h % 12) + String.format("%02d", 1 + h % 28)
                + String.format("%03d", h / 2 * 2 + 1); // odd: a man's number, like the sample name
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
        return body + "10X98765432".charAt(sum % 11);
    }

    /** Liveness check: any uploaded photo passes; none → 46005 (the app restarts the camera). */
    static Reply isLiving(Call call) {
        if (call.str("figure", "").trim().isEmpty()) return Reply.of("46005", "请上传真人实拍图片", null);
        return Reply.ok(null);
    }

    static Reply authIdentity(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        String name = call.str("name", "").trim();
        String number = call.str("id_number", "").trim().toUpperCase();
        if (name.isEmpty()) return Reply.fail("90000", "请输入真实姓名");
        if (!number.matches("\\d{17}[\\dX]")) return Reply.fail("90000", "身份证号格式错误");
        if (call.str("figure", "").trim().isEmpty()) return Reply.of("46005", "请上传真人实拍图片", null);
        JsonObject id = new JsonObject();
        id.addProperty("name", name);
        id.addProperty("id_number", number);
        id.addProperty("id_card_face", call.str("id_card_face", ""));
        id.addProperty("id_card_back", call.str("id_card_back", ""));
        id.addProperty("figure", call.str("figure", ""));
        id.addProperty("timestamp", now());
        u.add("identity", id);
        u.addProperty("is_auth", true);
        return Reply.of("200", "实名认证成功", null);
    }

    // ---- user-set ----

    static Reply modifyChild(Call call) {
        Store store = call.store();
        JsonObject u = user(call);
        if (u == null) return noUser();
        String gender = call.str("gender", "0");
        if (!gender.matches("[012]")) return Reply.fail("90000", "性别错误");
        String birthdayText = call.str("birthday", "").trim();
        String birthday = "0";
        if (!birthdayText.isEmpty()) {
            try {
                birthday = String.valueOf(LocalDate.parse(birthdayText).atStartOfDay(ZONE).toEpochSecond());
            } catch (DateTimeParseException e) {
                return Reply.fail("90000", "生日格式错误");
            }
        }
        JsonObject c = child(store, u);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("child_id", store.nextId("children"));
            c.addProperty("uid", s(u, "uid"));
            c.addProperty("intro", "");
            store.table("children").add(c);
            u.addProperty("child_id", s(c, "child_id"));
        }
        c.addProperty("name", call.str("name", "").trim());
        c.addProperty("gender", gender);
        c.addProperty("birthday", birthday);
        c.addProperty("tinyurl", call.str("headimgurl", ""));
        return Reply.of("200", "保存成功", null);
    }

    static Reply modifyInfo(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        String email = call.str("email", "").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.fail("90000", "邮箱格式错误");
        for (String k : new String[]{"tinyurl", "realname", "intro", "address", "email"}) {
            if (call.has(k)) u.addProperty(k, call.str(k).trim());
        }
        return Reply.of("200", "保存成功", null);
    }

    static Reply setPreference(Call call) {
        JsonObject u = user(call);
        if (u == null) return Reply.fail("90000", "请先登录");
        JsonObject prefs = new JsonObject();
        for (String k : new String[]{"subject", "teacher_gender", "age_range", "city_code"}) {
            prefs.addProperty(k, call.str(k, "0"));
        }
        u.add("prefs", prefs);
        return Reply.ok(null);
    }

    // ---- account-security ----

    static Reply signVcode(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        return sendCode(call.store(), s(u, "phone"));
    }

    static Reply setPassword(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        if (!codeOk(call.store(), s(u, "phone"), call.str("vcode"))) return Reply.fail("90000", "验证码错误");
        String pw = call.str("new_password", "");
        if (pw.isEmpty()) return Reply.fail("90000", "请输入新密码");
        u.addProperty("password", pw.toLowerCase());
        return Reply.of("200", "密码修改成功", null);
    }
}
