package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static stubserver.OrderActions.dec;
import static stubserver.OrderActions.longOf;
import static stubserver.OrderActions.money;
import static stubserver.OrderActions.now;
import static stubserver.OrderActions.s;
import static stubserver.OrderActions.url;

/**
 * rq=mall-bargain and my-store's store-bargain(-list) (API.md §1): bargain activities (bargain_acts)
 * and the users' bargain tasks (bargain_tasks). A task's bargain_price is the amount cut so far; the
 * deal price is activity_price − bargain_price and never goes below bargain_section.
 * Task status as the app shows it: "1" running, "2" at the lowest price, "3" paid, "0" expired.
 */
public final class BargainActions implements ActionGroup {
    static final long TASK_SECONDS = 24 * 3600;

    @Override
    public void register(Actions a) {
        a.on("mall-bargain/get-bargain-list", BargainActions::bargainList);
        a.on("mall-bargain/join-bargain", BargainActions::join);
        a.on("mall-bargain/to-bargain", BargainActions::cut);
        a.on("mall-bargain/bargain-info", BargainActions::info);
        a.on("mall-bargain/get-task-helper", BargainActions::helpers);
        a.on("mall-bargain/get-qrcode", BargainActions::qrcode);
        a.on("mall-bargain/my-bargain", BargainActions::myBargain);
        a.on("my-store/store-bargain", BargainActions::storeBargain);
        a.on("my-store/store-bargain-list", BargainActions::storeBargainList);
    }

    // ---- activities ----

    /** Running activities, filtered by the goods' top category (pid) and sub category (cid, "0" = any). */
    static Reply bargainList(Call c) {
        String pid = c.str("pid", "0"), cid = c.str("cid", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject act : acts(c.store())) {
            JsonObject goods = c.store().find("goods", "goods_id", s(act, "goods_id"));
            if (!pid.isEmpty() && !pid.equals("0") && !s(goods, "top_cid").equals(pid)) continue;
            if (!cid.isEmpty() && !cid.equals("0") && !s(goods, "cid").equals(cid)) continue;
            rows.add(act);
        }
        return Reply.ok(Map.of("items", page(c, rows, c.intOr("page", 1), OrderActions.PAGE_SIZE)));
    }

    static Reply storeBargain(Call c) {
        JsonObject data = new JsonObject();
        data.add("bargin_goods", JsonNull.INSTANCE);
        for (JsonObject act : acts(c.store())) {
            if (s(act, "oid").equals(c.str("oid", ""))) {
                data.add("bargin_goods", actItem(c, act));
                break;
            }
        }
        return Reply.ok(data);
    }

