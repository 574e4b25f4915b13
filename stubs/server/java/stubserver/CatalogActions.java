package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The catalog group, shop side: rq mall, mall-category, free-mall, my-store (orginfo, my-goods-list,
 * my-recommend, my-video), activity, complaints, enumerate. The college side (college, famous-teachers,
 * live lists, question) is in {@link CollegeActions}, registered from here.
 * Tables: categories, orgs, goods, banners, activities, activity_applies, reports, enums; reads
 * users and the classes group's course_comments.
 */
public final class CatalogActions implements ActionGroup {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Actions a) {
        a.on("mall/get-category", CatalogActions::getCategory);
        a.on("mall/get-carousel", CatalogActions::getCarousel);
        a.on("mall/get-store-latest", CatalogActions::getStoreLatest);
        a.on("mall/get-shop", CatalogActions::getShop);
        a.on("mall/get-recommend", CatalogActions::getRecommend);
        a.on("mall/get-goods-info", CatalogActions::getGoodsInfo);
        a.on("mall/goods-search", CatalogActions::goodsSearch);
        a.on("mall/may-like", CatalogActions::mayLike);
        a.on("mall/special-lesson", CatalogActions::specialLesson);

        a.on("mall-category/get-goods-cat", CatalogActions::getGoodsCat);
        a.on("mall-category/get-goods-list", CatalogActions::getGoodsList);
        a.on("mall-category/shop-qrcode", CatalogActions::shopQrcode);

        a.on("free-mall/hot-goods", CatalogActions::hotGoods);
        a.on("free-mall/quality-goods", CatalogActions::qualityGoods);

        a.on("my-store/orginfo", CatalogActions::orgInfo);
        a.on("my-store/my-goods-list", CatalogActions::myGoodsList);
        a.on("my-store/my-recommend", CatalogActions::myRecommend);
        a.on("my-store/my-video", CollegeActions::storeVideos);

        a.on("activity/get-activity", CatalogActions::getActivity);
        a.on("activity/apply-to-activity", CatalogActions::applyToActivity);

        a.on("complaints/get-reason", CatalogActions::getReason);
        a.on("complaints/put", CatalogActions::putReport);

        a.on("enumerate/age-range-list", c -> enumList(c, "age"));
        a.on("enumerate/subject-list", c -> enumList(c, "subject"));
        a.on("enumerate/city-code-list", c -> enumList(c, "city"));

