package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * rq=address, rq=order, rq=free-pay and rq=wechat-pay (API.md §1): the user's addresses, orders
 * (tables addresses, orders), course enrollments created on payment and refunds. Payment is
 * WeChat's: wechat-pay only answers prepay parameters, so only zero-price orders become paid here.
 */
public final class OrderActions implements ActionGroup {
    static final long PAY_WINDOW = 30 * 60;
    static final int PAGE_SIZE = 10;
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "1900000109";

    /** Refund reasons offered by get-course-balance; the chosen type comes back in refund. */
    private static final String[][] REASONS = {
            {"time", "上课时间冲突"}, {"teacher", "对老师不满意"}, {"content", "课程内容不适合孩子"},
            {"child", "孩子不想学了"}, {"other", "其它"}};

    @Override
    public void register(Actions a) {
        a.on("address/get-address", OrderActions::getAddress);
        a.on("address/put-address", c -> saveAddress(c, null));
        a.on("address/update-address", OrderActions::updateAddress);
        a.on("address/del-address", OrderActions::delAddress);
        a.on("address/default-user-address", OrderActions::defaultAddress);
        a.on("order/put-order", OrderActions::putOrder);
        a.on("order/put-entity-order", OrderActions::putEntityOrder);
        a.on("order/put-bargain-order", OrderActions::putBargainOrder);
        a.on("order/put-live-order", OrderActions::putLiveOrder);
        a.on("order/get-order-list", OrderActions::orderList);
        a.on("order/del-order", OrderActions::delOrder);
        a.on("order/confirm-receipt", OrderActions::confirmReceipt);
        a.on("order/order-details", OrderActions::orderDetails);
        a.on("order/get-course-balance", OrderActions::courseBalance);
        a.on("order/refund", OrderActions::refund);
        a.on("free-pay", OrderActions::freePay);
        a.on("wechat-pay", OrderActions::wechatPay);
    }

    // ---- addresses ----

    static Reply getAddress(Call c) {
        JsonArray lists = new JsonArray();
        for (JsonObject row : c.store().table("addresses")) {
            if (s(row, "uid").equals(c.str("uid", "0"))) lists.add(addressOut(row));
        }
        return Reply.ok(Map.of("lists", lists));
    }

    static Reply updateAddress(Call c) {
        JsonObject row = c.store().find("addresses", "id", c.str("address_id", ""));
        if (row == null || !s(row, "uid").equals(c.str("uid", "0"))) return Reply.fail("90000", "地址不存在");
        return saveAddress(c, row);
    }