    static Reply storeBargainList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject act : acts(c.store())) if (s(act, "oid").equals(c.str("oid", ""))) rows.add(act);
        return Reply.ok(Map.of("items", page(c, rows, c.intOr("page", 1), OrderActions.PAGE_SIZE)));
    }

    private static JsonArray page(Call c, List<JsonObject> acts, int page, int size) {
        JsonArray items = new JsonArray();
        int from = (Math.max(1, page) - 1) * size;
        for (int i = from; i < Math.min(acts.size(), from + size); i++) items.add(actItem(c, acts.get(i)));
        return items;
    }

    /** A BargainBean item; is_join carries the uid's running task (key taks_id, sic) or is null. */
    static JsonObject actItem(Call c, JsonObject act) {
        JsonObject goods = c.store().find("goods", "goods_id", s(act, "goods_id"));
        JsonObject r = new JsonObject();
        r.addProperty("act_id", s(act, "act_id"));
        r.addProperty("goods_id", s(act, "goods_id"));
        r.addProperty("goods_name", s(goods, "goods_name"));
        r.addProperty("goods_cover", url(c, s(goods, "cover")));
        r.addProperty("activity_price", s(act, "activity_price"));
        r.addProperty("sales_sum", s(act, "sales_sum"));
        r.addProperty("store_count", s(act, "store_count"));
        JsonObject task = activeTask(c.store(), c.str("uid", "0"), s(act, "act_id"));
        if (task == null) {
            r.add("is_join", JsonNull.INSTANCE);
        } else {
            JsonObject join = new JsonObject();
            join.addProperty("taks_id", s(task, "task_id"));
            r.add("is_join", join);
        }
        return r;
    }

    /** Activities that have not ended, in act_id order. */
    private static List<JsonObject> acts(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject act : table(store, "bargain_acts")) {
            if (longOf(s(act, "end_timestamp")) > now()) rows.add(act);
        }
        return rows;
    }

    // ---- tasks ----

    /** The uid's task for act_id, or a new one; the app then cuts once itself (to-bargain). */
    static Reply join(Call c) {
        String uid = c.str("uid", "0");
        if (uid.isEmpty() || uid.equals("0")) return Reply.fail("90000", "请先登录");
        table(c.store(), "bargain_acts");
        JsonObject act = c.store().find("bargain_acts", "act_id", c.str("act_id", ""));
        if (act == null || longOf(s(act, "end_timestamp")) <= now()) return Reply.fail("90000", "砍价活动已结束");
        JsonObject task = activeTask(c.store(), uid, s(act, "act_id"));
        if (task == null) {
            if (longOf(s(act, "sales_sum")) >= longOf(s(act, "store_count"))) return Reply.fail("90000", "活动名额已满");
            long t = now();
            task = new JsonObject();
            task.addProperty("task_id", c.store().nextId("bargain_tasks"));
            task.addProperty("act_id", s(act, "act_id"));
            task.addProperty("uid", uid);
            task.addProperty("bargain_price", "0.00");
            task.addProperty("status", "1");
            task.addProperty("add_time", String.valueOf(t));
            task.addProperty("end_timestamp", String.valueOf(Math.min(t + TASK_SECONDS, longOf(s(act, "end_timestamp")))));
            task.add("helpers", new JsonArray());
            table(c.store(), "bargain_tasks").add(task);
        }
        JsonObject goods = c.store().find("goods", "goods_id", s(act, "goods_id"));
        JsonObject items = new JsonObject();
        items.addProperty("task_id", s(task, "task_id"));
        items.addProperty("goods_cover", url(c, s(goods, "cover")));
        items.addProperty("goods_name", s(goods, "goods_name"));
        items.addProperty("activity_price", s(act, "activity_price"));
        items.addProperty("bargain_price", s(task, "bargain_price"));
        items.addProperty("bargain_section", s(act, "bargain_section"));
        return Reply.ok(Map.of("items", items));
    }

    /**
     * One helper's cut: random around (what is left to cut) / (cuts left), the last of bargain_times
     * cuts takes the rest, so the task reaches the lowest price (status "2") after bargain_times helpers.
     */
    static Reply cut(Call c) {
        JsonObject task = task(c.store(), c.str("task_id", ""));
        if (task == null) return Reply.fail("90000", "砍价任务不存在");
        String status = status(task);
        if (status.equals("0")) return Reply.fail("90000", "砍价已过期");
        if (status.equals("2")) return Reply.fail("90000", "已经砍到最低价了");
        if (status.equals("3")) return Reply.fail("90000", "该砍价已完成");
        String helper = c.str("helper", "0");
        if (helper.isEmpty() || helper.equals("0")) return Reply.fail("90000", "请先登录");
        JsonArray helpers = task.getAsJsonArray("helpers");
        for (JsonElement h : helpers) {
            if (s(h.getAsJsonObject(), "uid").equals(helper)) return Reply.fail("90000", "您已经帮TA砍过了");
        }
        JsonObject act = c.store().find("bargain_acts", "act_id", s(task, "act_id"));
        long left = cents(s(act, "activity_price")) - cents(s(act, "bargain_section")) - cents(s(task, "bargain_price"));
        if (left <= 0) {
            task.addProperty("status", "2");
            return Reply.fail("90000", "已经砍到最低价了");
        }
        int cutsLeft = Math.max(1, (int) longOf(s(act, "bargain_times")) - helpers.size());
        long cut = left;
        if (cutsLeft > 1) {
            long avg = Math.max(1, left / cutsLeft);
            long lo = Math.max(1, avg / 2), hi = Math.min(left - (cutsLeft - 1), avg * 3 / 2);
            cut = lo < hi ? ThreadLocalRandom.current().nextLong(lo, hi + 1) : Math.max(1, Math.min(left, avg));
        }
        String cutMoney = money(BigDecimal.valueOf(cut, 2));
        task.addProperty("bargain_price", money(dec(s(task, "bargain_price")).add(BigDecimal.valueOf(cut, 2))));
        if (cut >= left) task.addProperty("status", "2");
        JsonObject user = c.store().find("users", "uid", helper);
        JsonObject h = new JsonObject();
        h.addProperty("uid", helper);
        h.addProperty("tinyurl", s(user, "tinyurl"));
        String name = s(user, "realname").isEmpty() ? s(user, "nickname") : s(user, "realname");
        h.addProperty("realname", name.isEmpty() ? "用户" + helper : name);
        h.addProperty("bargain_money", cutMoney);
        h.addProperty("timestamp", String.valueOf(now()));
        helpers.add(h);
        return Reply.of("200", "恭喜您！帮他/她砍了" + cutMoney + "元", Map.of("money", cutMoney));
    }

    static Reply info(Call c) {
        JsonObject task = task(c.store(), c.str("task_id", ""));
        if (task == null) return Reply.fail("90000", "砍价任务不存在");
        String status = status(task);
        JsonObject act = c.store().find("bargain_acts", "act_id", s(task, "act_id"));
        JsonObject goods = c.store().find("goods", "goods_id", s(act, "goods_id"));
        JsonObject org = c.store().find("orgs", "oid", s(goods, "oid").isEmpty() ? s(act, "oid") : s(goods, "oid"));
        int times = (int) longOf(s(act, "bargain_times"));
        JsonObject info = new JsonObject();
        info.addProperty("act_id", s(act, "act_id"));
        info.addProperty("goods_id", s(act, "goods_id"));
        info.addProperty("goods_name", s(goods, "goods_name"));
        info.addProperty("goods_cover", url(c, s(goods, "cover")));
        info.addProperty("icon", url(c, s(org, "icon")));
        info.addProperty("k", s(org, "k"));
        info.addProperty("keywords", s(goods, "keywords"));
        info.addProperty("activity_price", s(act, "activity_price"));
        info.addProperty("bargain_price", s(task, "bargain_price"));
        info.addProperty("bargain_section", s(act, "bargain_section"));
        info.addProperty("deal_money", money(dec(s(act, "activity_price")).subtract(dec(s(task, "bargain_price")))));
        info.addProperty("end_timestamp", s(task, "end_timestamp"));
        info.addProperty("bargain_count", String.valueOf(Math.max(0, times - task.getAsJsonArray("helpers").size())));
        info.addProperty("bargain_times", String.valueOf(times));
        info.addProperty("status", status);
        return Reply.ok(Map.of("info", info));
    }

    /** The task's helpers, newest first, 10 a page. */
    static Reply helpers(Call c) {
        JsonObject task = task(c.store(), c.str("task_id", ""));
        JsonArray lists = new JsonArray();
        if (task != null) {
            JsonArray all = task.getAsJsonArray("helpers");
            int from = (Math.max(1, c.intOr("page", 1)) - 1) * OrderActions.PAGE_SIZE;
            for (int i = from; i < Math.min(all.size(), from + OrderActions.PAGE_SIZE); i++) {
                JsonObject h = all.get(all.size() - 1 - i).getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("tinyurl", url(c, s(h, "tinyurl")));
                r.addProperty("realname", s(h, "realname"));
                r.addProperty("bargain_money", s(h, "bargain_money"));
                r.addProperty("timestamp", s(h, "timestamp"));
                lists.add(r);
            }
        }
        return Reply.ok(Map.of("lists", lists));
    }

    /** The share poster's QR image of a task (a seed image on this server). */
    static Reply qrcode(Call c) {
        JsonObject task = task(c.store(), c.str("task_id", ""));
        if (task == null) return Reply.fail("90000", "砍价任务不存在");
        return Reply.ok(Map.of("qrcode", url(c, "files/seed/qrcode.png?task_id=" + s(task, "task_id"))));
    }

    static Reply myBargain(Call c) {
        JsonArray items = new JsonArray();
        List<JsonObject> tasks = table(c.store(), "bargain_tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject task = tasks.get(i);
            if (!s(task, "uid").equals(c.str("uid", "0"))) continue;
            JsonObject act = c.store().find("bargain_acts", "act_id", s(task, "act_id"));
            JsonObject goods = c.store().find("goods", "goods_id", s(act, "goods_id"));
            JsonObject r = new JsonObject();
            r.addProperty("task_id", s(task, "task_id"));
            r.addProperty("goods_id", s(act, "goods_id"));
            r.addProperty("goods_name", s(goods, "goods_name"));
            r.addProperty("goods_cover", url(c, s(goods, "cover")));
            r.addProperty("activity_price", s(act, "activity_price"));
            r.addProperty("bargain_price", s(task, "bargain_price"));
            r.addProperty("bargain_section", s(act, "bargain_section"));
            r.addProperty("end_timestamp", s(task, "end_timestamp"));
            r.addProperty("status", status(task));
            items.add(r);
        }
        return Reply.ok(Map.of("items", items));
    }

    // ---- shared with OrderActions ----

    /** The uid's newest task for act_id that is running or at the lowest price, or null. */
    static JsonObject activeTask(Store store, String uid, String actId) {
        List<JsonObject> tasks = table(store, "bargain_tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i);
            if (!s(t, "uid").equals(uid) || !s(t, "act_id").equals(actId)) continue;
            String st = status(t);
            if (st.equals("1") || st.equals("2")) return t;
        }
        return null;
    }

    /** A paid bargain order closes its task (status "3") and counts one more sale. */
    static void markPaid(Store store, JsonObject order) {
        JsonObject task = task(store, s(order, "task_id"));
        if (task != null) task.addProperty("status", "3");
        JsonObject act = store.find("bargain_acts", "act_id", s(order, "act_id"));
        if (act != null) act.addProperty("sales_sum", String.valueOf(longOf(s(act, "sales_sum")) + 1));
    }

    private static JsonObject task(Store store, String taskId) {
        table(store, "bargain_tasks");
        return store.find("bargain_tasks", "task_id", taskId);
    }

    /** status with the time rule: a running task past end_timestamp has expired ("0", stored back). */
    static String status(JsonObject task) {
        String st = s(task, "status");
        if (st.equals("1") && now() > longOf(s(task, "end_timestamp"))) {
            st = "0";
            task.addProperty("status", st);
        }
        return st;
    }

    /**
     * The table's rows. Seed times below 1e9 are offsets in seconds from the first use (so seeded
     * tasks are still running whenever the server starts); they are made absolute here once.
     */
    private static List<JsonObject> table(Store store, String name) {
        List<JsonObject> rows = store.table(name);
        for (JsonObject row : rows) {
            relative(row, "end_timestamp");
            if (row.has("helpers")) for (JsonElement h : row.getAsJsonArray("helpers")) relative(h.getAsJsonObject(), "timestamp");
        }
        return rows;
    }

    private static void relative(JsonObject row, String key) {
        if (!row.has(key)) return;
        long v = longOf(s(row, key));
        if (v < 1_000_000_000L) row.addProperty(key, String.valueOf(now() + v));
    }

    private static long cents(String v) {
        return dec(v).movePointRight(2).longValue();
    }
}
