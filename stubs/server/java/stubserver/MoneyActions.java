package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.AccountActions.PAGE_SIZE;
import static stubserver.AccountActions.img;
import static stubserver.AccountActions.noUser;
import static stubserver.AccountActions.now;
import static stubserver.AccountActions.num;
import static stubserver.AccountActions.page;
import static stubserver.AccountActions.pick;
import static stubserver.AccountActions.s;
import static stubserver.AccountActions.user;

/**
 * The account group's money actions: userinfo my-coupon, my-earnings, wallet, bill, bill-details;
 * coupon/use-coupons; withdraw/withdraw. Tables owned: coupons, bills, earnings (users.money).
 * Registered by AccountActions.
 */
final class MoneyActions implements ActionGroup {

    private static final String[] COUPON_KEYS = {"ucid", "coupon_id", "uid", "inviteprice", "status", "receive_way",
            "timestamp", "receive_timestamp", "pay_timestamp", "expire_time", "use_timestamp", "cdkey",
            "exchange_description", "ext", "tpl_title", "tpl_subtitle", "tpl_type"};

    @Override
    public void register(Actions a) {
        a.on("userinfo/my-coupon", MoneyActions::myCoupon);
        a.on("userinfo/my-earnings", MoneyActions::myEarnings);
        a.on("userinfo/wallet", MoneyActions::wallet);
        a.on("userinfo/bill", MoneyActions::bill);
        a.on("userinfo/bill-details", MoneyActions::billDetails);
        a.on("coupon/use-coupons", MoneyActions::useCoupons);
        a.on("withdraw/withdraw", MoneyActions::withdraw);
    }

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "0" usable, "1" used or expired (a usable coupon past expire_time); the app knows only these two. */
    static String couponStatus(JsonObject c) {
        String st = s(c, "status");
        if (st.equals("0") && num(s(c, "expire_time")) < num(now())) return "1";
        return st;
    }

    /** One coupon with every key as a string; typeKey is "type_name" (CouponsBean) or "typeName" (wallet). */
    static JsonObject couponItem(JsonObject c, String typeKey) {
        JsonObject o = pick(c, COUPON_KEYS);
        o.addProperty("status", couponStatus(c));
        o.addProperty(typeKey, s(c, "type_name"));
        return o;
    }