        new CollegeActions().register(a);
    }

    // ---- shared helpers (also used by CollegeActions) ----

    /** A row's field as a string ("" if absent or null). */
    static String s(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject row, String key) {
        String v = s(row, key);
        return v.equals("true") || v.equals("1");
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Comparator<JsonObject> byNum(String key) {
        return Comparator.comparingDouble(r -> num(s(r, key)));
    }

    /** page or p, number or string; 1 if absent. */
    static int page(Call call) {
        int p = call.has("page") ? call.intOr("page", 1) : call.intOr("p", 1);
        return Math.max(1, p);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JsonObject> rows(Call call, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : call.store().table(table)) if (keep.test(r)) out.add(r);
        return out;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The first non-empty value ("" if none). */
    static String firstOf(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    static boolean loggedOut(String uid) {
        return uid == null || uid.isEmpty() || uid.equals("0");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- goods ----

    /** Bargain goods (is_virtual "4") are sold through the bargain screens only, not in the goods lists. */
    static boolean listed(JsonObject g) {
        return !s(g, "is_virtual").equals("4");
    }

    static boolean free(JsonObject g) {
        return s(g, "goods_type").equals("free") || num(s(g, "shop_price")) == 0;
    }

    /** One ShoppingBean.ResultBean. */
    static Map<String, Object> goodsItem(Call call, JsonObject g) {
        return map("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "shop_price", s(g, "shop_price"),
                "sales_sum", s(g, "sales_sum"), "cover", Images.url(call, s(g, "cover")),
                "images", Images.urls(call, s(g, "images")));
    }

    /** ShoppingBean {result[]} of one page of the given goods. */
    static Reply goodsPage(Call call, List<JsonObject> goods, int page) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject g : slice(goods, page, PAGE_SIZE)) result.add(goodsItem(call, g));
        return Reply.ok(map("result", result));
    }

    static List<JsonObject> latestFirst(List<JsonObject> goods) {
        goods.sort(byNum("add_time").reversed().thenComparing(byNum("goods_id").reversed()));
        return goods;
    }

    static Reply getCategory(Call call) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject c : rows(call, "categories", c -> s(c, "pid").equals("0"))) {
            result.add(map("id", s(c, "id"), "name", s(c, "name")));
        }
        return Reply.ok(map("result", result));
    }

    /** BannerBean {total:int, items[]}; place "home" (carousel) or "teacher" (famous-teachers banner). */
    static Reply banners(Call call, String place) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject b : rows(call, "banners", b -> s(b, "place").equals(place))) {
            items.add(map("cover", Images.url(call, s(b, "cover")), "act_id", s(b, "act_id"), "src", s(b, "src"),
                    "bg", s(b, "bg"), "images", Images.url(call, s(b, "images")),
                    "is_entrance", bool(b, "is_entrance"), "is_activity", bool(b, "is_activity")));
        }
        return Reply.ok(map("total", items.size(), "items", items));
    }

    static Reply getCarousel(Call call) {
        return banners(call, "home");
    }

    /** StoreBean/SentimentBean {result[]{images, goods_id}}: at most 3 (the home page has 3 image slots), images non-empty. */
    private static Reply homeStoreGoods(Call call, Comparator<JsonObject> order) {
        String oid = call.str("oid", "13");
        List<JsonObject> goods = rows(call, "goods", g -> s(g, "oid").equals(oid) && listed(g)
                && s(g, "images").startsWith("[") && !s(g, "images").replace(" ", "").equals("[]"));
        goods.sort(order);
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject g : goods.subList(0, Math.min(3, goods.size()))) {
            result.add(map("images", Images.urls(call, s(g, "images")), "goods_id", s(g, "goods_id")));
        }
        return Reply.ok(map("result", result));
    }

    static Reply getStoreLatest(Call call) {
        return homeStoreGoods(call, byNum("add_time").reversed());
    }

    static Reply getShop(Call call) {
        return homeStoreGoods(call, byNum("sales_sum").reversed());
    }

    static Reply getRecommend(Call call) {
        return goodsPage(call, latestFirst(rows(call, "goods", g -> listed(g) && bool(g, "recommend"))), page(call));
    }

    static Reply getGoodsInfo(Call call) {
        JsonObject g = call.store().find("goods", "goods_id", call.str("goodsid", ""));
        if (g == null) return Reply.fail("90000", "商品不存在");
        String gid = s(g, "goods_id");
        List<JsonObject> comments = rows(call, "course_comments", c -> s(c, "goods_id").equals(gid));
        comments.sort(byNum("comment_time").reversed());

        Map<String, Object> info = map("goods_id", gid, "goods_name", s(g, "goods_name"),
                "images", Images.urls(call, s(g, "images")), "cover", Images.url(call, s(g, "cover")),
                "shop_price", s(g, "shop_price"), "comment_total", String.valueOf(comments.size()),
                "goods_content", Images.html(call, s(g, "goods_content")), "keywords", s(g, "keywords"),
                "is_virtual", s(g, "is_virtual"), "sales_sum", s(g, "sales_sum"), "lessons", s(g, "lessons"));

        JsonObject org = call.store().find("orgs", "oid", s(g, "oid"));
        Object orgOut = null;
        if (org != null) {
            String oid = s(org, "oid");
            long sum = rows(call, "goods", x -> s(x, "oid").equals(oid) && listed(x)).size();
            orgOut = map("oid", oid, "k", s(org, "k"), "icon", Images.url(call, s(org, "icon")), "goods_sum", String.valueOf(sum));
        }

        List<Map<String, Object>> last = new ArrayList<>();
        for (JsonObject c : comments.subList(0, Math.min(3, comments.size()))) {
            JsonObject u = call.store().find("users", "uid", s(c, "uid"));
            String nick = firstOf(s(u, "nickname"), s(u, "realname"), s(c, "nickname"), s(c, "realname"), "学员" + s(c, "uid"));
            String score = s(c, "score").isEmpty() ? "5" : s(c, "score");
            String lesson = s(c, "lesson").matches("\\d+") ? s(c, "lesson") : "1";
            String time = s(c, "comment_time").matches("\\d+") ? s(c, "comment_time") : now();
            last.add(map("tinyurl", Images.url(call, firstOf(s(u, "tinyurl"), s(c, "tinyurl"))), "nickname", nick, "timestamp", time,
                    "total", score, "content", s(c, "comment"), "lesson", lesson));
        }
        return Reply.ok(map("goods_info", info, "org", orgOut, "comment_last", last));
    }

    /** Category names of a goods row (its sub and top category), for search. */
    private static String categoryNames(Call call, JsonObject g) {
        JsonObject sub = call.store().find("categories", "id", s(g, "cid"));
        JsonObject top = call.store().find("categories", "id", s(g, "top_cid"));
        return s(sub, "name") + " " + s(top, "name");
    }

    static Reply goodsSearch(Call call) {
        String kw = call.str("keyword", "").trim().toLowerCase();
        List<JsonObject> goods = rows(call, "goods", g -> listed(g) && (kw.isEmpty()
                || (s(g, "goods_name") + " " + s(g, "keywords") + " " + categoryNames(call, g)).toLowerCase().contains(kw)));
        goods.sort(byNum("sales_sum").reversed());
        return goodsPage(call, goods, page(call));
    }

    /** GuessBean {items[]{goods_name}}: the best sellers. */
    static Reply mayLike(Call call) {
        List<JsonObject> goods = rows(call, "goods", CatalogActions::listed);
        goods.sort(byNum("sales_sum").reversed());
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject g : goods) if (names.size() < 8) names.add(s(g, "goods_name"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (String n : names) items.add(map("goods_name", n));
        return Reply.ok(map("items", items));
    }

    static Reply specialLesson(Call call) {
        return goodsPage(call, latestFirst(rows(call, "goods", g -> listed(g) && bool(g, "special"))), page(call));
    }

    // ---- mall-category ----

    static Reply getGoodsCat(Call call) {
        String cid = call.str("cid", "");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject c : rows(call, "categories", c -> !cid.isEmpty() && s(c, "pid").equals(cid))) {
            items.add(map("cid", s(c, "id"), "name", s(c, "name")));
        }
        return Reply.ok(map("items", items));
    }

    static Reply getGoodsList(Call call) {
        String cid = call.str("cid", "0");
        String type = call.str("goods_type", "all");
        List<JsonObject> goods = rows(call, "goods", g -> listed(g)
                && (cid.isEmpty() || cid.equals("0") || s(g, "cid").equals(cid) || s(g, "top_cid").equals(cid))
                && switch (type) {
                    case "quality" -> s(g, "goods_type").equals("quality");
                    case "free" -> free(g);
                    default -> true;
                });
        switch (call.str("order_by", "latest")) {
            case "sales" -> goods.sort(byNum("sales_sum").reversed());
            case "price-up" -> goods.sort(byNum("shop_price"));
            case "price-down" -> goods.sort(byNum("shop_price").reversed());
            default -> latestFirst(goods);
        }
        return goodsPage(call, goods, page(call));
    }

    /** InvitationBean {qrcode}: a poster QR image for the goods (served as a placeholder image). */
    static Reply shopQrcode(Call call) {
        JsonObject g = call.store().find("goods", "goods_id", call.str("goods_id", ""));
        if (g == null) return Reply.fail("90000", "商品不存在");
        String path = "files/qrcode/goods-" + s(g, "goods_id") + "-" + call.str("uid", "0") + ".png";
        return Reply.ok(map("qrcode", Images.url(call, path)));
    }

    // ---- free-mall ----

    static Reply hotGoods(Call call) {
        List<JsonObject> goods = rows(call, "goods", g -> listed(g) && free(g));
        goods.sort(byNum("sales_sum").reversed());
        return goodsPage(call, goods, 1);
    }

    static Reply qualityGoods(Call call) {
        List<JsonObject> goods = latestFirst(rows(call, "goods", g -> listed(g) && free(g)));
        goods.sort(Comparator.comparing((JsonObject g) -> !bool(g, "recommend"))); // stable: recommended first
        return goodsPage(call, goods, page(call));
    }

    // ---- my-store ----

    static Reply orgInfo(Call call) {
        JsonObject org = call.store().find("orgs", "oid", call.str("oid", ""));
        if (org == null) return Reply.fail("90000", "店铺不存在");
        String oid = s(org, "oid");
        return Reply.ok(map("oid", oid, "k", s(org, "k"), "icon", Images.url(call, s(org, "icon")),
                "intro", s(org, "intro"), "cover", Images.url(call, s(org, "cover")),
                "goods_sum", String.valueOf(rows(call, "goods", g -> s(g, "oid").equals(oid) && listed(g)).size()),
                "video_sum", String.valueOf(rows(call, "videos", v -> s(v, "oid").equals(oid)).size())));
    }

    static Reply myGoodsList(Call call) {
        String oid = call.str("oid", "");
        return goodsPage(call, latestFirst(rows(call, "goods", g -> s(g, "oid").equals(oid) && listed(g))), page(call));
    }

    static Reply myRecommend(Call call) {
        String oid = call.str("oid", "");
        List<JsonObject> goods = rows(call, "goods", g -> s(g, "oid").equals(oid) && listed(g) && bool(g, "recommend"));
        goods.sort(byNum("sales_sum").reversed());
        return goodsPage(call, goods, page(call));
    }

    // ---- activity ----

    private static Map<String, Object> activityInfo(Call call, JsonObject act) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : act.keySet()) info.put(k, s(act, k));
        info.put("act_thumb", Images.url(call, s(act, "act_thumb")));
        info.put("act_content", Images.html(call, s(act, "act_content")));
        return info;
    }

    private static Map<String, Object> applyOut(Call call, JsonObject apply) {
        if (apply == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : apply.keySet()) out.put(k, s(apply, k));
        out.put("cdkey", Images.url(call, s(apply, "cdkey")));
        return out;
    }

    private static JsonObject findApply(Call call, String actId, String uid) {
        for (JsonObject r : call.store().table("activity_applies")) {
            if (s(r, "act_id").equals(actId) && s(r, "uid").equals(uid)) return r;
        }
        return null;
    }

    /** LectureActivityBean {info, user_apply (null when uid has not applied)}. */
    static Reply getActivity(Call call) {
        JsonObject act = call.store().find("activities", "act_id", call.str("act_id", ""));
        if (act == null) return Reply.fail("90000", "活动不存在");
        String uid = call.str("uid", "0");
        return Reply.ok(map("info", activityInfo(call, act),
                "user_apply", applyOut(call, findApply(call, s(act, "act_id"), uid))));
    }

    /** Creates the application (with its QR cdkey) → get-activity returns it; applying twice returns the first. */
    static Reply applyToActivity(Call call) {
        String uid = call.str("uid", "0");
        if (loggedOut(uid)) return Reply.fail("90000", "请先登录");
        JsonObject act = call.store().find("activities", "act_id", call.str("act_id", ""));
        if (act == null) return Reply.fail("90000", "活动不存在");
        String actId = s(act, "act_id");
        JsonObject apply = findApply(call, actId, uid);
        if (apply == null) {
            if (!s(act, "act_status").equals("1") || num(s(act, "act_end_timestamp")) < num(now())) {
                return Reply.fail("90000", "活动已结束，无法报名");
            }
            String id = call.store().nextId("activity_applies");
            apply = new JsonObject();
            apply.addProperty("act_sign_id", id);
            apply.addProperty("act_id", actId);
            apply.addProperty("uid", uid);
            apply.addProperty("act_start_timestamp", s(act, "act_start_timestamp"));
            apply.addProperty("act_end_timestamp", s(act, "act_end_timestamp"));
            apply.addProperty("act_sign_up", now());
            apply.addProperty("act_sign_in", "0");
            apply.addProperty("act_audit_uid", "0");
            apply.addProperty("act_sign_out", "0");
            apply.addProperty("cdkey", "files/qrcode/act-" + actId + "-" + id + ".png");
            apply.addProperty("act_sign_status", "1");
            apply.addProperty("act_largess", s(act, "act_largess"));
            apply.addProperty("act_largess_type", s(act, "act_largess_type"));
            call.store().table("activity_applies").add(apply);
        }
        return Reply.ok(map("info", activityInfo(call, act), "user_apply", applyOut(call, apply)));
    }

    // ---- complaints ----

    private static List<String> reasons(Call call, String kind, String putType) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : rows(call, "enums", r -> s(r, "kind").equals(kind))) {
            String types = s(r, "put_type");
            if (types.isEmpty() || types.equals("all") || List.of(types.split("\\|")).contains(putType)) out.add(s(r, "name"));
        }
        return out;
    }

    /** ReportBean {content[], equities[]} for the put_type (goods, classroom, live, video). */
    static Reply getReason(Call call) {
        String putType = call.str("put_type", "");
        return Reply.ok(map("content", reasons(call, "report_content", putType),
                "equities", reasons(call, "report_equity", putType)));
    }

    /**
     * Stores the report; the app reads only the code (200 closes the report screen). The data keeps
     * ReportBean's shape, with both arrays empty.
     */
    static Reply putReport(Call call) {
        String reason = call.str("reason", "").trim();
        String description = call.str("description", "").trim();
        if ((reason.isEmpty() || reason.equals("[]")) && description.isEmpty()) {
            return Reply.fail("90000", "请选择举报内容或者填写描述");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", call.store().nextId("reports"));
        r.addProperty("put_type", call.str("put_type", ""));
        r.addProperty("uid", call.str("uid", "0"));
        r.addProperty("content_id", call.str("content_id", ""));
        r.addProperty("description", description);
        r.addProperty("reason", reason);
        r.addProperty("files", call.str("files", ""));
        r.addProperty("timestamp", now());
        r.addProperty("status", "0");
        call.store().table("reports").add(r);
        return Reply.ok(map("content", List.of(), "equities", List.of()));
    }

    // ---- enumerate ----

    /** SearchSettBean {lists[]{id, name, select}}; the app puts its own "不限" (id "0") first. */
    static Reply enumList(Call call, String kind) {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (JsonObject r : rows(call, "enums", r -> s(r, "kind").equals(kind))) {
            lists.add(map("id", s(r, "id"), "name", s(r, "name"), "select", 0));
        }
        return Reply.ok(map("lists", lists));
    }
}
