/*
 * Serves replies for the college, famous-teachers, live and question actions, each built from rows
 * in the call's store that are filtered, sorted and mapped into the field names the app's beans
 * read, with image fields passed through Images.url. Most list actions follow one path: rows, a
 * comparator from byNum, slice by page(call) and PAGE_SIZE, then one map per item. Teachers, orgs
 * and users are looked up per item to add names and avatars. Only put-video-comment writes: it
 * appends a row to video_comments, which later get-video-comment and get-video-info calls then
 * count and list.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.CatalogActions.bool;
import static stubserver.CatalogActions.byNum;
import static stubserver.CatalogActions.firstOf;
import static stubserver.CatalogActions.loggedOut;
import static stubserver.CatalogActions.map;
import static stubserver.CatalogActions.now;
import static stubserver.CatalogActions.page;
import static stubserver.CatalogActions.rows;
import static stubserver.CatalogActions.s;
import static stubserver.CatalogActions.slice;
import static stubserver.CatalogActions.PAGE_SIZE;

/**
 * The catalog group, college side: rq college (all types), famous-teachers, live (get-live-list,
 * get-is-live) and question. Registered by {@link CatalogActions}.
 * Tables: teachers, series, videos, lectures, vip_lists, video_comments, lives, faq_categories, faq_posts.
 */
final class CollegeActions implements ActionGroup {
    private static final Random RANDOM = new Random();

    /** Caller-supplied famous-teachers types (SpecialTeacherFragment, their only caller, is missing). */
    static final String FT_FAMOUS = "famous-teachers-list", FT_LATEST = "latest-list", FT_ALL = "all-star", FT_BANNER = "banner";

    @Override
    public void register(Actions a) {
        a.on("college/get-series", CollegeActions::getSeries);
        a.on("college/get-lecture", CollegeActions::getLecture);
        a.on("college/teacher-lecture", CollegeActions::teacherLecture);
        a.on("college/get-teacher_info", CollegeActions::teacherInfo);
        a.on("college/teacher-series", CollegeActions::teacherSeries);
        a.on("college/teacher-vip-videos", CollegeActions::teacherVipVideos);
        a.on("college/vip-stick", CollegeActions::vipStick);
        a.on("college/vip-exclusive", CollegeActions::vipExclusive);
        a.on("college/vip-exclusive-lists", CollegeActions::vipExclusiveLists);
        a.on("college/get-video-info", CollegeActions::videoInfo);
        a.on("college/get-video-list", CollegeActions::videoList);
        a.on("college/get-video-comment", CollegeActions::videoComments);
        a.on("college/put-video-comment", CollegeActions::putVideoComment);

        a.on("famous-teachers/" + FT_FAMOUS, CollegeActions::famousTeachers);
        a.on("famous-teachers/" + FT_LATEST, CollegeActions::latestTeachers);
        a.on("famous-teachers/" + FT_ALL, CollegeActions::allStar);
        a.on("famous-teachers/" + FT_BANNER, c -> CatalogActions.banners(c, "teacher"));

        a.on("live/get-live-list", CollegeActions::liveList);
        a.on("live/get-is-live", CollegeActions::isLive);

        a.on("question/posts-category", CollegeActions::postsCategory);
        a.on("question/get-posts-list", CollegeActions::postsList);
        a.on("question/get-posts", CollegeActions::post);
        a.on("question/search-posts", CollegeActions::searchPosts);
        a.on("question/question-rtm-token", CollegeActions::rtmToken);
        a.on("question/random-students-questions", CollegeActions::randomQuestions);
    }

    // ---- rows → beans ----

    private static JsonObject teacher(Call call, String uid) {
        return call.store().find("teachers", "uid", uid);
    }

    /** VipSchoolBean/VipSchoolMoreBean item; filepath is the cover image the lists show. */
    static Map<String, Object> videoItem(Call call, JsonObject v) {
        JsonObject t = teacher(call, s(v, "uid"));
        return map("video_id", s(v, "video_id"), "name", s(v, "filename"), "fav", s(v, "fav"), "share", s(v, "share"),
                "realname", s(t, "realname"), "tinyurl", Images.url(call, s(t, "tinyurl")),
                "filepath", Images.url(call, s(v, "cover")));
    }