    static List<JsonObject> rowsOf(Store store, String table, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table(table)) if (s(r, "uid").equals(uid)) rows.add(r);
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(s(r, "timestamp"))).reversed());
        return rows;
    }

    /** is_use "1" = usable tab, "3" = invalid tab (used or expired), "2" = the same; other = all. */
    static Reply myCoupon(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        String isUse = call.str("is_use", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : rowsOf(call.store(), "coupons", s(u, "uid"))) {
            String st = couponStatus(c);
            boolean in = switch (isUse) {
                case "1" -> st.equals("0");
                case "2" -> st.equals("1");
                case "3" -> !st.equals("0");
                default -> true;
            };
            if (in) rows.add(c);
        }
        int page = Math.max(1, call.intOr("page", 1));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, page, PAGE_SIZE)) list.add(couponItem(c, "type_name"));
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(rows.size()));
        data.addProperty("page", page);
        data.add("list", list);
        return Reply.ok(data);
    }

    static Reply myEarnings(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        JsonArray list = new JsonArray();
        for (JsonObject e : page(rowsOf(call.store(), "earnings", s(u, "uid")), call.intOr("page", 1), PAGE_SIZE)) {
            list.add(pick(e, "type_name", "remark", "timestamp", "is_income", "money"));
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("money", fmt(money(s(u, "money"))));
        JsonObject data = new JsonObject();
        data.add("wallet", wallet);
        data.add("list", list);
        return Reply.ok(data);
    }

    /** Sum of the commission thaws credited yesterday (Asia/Shanghai) on the user's bills. */
    static BigDecimal thawedYesterday(Store store, String uid) {
        LocalDate yesterday = LocalDate.now(AccountActions.ZONE).minusDays(1);
        long from = yesterday.atStartOfDay(AccountActions.ZONE).toEpochSecond();
        long to = from + 86400;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject b : rowsOf(store, "bills", uid)) {
            JsonElement thaw = b.get("commission_thaw");
            if (thaw == null || !thaw.isJsonArray()) continue;
            for (JsonElement t : thaw.getAsJsonArray()) {
                long ts = num(s(t.getAsJsonObject(), "timestamp"));
                if (ts >= from && ts < to) sum = sum.add(money(s(t.getAsJsonObject(), "money")));
            }
        }
        return sum;
    }

    /** Balances plus the first usable coupons (the screen links to the full list). */
    static Reply wallet(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        BigDecimal m = money(s(u, "money")), frozen = money(s(u, "freeze_money"));
        JsonObject wallet = new JsonObject();
        wallet.addProperty("total_money", fmt(m.add(frozen)));
        wallet.addProperty("money", fmt(m));
        wallet.addProperty("freeze_money", fmt(frozen));
        wallet.addProperty("thaw_funds", fmt(thawedYesterday(call.store(), s(u, "uid"))));
        // The screen labels it "总金额包含冻结金额…元".
        wallet.addProperty("obtain_shell", fmt(frozen));
        JsonArray coupons = new JsonArray();
        int usable = 0;
        for (JsonObject c : rowsOf(call.store(), "coupons", s(u, "uid"))) {
            if (!couponStatus(c).equals("0")) continue;
            if (usable++ < 3) coupons.add(couponItem(c, "typeName"));
        }
        JsonObject data = new JsonObject();
        data.add("wallet", wallet);
        data.add("coupons", coupons);
        data.addProperty("coupons_total", String.valueOf(usable));
        return Reply.ok(data);
    }

    static Reply bill(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        JsonArray list = new JsonArray();
        for (JsonObject b : page(rowsOf(call.store(), "bills", s(u, "uid")), call.intOr("page", 1), PAGE_SIZE)) {
            list.add(pick(b, "id", "type", "type_name", "timestamp", "is_income", "money"));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** One bill; its commission_thaw rows are paged. */
    static Reply billDetails(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        JsonObject b = call.store().find("bills", "id", call.str("id", ""));
        if (b == null || !s(b, "uid").equals(s(u, "uid"))) return Reply.fail("90000", "账单不存在");
        List<JsonObject> thaws = new ArrayList<>();
        JsonElement all = b.get("commission_thaw");
        if (all != null && all.isJsonArray()) all.getAsJsonArray().forEach(t -> thaws.add(t.getAsJsonObject()));
        thaws.sort(Comparator.comparingLong((JsonObject t) -> num(s(t, "timestamp"))));
        JsonArray rows = new JsonArray();
        for (JsonObject t : page(thaws, call.intOr("page", 1), PAGE_SIZE)) rows.add(pick(t, "timestamp", "lesson", "money"));
        JsonObject info = pick(b, "timestamp", "money", "goods_name", "k", "shop_price");
        info.addProperty("typeName", s(b, "type_name"));
        info.add("commission_thaw", rows);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.ok(data);
    }

    /** The redeem QR for a usable coupon (an image URL on this server) and its value. */
    static Reply useCoupons(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        JsonObject c = call.store().find("coupons", "ucid", call.str("ucid", ""));
        if (c == null || !s(c, "uid").equals(s(u, "uid"))) return Reply.fail("90000", "优惠券不存在");
        if (!couponStatus(c).equals("0")) return Reply.fail("90000", "优惠券已使用或已过期");
        if (s(c, "cdkey").isEmpty()) c.addProperty("cdkey", "CDK" + s(c, "ucid"));
        JsonObject data = new JsonObject();
        data.addProperty("cdkey", img(call, "files/qrcode/coupon_" + s(c, "cdkey") + ".png"));
        data.addProperty("price", s(c, "inviteprice"));
        return Reply.ok(data);
    }

    /** money −= amount; the withdrawal is written to bills (and the commission ledger). */
    static Reply withdraw(Call call) {
        JsonObject u = user(call);
        if (u == null) return noUser();
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.str("money", "").trim()).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return Reply.fail("90000", "请输入正确的提现金额");
        }
        BigDecimal balance = money(s(u, "money"));
        if (amount.signum() <= 0) return Reply.fail("90000", "请输入正确的提现金额");
        if (amount.compareTo(balance) > 0) return Reply.fail("90000", "提现金额超过可提现余额");
        u.addProperty("money", fmt(balance.subtract(amount)));
        String ts = now();
        String account = "微信零钱";
        for (JsonObject o : call.store().table("openusers")) {
            if (s(o, "uid").equals(s(u, "uid")) && s(o, "otype").equals("2")) account = "微信（" + s(o, "nickname") + "）";
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("id", call.store().nextId("bills"));
        bill.addProperty("uid", s(u, "uid"));
        bill.addProperty("type", "2");
        bill.addProperty("type_name", "提现");
        bill.addProperty("timestamp", ts);
        bill.addProperty("is_income", "2");
        bill.addProperty("money", fmt(amount));
        bill.addProperty("goods_name", "");
        bill.addProperty("k", "");
        bill.addProperty("shop_price", "");
        bill.add("commission_thaw", new JsonArray());
        call.store().table("bills").add(bill);
        JsonObject earning = new JsonObject();
        earning.addProperty("uid", s(u, "uid"));
        earning.addProperty("type_name", "佣金提现");
        earning.addProperty("remark", "提现至" + account);
        earning.addProperty("timestamp", ts);
        earning.addProperty("is_income", "2");
        earning.addProperty("money", fmt(amount));
        call.store().table("earnings").add(earning);
        return Reply.of("200", "提现申请已提交", null);
    }
}