    /** put-address (row null) and update-address: address_path is a JSON string of {level, code, name}. */
    static Reply saveAddress(Call c, JsonObject row) {
        String uid = c.str("uid", "0");
        if (uid.isEmpty() || uid.equals("0")) return Reply.fail("90000", "请先登录");
        String nickname = c.str("nickname", "").trim(), phone = c.str("phone", "").trim();
        if (nickname.isEmpty()) return Reply.fail("90000", "请填写收货人姓名");
        if (phone.isEmpty()) return Reply.fail("90000", "请填写收货人手机号");
        String path = c.str("address_path", "");
        String display = displayAddress(path);
        if (display == null) return Reply.fail("90000", "请选择收货地址");
        List<JsonObject> table = c.store().table("addresses");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", c.store().nextId("addresses"));
            row.addProperty("uid", uid);
            table.add(row);
        }
        String isDefault = "1".equals(c.str("is_default")) ? "1" : "0";
        row.addProperty("nickname", nickname);
        row.addProperty("phone", phone);
        row.addProperty("address_path", path);
        row.addProperty("address", display);
        row.addProperty("is_default", isDefault);
        if (isDefault.equals("1")) {
            for (JsonObject other : table) {
                if (other != row && s(other, "uid").equals(uid)) other.addProperty("is_default", "0");
            }
        }
        return Reply.ok(null);
    }

    /** "省 市 区 详细地址" from the level names, or null if the path is not a usable JSON array. */
    static String displayAddress(String path) {
        try {
            JsonElement e = JsonParser.parseString(path);
            if (!e.isJsonArray() || e.getAsJsonArray().size() == 0) return null;
            List<JsonObject> levels = new ArrayList<>();
            for (JsonElement l : e.getAsJsonArray()) levels.add(l.getAsJsonObject());
            levels.sort(Comparator.comparingInt(l -> intOf(s(l, "level"))));
            List<String> names = new ArrayList<>();
            for (JsonObject l : levels) if (!s(l, "name").isEmpty()) names.add(s(l, "name"));
            return names.isEmpty() ? null : String.join(" ", names);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static Reply delAddress(Call c) {
        JsonObject row = c.store().find("addresses", "id", c.str("address_id", ""));
        if (row == null) return Reply.fail("90000", "地址不存在");
        c.store().table("addresses").remove(row);
        return Reply.ok(null);
    }

    /** The default address, else the first one; none → 201 with data null (the caller shows "add"). */
    static Reply defaultAddress(Call c) {
        JsonObject first = null;
        for (JsonObject row : c.store().table("addresses")) {
            if (!s(row, "uid").equals(c.str("uid", "0"))) continue;
            if (s(row, "is_default").equals("1")) return Reply.ok(Map.of("info", addressOut(row)));
            if (first == null) first = row;
        }
        if (first == null) return Reply.of("201", "请求成功", null);
        return Reply.ok(Map.of("info", addressOut(first)));
    }

    static JsonObject addressOut(JsonObject row) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "nickname", "phone", "address", "address_path", "is_default"}) {
            o.addProperty(k, s(row, k));
        }
        return o;
    }

    // ---- creating orders ----

    static Reply putOrder(Call c) {
        String uid = c.str("uid", "0");
        if (uid.isEmpty() || uid.equals("0")) return Reply.fail("90000", "请先登录");
        JsonObject goods = c.store().find("goods", "goods_id", c.str("goods_id", ""));
        if (goods == null) return Reply.fail("90000", "商品不存在");
        if (s(goods, "is_virtual").equals("5")) return Reply.fail("90000", "请选择收货地址");
        JsonObject o = createOrder(c.store(), uid, goods, s(goods, "shop_price"));
        return Reply.ok(Map.of("order_id", s(o, "order_id")));
    }

    static Reply putEntityOrder(Call c) {
        String uid = c.str("uid", "0");
        if (uid.isEmpty() || uid.equals("0")) return Reply.fail("90000", "请先登录");
        JsonObject goods = c.store().find("goods", "goods_id", c.str("goods_id", ""));
        if (goods == null) return Reply.fail("90000", "商品不存在");
        JsonObject address = c.store().find("addresses", "id", c.str("address_id", ""));
        if (address == null || !s(address, "uid").equals(uid)) return Reply.fail("90000", "请选择收货地址");
        JsonObject o = createOrder(c.store(), uid, goods, s(goods, "shop_price"));
        o.addProperty("is_actual", 1);
        o.addProperty("address_id", s(address, "id"));
        return Reply.ok(Map.of("order_id", s(o, "order_id")));
    }

    /** The order of uid's running bargain task for act_id, at the deal price (activity price minus the cuts). */
    static Reply putBargainOrder(Call c) {
        String uid = c.str("uid", "0");
        JsonObject task = BargainActions.activeTask(c.store(), uid, c.str("act_id", ""));
        if (task == null) return Reply.fail("90000", "请先参与砍价");
        JsonObject act = c.store().find("bargain_acts", "act_id", s(task, "act_id"));
        JsonObject goods = act == null ? null : c.store().find("goods", "goods_id", s(act, "goods_id"));
        if (goods == null) return Reply.fail("90000", "商品不存在");
        BigDecimal deal = dec(s(act, "activity_price")).subtract(dec(s(task, "bargain_price")));
        JsonObject o = createOrder(c.store(), uid, goods, money(deal));
        o.addProperty("type", "4");
        o.addProperty("goods_price", money(dec(s(act, "activity_price"))));
        o.addProperty("act_id", s(act, "act_id"));
        o.addProperty("task_id", s(task, "task_id"));
        return Reply.ok(Map.of("order_id", s(o, "order_id")));
    }

    /** An unpaid order for a paid live room; an unpaid order of the same room is reused. */
    static Reply putLiveOrder(Call c) {
        String uid = c.str("uid", "0");
        if (uid.isEmpty() || uid.equals("0")) return Reply.fail("90000", "请先登录");
        JsonObject live = c.store().find("lives", "id", c.str("live_id", ""));
        if (live == null) return Reply.fail("90000", "直播不存在");
        for (JsonObject o : orders(c.store())) {
            if (!s(o, "uid").equals(uid) || !s(o, "live_id").equals(s(live, "id")) || deleted(o)) continue;
            String pay = payStatus(o);
            if (pay.equals("1")) return Reply.fail("90000", "您已购买该直播");
            if (pay.equals("0")) return Reply.ok(Map.of("order_id", s(o, "order_id")));
        }
        JsonObject g = new JsonObject();
        g.addProperty("goods_name", s(live, "title"));
        g.addProperty("cover", s(live, "cover"));
        JsonArray images = new JsonArray();
        images.add(s(live, "cover"));
        g.addProperty("images", images.toString());
        g.addProperty("shop_price", s(live, "money"));
        g.addProperty("is_virtual", "2");
        JsonObject o = createOrder(c.store(), uid, g, s(live, "money"));
        o.addProperty("live_id", s(live, "id"));
        o.addProperty("icon", s(live, "tinyurl"));
        o.addProperty("org_name", s(live, "realname"));
        return Reply.ok(Map.of("order_id", s(o, "order_id")));
    }

    /** A new unpaid order of uid with a snapshot of the goods (and its store), added to the orders table. */
    static JsonObject createOrder(Store store, String uid, JsonObject goods, String amount) {
        long t = now();
        String id = store.nextId("orders");
        JsonObject org = store.find("orgs", "oid", s(goods, "oid"));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t * 1000)) + id);
        o.addProperty("uid", uid);
        o.addProperty("goods_id", s(goods, "goods_id"));
        o.addProperty("goods_name", s(goods, "goods_name"));
        o.addProperty("goods_cover", s(goods, "cover"));
        o.addProperty("goods_images", s(goods, "images").isEmpty() ? "[]" : s(goods, "images"));
        o.addProperty("goods_keywords", s(goods, "keywords"));
        o.addProperty("oid", s(goods, "oid"));
        o.addProperty("icon", org == null ? "" : s(org, "icon"));
        o.addProperty("org_name", org == null ? "" : s(org, "k"));
        String type = s(goods, "is_virtual").isEmpty() ? "1" : s(goods, "is_virtual");
        o.addProperty("type", type);
        o.addProperty("is_actual", type.equals("5") ? 1 : 0);
        o.addProperty("order_amount", money(dec(amount)));
        o.addProperty("goods_price", money(dec(s(goods, "shop_price"))));
        o.addProperty("add_time", String.valueOf(t));
        o.addProperty("pay_expire", String.valueOf(t + PAY_WINDOW));
        o.addProperty("pay_status", "0");
        o.addProperty("order_status", "0");
        o.addProperty("order_type", "3");
        o.addProperty("shipping_status", 0);
        o.addProperty("shipping_code", "");
        o.addProperty("shipping_name", "");
        o.addProperty("shopping_invoice", "");
        o.addProperty("address_id", "");
        o.addProperty("refund_note", "{}");
        o.addProperty("refund_time", "0");
        o.addProperty("deleted", false);
        o.addProperty("live_id", "");
        o.addProperty("act_id", "");
        o.addProperty("task_id", "");
        store.table("orders").add(o);
        return o;
    }

    // ---- reading and changing orders ----

    /** order_type: "0" all, "1" unpaid, "2" done, "3" expired, "4" refunded, "5" awaiting receipt; p from 1. */
    static Reply orderList(Call c) {
        String uid = c.str("uid", "0"), type = c.str("order_type", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(c.store())) {
            if (s(o, "uid").equals(uid) && !deleted(o) && matches(o, type)) rows.add(o);
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> longOf(s(o, "add_time")))
                .thenComparingLong(o -> longOf(s(o, "order_id"))).reversed());
        int from = (Math.max(1, c.intOr("p", 1)) - 1) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) items.add(orderOut(c, rows.get(i)));
        if (items.size() == 0) return Reply.of("201", "请求成功", Map.of("items", items));
        return Reply.ok(Map.of("items", items));
    }

    private static boolean matches(JsonObject o, String type) {
        String pay = payStatus(o);
        boolean refunded = s(o, "order_status").equals("2");
        boolean physical = intOf(s(o, "is_actual")) != 0;
        boolean received = intOf(s(o, "shipping_status")) == 1;
        return switch (type) {
            case "1" -> pay.equals("0");
            case "2" -> pay.equals("1") && !refunded && (!physical || received);
            case "3" -> pay.equals("-1");
            case "4" -> refunded;
            case "5" -> pay.equals("1") && !refunded && physical && !received;
            default -> true;
        };
    }

    /** A MyOrderBean: all strings except is_actual and shipping_status (raw-parsed by the app). */
    static JsonObject orderOut(Call c, JsonObject o) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"order_id", "order_sn", "type", "goods_id", "goods_name", "goods_keywords",
                "org_name", "oid", "order_amount", "add_time", "order_status", "live_id"}) {
            r.addProperty(k, s(o, k));
        }
        r.addProperty("goods_cover", url(c, s(o, "goods_cover")));
        r.addProperty("goods_images", Images.urls(c, s(o, "goods_images")));
        r.addProperty("icon", url(c, s(o, "icon")));
        r.addProperty("pay_status", payStatus(o));
        r.addProperty("is_actual", intOf(s(o, "is_actual")));
        r.addProperty("shipping_status", intOf(s(o, "shipping_status")));
        return r;
    }

    static Reply orderDetails(Call c) {
        JsonObject o = order(c.store(), c.str("order_id", ""));
        if (o == null) return Reply.fail("90000", "订单不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"oid", "org_name", "goods_name", "goods_price", "order_amount", "pay_expire",
                "add_time", "order_sn", "order_type", "shipping_code", "shipping_name", "refund_note", "refund_time"}) {
            d.addProperty(k, s(o, k));
        }
        d.addProperty("pay_status", payStatus(o));
        d.addProperty("shipping_status", intOf(s(o, "shipping_status")));
        d.addProperty("shopping_invoice", url(c, s(o, "shopping_invoice")));
        return Reply.ok(Map.of("order_details", d));
    }

    static Reply delOrder(Call c) {
        JsonObject o = ownOrder(c);
        if (o == null) return Reply.fail("90000", "订单不存在");
        o.addProperty("deleted", true);
        return Reply.ok(null);
    }

    static Reply confirmReceipt(Call c) {
        JsonObject o = order(c.store(), c.str("order_id", ""));
        if (o == null || deleted(o)) return Reply.fail("90000", "订单不存在");
        if (!payStatus(o).equals("1")) return Reply.fail("90000", "订单未支付");
        if (intOf(s(o, "is_actual")) == 0) return Reply.fail("90000", "该订单无需收货");
        o.addProperty("shipping_status", 1);
        return Reply.ok(null);
    }

    // ---- payment ----

    /** Pays a zero-price order; a course order gets its enrollment, a bargain order closes its task. */
    static Reply freePay(Call c) {
        JsonObject o = ownOrder(c);
        if (o == null) return Reply.fail("90000", "订单不存在");
        String pay = payStatus(o);
        if (pay.equals("1")) return Reply.fail("90000", "订单已支付");
        if (pay.equals("-1")) return Reply.fail("90000", "订单已过期");
        if (dec(s(o, "order_amount")).signum() > 0) return Reply.fail("90000", "该订单需要支付");
        o.addProperty("pay_status", "1");
        if (!s(o, "task_id").isEmpty()) BargainActions.markPaid(c.store(), o);
        JsonObject goods = c.store().find("goods", "goods_id", s(o, "goods_id"));
        if (goods != null && s(goods, "is_virtual").equals("1")) enroll(c.store(), o, goods);
        return Reply.ok(Map.of("order_id", s(o, "order_id")));
    }

    /** The classes group's enrollments row for a paid course order. */
    static void enroll(Store store, JsonObject order, JsonObject goods) {
        JsonObject user = store.find("users", "uid", s(order, "uid"));
        JsonObject e = new JsonObject();
        e.addProperty("stu_id", store.nextId("enrollments"));
        e.addProperty("uid", s(order, "uid"));
        e.addProperty("child_id", user == null ? "" : s(user, "child_id"));
        e.addProperty("goods_id", s(goods, "goods_id"));
        e.addProperty("order_id", s(order, "order_id"));
        e.addProperty("total", s(goods, "lessons").isEmpty() ? "0" : s(goods, "lessons"));
        e.addProperty("take_lesson", "0");
        e.addProperty("stu_status", "1");
        store.table("enrollments").add(e);
    }

    /** Prepay parameters for an unpaid order of uid. It stays unpaid: nothing here reports a WeChat payment. */
    static Reply wechatPay(Call c) {
        JsonObject o = ownOrder(c);
        if (o == null) return Reply.fail("90000", "订单不存在");
        String pay = payStatus(o);
        if (pay.equals("1")) return Reply.fail("90000", "订单已支付");
        if (pay.equals("-1")) return Reply.fail("90000", "订单已过期");
        // WeChat Pay returns the prepay id from its own order call. This stub instead builds it
        // from the order's order_sn, so the same order always gets the same id.
        String prepayId = "wx" + s(o, "order_sn");
        String nonce = md5(s(o, "order_sn") + ":" + s(o, "add_time"));
        String ts = String.valueOf(now());
        // WeChat Pay's app signature sorts the parameters and appends the merchant key as "&key=…"
        // before the MD5. This string stops at timestamp and adds no key, so only the upper-cased
        // MD5 of the sorted parameters matches WeChat's scheme.
        String sign = md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + WX_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + ts).toUpperCase();
        JsonObject p = new JsonObject();
        p.addProperty("partnerId", WX_PARTNER_ID);
        p.addProperty("prepayId", prepayId);
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("nonceStr", nonce);
        p.addProperty("timeStamp", ts);
        p.addProperty("sign", sign);
        return Reply.ok(p);
    }

    // ---- refund ----

    private record Balance(JsonObject enrollment, int total, int taken, BigDecimal refund) {
        int remaining() { return Math.max(0, total - taken); }
    }

    /** refundable = price × remaining lessons / total lessons; 48 once every lesson is taken. */
    static Reply courseBalance(Call c) {
        JsonObject o = ownOrder(c);
        Object b = balance(c.store(), o);
        if (b instanceof Reply r) return r;
        Balance bal = (Balance) b;
        if (bal.remaining() == 0) return Reply.of("48", "已结课，无法退课", null);
        JsonObject info = new JsonObject();
        info.addProperty("refund", money(bal.refund()));
        info.addProperty("total", String.valueOf(bal.total()));
        info.addProperty("take_lesson", String.valueOf(bal.taken()));
        info.addProperty("lesson", String.valueOf(bal.remaining()));
        JsonArray reasons = new JsonArray();
        for (String[] r : REASONS) {
            JsonObject x = new JsonObject();
            x.addProperty("type", r[0]);
            x.addProperty("title", r[1]);
            reasons.add(x);
        }
        JsonObject data = new JsonObject();
        data.add("course_info", info);
        data.add("reason", reasons);
        return Reply.ok(data);
    }

    /** Refunds the remaining lessons: order → 已退课, enrollment stu_status "-1", money back to the wallet with a bill. */
    static Reply refund(Call c) {
        JsonObject o = ownOrder(c);
        Object b = balance(c.store(), o);
        if (b instanceof Reply r) return r;
        Balance bal = (Balance) b;
        if (bal.remaining() == 0) return Reply.fail("90000", "已结课，无法退课");
        long t = now();
        String reason = c.str("reason", "other");
        String title = "其它";
        for (String[] r : REASONS) if (r[0].equals(reason)) title = r[1];
        JsonObject note = new JsonObject();
        note.addProperty("lesson_amount", bal.refund());
        note.addProperty("poundage", 0);
        note.addProperty("total", String.valueOf(bal.total()));
        note.addProperty("take_lesson", String.valueOf(bal.taken()));
        note.addProperty("lesson", String.valueOf(bal.remaining()));
        note.addProperty("refund_reason", title);
        o.addProperty("order_status", "2");
        o.addProperty("refund_note", note.toString());
        o.addProperty("refund_time", String.valueOf(t));
        bal.enrollment().addProperty("stu_status", "-1");
        JsonObject user = c.store().find("users", "uid", s(o, "uid"));
        if (user != null) user.addProperty("money", money(dec(s(user, "money")).add(bal.refund())));
        JsonObject bill = new JsonObject();
        bill.addProperty("id", c.store().nextId("bills"));
        bill.addProperty("uid", s(o, "uid"));
        bill.addProperty("type", "2");
        bill.addProperty("type_name", "退课退款");
        bill.addProperty("timestamp", String.valueOf(t));
        bill.addProperty("is_income", "1");
        bill.addProperty("money", money(bal.refund()));
        bill.addProperty("goods_name", s(o, "goods_name"));
        bill.addProperty("k", s(o, "org_name"));
        bill.addProperty("shop_price", s(o, "order_amount"));
        bill.add("commission_thaw", new JsonArray());
        c.store().table("bills").add(bill);
        return Reply.ok(null);
    }

    /** The Balance of a paid, not yet refunded course order, or a failure Reply. */
    private static Object balance(Store store, JsonObject o) {
        if (o == null) return Reply.fail("90000", "订单不存在");
        if (!s(o, "type").equals("1")) return Reply.fail("90000", "该订单不是课程订单");
        if (!payStatus(o).equals("1")) return Reply.fail("90000", "订单未支付");
        if (s(o, "order_status").equals("2")) return Reply.fail("90000", "该订单已退课");
        JsonObject e = store.find("enrollments", "order_id", s(o, "order_id"));
        // an enrollment seeded without its order: the user's one for that goods, linked now
        for (JsonObject x : store.table("enrollments")) {
            if (e == null && s(x, "order_id").isEmpty() && s(x, "uid").equals(s(o, "uid"))
                    && s(x, "goods_id").equals(s(o, "goods_id"))) {
                e = x;
                e.addProperty("order_id", s(o, "order_id"));
            }
        }
        if (e == null) return Reply.fail("90000", "未找到报名信息");
        int total = intOf(s(e, "total")), taken = intOf(s(e, "take_lesson"));
        BigDecimal refund = total <= 0 ? BigDecimal.ZERO
                : dec(s(o, "order_amount")).multiply(BigDecimal.valueOf(Math.max(0, total - taken)))
                .divide(BigDecimal.valueOf(total), 2, RoundingMode.DOWN);
        return new Balance(e, total, taken, refund);
    }

    // ---- helpers ----

    /**
     * The orders table. Seed times below 1e9 (add_time, pay_expire, refund_time) are offsets in seconds
     * from the first use, so a seeded unpaid order is still payable whenever the server starts.
     */
    static List<JsonObject> orders(Store store) {
        List<JsonObject> rows = store.table("orders");
        for (JsonObject o : rows) {
            for (String k : new String[]{"add_time", "pay_expire", "refund_time"}) {
                long v = longOf(s(o, k));
                if (v != 0 && v < 1_000_000_000L) o.addProperty(k, String.valueOf(now() + v));
            }
        }
        return rows;
    }

    static JsonObject order(Store store, String orderId) {
        orders(store);
        return store.find("orders", "order_id", orderId);
    }

    /** The order named by order_id if it belongs to the uid param and is not deleted. */
    static JsonObject ownOrder(Call c) {
        JsonObject o = order(c.store(), c.str("order_id", ""));
        if (o == null || deleted(o) || !s(o, "uid").equals(c.str("uid", "0"))) return null;
        return o;
    }

    /** pay_status with the time rule: an unpaid order past pay_expire becomes "-1" (stored back). */
    static String payStatus(JsonObject o) {
        String pay = s(o, "pay_status");
        if (pay.equals("0") && now() > longOf(s(o, "pay_expire"))) {
            pay = "-1";
            o.addProperty("pay_status", pay);
        }
        return pay;
    }

    static boolean deleted(JsonObject o) {
        JsonElement e = o.get("deleted");
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A field as a string, "" if absent or null. */
    static String s(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int intOf(String v) {
        try {
            return new BigDecimal(v.trim()).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long longOf(String v) {
        try {
            return new BigDecimal(v.trim()).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Seed image paths as absolute URLs on this server ("" stays ""). */
    static String url(Call c, String path) {
        return path == null || path.isEmpty() ? "" : Images.url(c, path);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