    private static Reply videoItems(Call call, String key, List<JsonObject> videos) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject v : videos) out.add(videoItem(call, v));
        return Reply.ok(map(key, out));
    }

    /** SchoolClassBean item. */
    private static Map<String, Object> seriesItem(Call call, JsonObject se) {
        JsonObject t = teacher(call, s(se, "tec_uid"));
        JsonObject org = call.store().find("orgs", "oid", s(se, "oid"));
        String sid = s(se, "series_id");
        JsonObject job = new JsonObject();
        job.addProperty("job", s(t, "job"));
        return map("series_id", sid, "name", s(se, "name"), "cover", Images.url(call, s(se, "cover")),
                "updatetime", s(se, "updatetime"),
                "series_sum", String.valueOf(rows(call, "videos", v -> s(v, "series_id").equals(sid)).size()),
                "realname", s(t, "realname"), "view", s(se, "view"), "org_name", s(org, "k"), "user_info", job.toString());
    }

    private static Reply seriesPage(Call call, List<JsonObject> series) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject se : slice(series, page(call), PAGE_SIZE)) items.add(seriesItem(call, se));
        return Reply.ok(map("items", items));
    }

    /** LectureBean item: a lecture row's video; filepath is the video's cover. */
    private static Map<String, Object> lectureItem(Call call, JsonObject lecture, JsonObject v) {
        JsonObject t = teacher(call, s(v, "uid"));
        return map("video_id", s(v, "video_id"), "name", s(v, "filename"), "filepath", Images.url(call, s(v, "cover")),
                "timestamp", s(lecture, "timestamp"), "fav", s(v, "fav"), "realname", s(t, "realname"),
                "tinyurl", Images.url(call, s(t, "tinyurl")));
    }

    private static Reply lecturePage(Call call, String tecUid) {
        List<JsonObject> lectures = rows(call, "lectures", l -> true);
        lectures.sort(byNum("timestamp").reversed());
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject l : lectures) {
            JsonObject v = call.store().find("videos", "video_id", s(l, "video_id"));
            if (v != null && (tecUid == null || s(v, "uid").equals(tecUid))) all.add(lectureItem(call, l, v));
        }
        return Reply.ok(map("lists", slice(all, page(call), PAGE_SIZE)));
    }

    private static String commentCount(Call call, String videoId) {
        return String.valueOf(rows(call, "video_comments", c -> s(c, "video_id").equals(videoId)).size());
    }

    /** VideoInfoBean.VideoPlayBean; filepath is the video file. */
    private static Map<String, Object> videoPlay(Call call, JsonObject v) {
        JsonObject t = teacher(call, s(v, "uid"));
        JsonObject job = new JsonObject();
        job.addProperty("job", s(t, "job"));
        return map("id", s(v, "video_id"), "video_id", s(v, "video_id"), "series_id", s(v, "series_id"),
                "uid", s(v, "uid"), "filename", s(v, "filename"), "filepath", Images.url(call, s(v, "filepath")),
                "name", s(v, "name"), "tags", s(v, "tags"), "comment", commentCount(call, s(v, "video_id")),
                "share", s(v, "share"), "fav", s(v, "fav"), "realname", s(t, "realname"),
                "tinyurl", Images.url(call, s(t, "tinyurl")), "user_info", job.toString());
    }

    private static List<JsonObject> seriesVideos(Call call, String seriesId) {
        List<JsonObject> videos = rows(call, "videos", v -> !seriesId.equals("0") && s(v, "series_id").equals(seriesId));
        videos.sort(byNum("episode").thenComparing(byNum("video_id")));
        return videos;
    }

    // ---- college ----

    /** sort "hot" = most viewed first, anything else = latest first. */
    private static void sortSeries(List<JsonObject> series, String sort) {
        series.sort((sort.equals("hot") ? byNum("view") : byNum("updatetime")).reversed());
    }

    static Reply getSeries(Call call) {
        List<JsonObject> series = rows(call, "series", se -> true);
        sortSeries(series, call.str("sort", "latest"));
        return seriesPage(call, series);
    }

    static Reply getLecture(Call call) {
        return lecturePage(call, null);
    }

    static Reply teacherLecture(Call call) {
        return lecturePage(call, call.str("tec_uid", ""));
    }

    /** SchoolTeacherBean {teacher_info}; total = the teacher's videos. */
    static Reply teacherInfo(Call call) {
        JsonObject t = teacher(call, call.str("uid", ""));
        if (t == null) return Reply.fail("90000", "讲师不存在");
        String uid = s(t, "uid");
        return Reply.ok(map("teacher_info", map("uid", uid, "tinyurl", Images.url(call, s(t, "tinyurl")),
                "realname", s(t, "realname"), "k", s(t, "k"), "job", s(t, "job"), "collect", s(t, "collect"),
                "share", s(t, "share"), "total", String.valueOf(rows(call, "videos", v -> s(v, "uid").equals(uid)).size()),
                "intro", s(t, "intro"))));
    }

    static Reply teacherSeries(Call call) {
        String tec = call.str("tec_uid", "");
        List<JsonObject> series = rows(call, "series", se -> s(se, "tec_uid").equals(tec));
        sortSeries(series, "latest");
        return seriesPage(call, series);
    }

    static Reply teacherVipVideos(Call call) {
        String tec = call.str("tec_uid", "");
        List<JsonObject> videos = rows(call, "videos", v -> s(v, "uid").equals(tec) && bool(v, "vip"));
        videos.sort(byNum("timestamp").reversed());
        return videoItems(call, "items", slice(videos, page(call), PAGE_SIZE));
    }

    /** my-store/my-video: the store's videos, VipSchoolMoreBean. */
    static Reply storeVideos(Call call) {
        String oid = call.str("oid", "");
        List<JsonObject> videos = rows(call, "videos", v -> s(v, "oid").equals(oid));
        videos.sort(byNum("timestamp").reversed());
        return videoItems(call, "items", slice(videos, page(call), PAGE_SIZE));
    }

    private static List<JsonObject> vipList(Call call, String kind) {
        List<JsonObject> list = rows(call, "vip_lists", r -> s(r, "kind").equals(kind));
        list.sort(byNum("sort"));
        return list;
    }

    /** VipSchoolTopBean {lists[]{id = series id, …}}; the screen has 3 slots. */
    static Reply vipStick(Call call) {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (JsonObject r : vipList(call, "stick")) {
            JsonObject se = call.store().find("series", "series_id", s(r, "series_id"));
            if (se == null || lists.size() == 3) continue;
            JsonObject t = teacher(call, s(se, "tec_uid"));
            lists.add(map("id", s(se, "series_id"), "name", s(se, "name"), "realname", s(t, "realname"),
                    "view", s(se, "view"), "share", s(se, "share"), "tinyurl", Images.url(call, s(t, "tinyurl")),
                    "cover", Images.url(call, s(se, "cover"))));
        }
        return Reply.ok(map("lists", lists));
    }

    static Reply vipExclusive(Call call) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject r : vipList(call, "exclusive")) {
            JsonObject v = call.store().find("videos", "video_id", s(r, "video_id"));
            if (v != null) videos.add(v);
        }
        return videoItems(call, "lists", videos);
    }

    /** All VIP videos, sort "hot" = most liked first, else latest first. */
    static Reply vipExclusiveLists(Call call) {
        List<JsonObject> videos = rows(call, "videos", v -> bool(v, "vip"));
        videos.sort((call.str("sort", "latest").equals("hot") ? byNum("fav") : byNum("timestamp")).reversed());
        return videoItems(call, "items", slice(videos, page(call), PAGE_SIZE));
    }

    /** (series_id "0", video_id) = that video; (series_id, video_id "0") = the series' first video. */
    static Reply videoInfo(Call call) {
        String videoId = call.str("video_id", "0");
        JsonObject v = null;
        if (!videoId.isEmpty() && !videoId.equals("0")) {
            v = call.store().find("videos", "video_id", videoId);
        } else {
            List<JsonObject> videos = seriesVideos(call, call.str("series_id", "0"));
            if (!videos.isEmpty()) v = videos.get(0);
        }
        if (v == null) return Reply.fail("90000", "视频不存在");
        return Reply.ok(map("video_info", videoPlay(call, v)));
    }

    /** VideoInfoBean {lists[]}: the series' videos in episode order (empty for "0"). */
    static Reply videoList(Call call) {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (JsonObject v : seriesVideos(call, call.str("series_id", "0"))) lists.add(videoPlay(call, v));
        return Reply.ok(map("lists", lists));
    }

    /** VideoInfoBean {items[]{tinyurl, realname, timestamp (long), content}}, newest first. */
    static Reply videoComments(Call call) {
        String videoId = call.str("video_id", "");
        String pid = call.str("pid", "0");
        List<JsonObject> comments = rows(call, "video_comments",
                c -> s(c, "video_id").equals(videoId) && (s(c, "pid").isEmpty() ? "0" : s(c, "pid")).equals(pid));
        comments.sort(byNum("timestamp").reversed().thenComparing(byNum("id").reversed()));
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject c : slice(comments, page(call), PAGE_SIZE)) {
            JsonObject u = call.store().find("users", "uid", s(c, "uid"));
            String name = firstOf(s(u, "nickname"), s(u, "realname"), s(c, "realname"), "用户" + s(c, "uid"));
            String avatar = firstOf(s(u, "tinyurl"), s(c, "tinyurl"));
            items.add(map("id", s(c, "id"), "uid", s(c, "uid"), "tinyurl", Images.url(call, avatar), "realname", name,
                    "timestamp", (long) CatalogActions.num(s(c, "timestamp")), "content", s(c, "content")));
        }
        return Reply.ok(map("items", items));
    }

    /** Creates a comment → get-video-comment lists it and get-video-info's comment count grows. */
    static Reply putVideoComment(Call call) {
        String uid = call.str("uid", "0");
        if (loggedOut(uid)) return Reply.fail("90000", "请先登录");
        JsonObject v = call.store().find("videos", "video_id", call.str("video_id", ""));
        if (v == null) return Reply.fail("90000", "视频不存在");
        String content = call.str("content", "").trim();
        if (content.isEmpty()) return Reply.fail("90000", "评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", call.store().nextId("video_comments"));
        c.addProperty("video_id", s(v, "video_id"));
        c.addProperty("pid", call.str("pid", "0"));
        c.addProperty("uid", uid);
        c.addProperty("to_uid", call.str("to_uid", s(v, "uid")));
        c.addProperty("content", content);
        c.addProperty("timestamp", now());
        call.store().table("video_comments").add(c);
        return Reply.ok(null);
    }

    // ---- famous-teachers (cat_id = top category id, "0" = all) ----

    private static List<JsonObject> teachersIn(Call call) {
        String cat = call.str("cat_id", "0");
        return rows(call, "teachers", t -> cat.isEmpty() || cat.equals("0") || s(t, "cat_id").equals(cat));
    }

    private static Reply teacherItems(Call call, List<JsonObject> teachers) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject t : teachers) {
            items.add(map("uid", s(t, "uid"), "realname", s(t, "realname"), "tinyurl", Images.url(call, s(t, "tinyurl")),
                    "cover", Images.url(call, s(t, "cover")), "follow", s(t, "follow")));
        }
        return Reply.ok(map("items", items));
    }

    static Reply famousTeachers(Call call) {
        List<JsonObject> list = teachersIn(call);
        list.removeIf(t -> !bool(t, "famous"));
        list.sort(byNum("follow").reversed());
        return teacherItems(call, list);
    }

    static Reply latestTeachers(Call call) {
        List<JsonObject> list = teachersIn(call);
        list.sort(byNum("join_time").reversed());
        return teacherItems(call, list.subList(0, Math.min(6, list.size())));
    }

    static Reply allStar(Call call) {
        List<JsonObject> list = teachersIn(call);
        list.sort(byNum("follow").reversed());
        return teacherItems(call, slice(list, page(call), PAGE_SIZE));
    }

    // ---- live ----

    /** LivingBean {lists[]}; password is sent because the app passes it back to in-live. */
    private static Reply lives(Call call, List<JsonObject> lives) {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (JsonObject l : lives) {
            lists.add(map("id", s(l, "id"), "title", s(l, "title"), "cover", Images.url(call, s(l, "cover")),
                    "realname", s(l, "realname"), "tinyurl", Images.url(call, s(l, "tinyurl")), "viewer", s(l, "viewer"),
                    "type", s(l, "type"), "money", s(l, "money"), "password", s(l, "password"), "is_live", s(l, "is_live")));
        }
        return Reply.ok(map("lists", lists));
    }

    static Reply liveList(Call call) {
        List<JsonObject> all = rows(call, "lives", l -> true);
        all.sort(Comparator.comparing((JsonObject l) -> !bool(l, "is_live")).thenComparing(byNum("start_time").reversed()));
        return lives(call, slice(all, page(call), PAGE_SIZE));
    }

    static Reply isLive(Call call) {
        return lives(call, rows(call, "lives", l -> bool(l, "is_live")));
    }

    // ---- question ----

    static Reply postsCategory(Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject c : rows(call, "faq_categories", c -> true)) items.add(map("cid", s(c, "cid"), "text", s(c, "text")));
        return Reply.ok(map("items", items));
    }

    private static Map<String, Object> postItem(JsonObject p) {
        return map("tid", s(p, "tid"), "title", s(p, "title"), "intro", s(p, "intro"));
    }

    private static Reply postPage(Call call, List<JsonObject> posts) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject p : slice(posts, page(call), PAGE_SIZE)) items.add(postItem(p));
        return Reply.ok(map("items", items));
    }

    private static boolean qtypeMatches(Call call, JsonObject p) {
        String q = call.str("qtype", "");
        return q.isEmpty() || s(p, "qtype").equals(q);
    }

    static Reply postsList(Call call) {
        String cid = call.str("cid", "");
        return postPage(call, rows(call, "faq_posts", p -> (cid.isEmpty() || s(p, "cid").equals(cid)) && qtypeMatches(call, p)));
    }

    static Reply post(Call call) {
        JsonObject p = call.store().find("faq_posts", "tid", call.str("tid", ""));
        if (p == null) return Reply.fail("90000", "问题不存在");
        return Reply.ok(map("tid", s(p, "tid"), "cid", s(p, "cid"), "title", s(p, "title"), "intro", s(p, "intro"),
                "content", Images.html(call, s(p, "content")), "qtype", s(p, "qtype")));
    }

    static Reply searchPosts(Call call) {
        String val = call.str("val", "").trim().toLowerCase();
        return postPage(call, rows(call, "faq_posts", p -> qtypeMatches(call, p)
                && (s(p, "title") + " " + s(p, "intro") + " " + s(p, "content")).toLowerCase().contains(val)));
    }

    /** Raw {RTMToken, APPID} for the online-service chat (dummy values: Agora login will fail). */
    static Reply rtmToken(Call call) {
        String child = call.str("child_id", "");
        return Reply.ok(map("RTMToken", "stub-rtm-token-question-students-" + child, "APPID", "stub-agora-appid"));
    }

    /** CommonProblemBean {questions[]}: 5 random student questions ("换一批"). */
    static Reply randomQuestions(Call call) {
        List<JsonObject> posts = rows(call, "faq_posts", p -> bool(p, "student"));
        Collections.shuffle(posts, RANDOM);
        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonObject p : posts.subList(0, Math.min(5, posts.size()))) questions.add(postItem(p));
        return Reply.ok(map("questions", questions));
    }
}
