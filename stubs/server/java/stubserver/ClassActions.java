/*
 * Registers ten course and comment handlers on Actions, and all of them read and change the same
 * Store tables as JsonObject rows, with fields read as strings through s() and num(). Every
 * handler except courseComments first runs prepare(), which gives seed slots their dates and
 * epoch-second times, adds any missing lesson rows numbered 1 to total for each enrollment, ends
 * booked lessons whose end time has passed, unbooks lessons of refunded enrollments and recounts
 * take_lesson. booking marks a free slot as booked and copies its teacher and times into the
 * lesson through placeInSlot(). cancelBooking and refunds undo this through unbook(), which resets
 * the lesson's slot fields. Lists are cut into pages of 10 by page(), and classList works out the
 * "2" and "-1" statuses when it builds its reply.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * rq=course (enrollments, lessons, teacher slots, booking) and rq=comment (lesson ratings).
 *
 * Tables: enrollments (stu_id, uid, child_id, goods_id, order_id, total, take_lesson, stu_status "-1" = refunded),
 * lessons (course_info_id, stu_id, uid, child_id, goods_id, lesson (number), tec_uid, course_name, course_time,
 * status, classroom_id, start_timestamp, end_timestamp), teacher_slots (classroom_id, tec_uid, day (offset from
 * today in the seed), start/end "HH:mm", date, start_timestamp, end_timestamp, booked "0"/"1", course_info_id),
 * course_comments (id, course_info_id, stu_id, goods_id, uid, tec_uid, score, comment, comment_time, lesson,
 * realname, tinyurl of the reviewer).
 *
 * Lesson status as the app shows it (ClassProgressChildAdapter, TeacherFragment): "0" to book, "1" booked,
 * "2" in class (derived from the time, never stored), "3" ended, "-1" refunded (derived from the enrollment).
 */
public final class ClassActions implements ActionGroup {

    static final String ENROLLMENTS = "enrollments";
    static final String LESSONS = "lessons";
    static final String SLOTS = "teacher_slots";
    static final String COMMENTS = "course_comments";
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Actions actions) {
        actions.on("course/get-students-course", ClassActions::studentsCourse);
        actions.on("course/get-teacher", ClassActions::teachersForLesson);
        actions.on("course/teacher-spe-class", ClassActions::teacherSlots);
        actions.on("course/booking", ClassActions::booking);
        actions.on("course/cancel-booking", ClassActions::cancelBooking);
        actions.on("course/get-my-teacher", ClassActions::myTeachers);
        actions.on("course/get-course-list", ClassActions::courseList);
        actions.on("course/get-class-list", ClassActions::classList);
        actions.on("comment/get-course-comment", ClassActions::courseComments);
        actions.on("comment/comment-to-course", ClassActions::commentToCourse);
    }

    // ---- course ----

    /** ClassBean {course[]}; is_booking "1": only enrollments with a booked lesson (teacher + class_info required). */
    static Reply studentsCourse(Call call) {
        Store store = call.store();
        prepare(store);
        String uid = call.str("uid", "");
        boolean bookedOnly = "1".equals(call.str("is_booking"));
        JsonArray course = new JsonArray();
        for (JsonObject e : store.table(ENROLLMENTS)) {
            if (!uid.equals(s(e, "uid"))) continue;
            JsonObject booked = bookedLesson(store, s(e, "stu_id"));
            if (bookedOnly && (booked == null || "-1".equals(s(e, "stu_status")))) continue;
            JsonObject goods = store.find("goods", "goods_id", s(e, "goods_id"));
            JsonObject org = goods == null ? null : store.find("orgs", "oid", s(goods, "oid"));
            JsonObject o = new JsonObject();
            o.addProperty("stu_id", s(e, "stu_id"));
            o.addProperty("goods_id", s(e, "goods_id"));
            o.addProperty("oid", s(goods, "oid"));
            o.addProperty("k", s(org, "k"));
            o.addProperty("icon", url(call, s(org, "icon")));
            o.addProperty("total", s(e, "total"));
            o.addProperty("take_lesson", s(e, "take_lesson"));
            o.addProperty("stu_status", s(e, "stu_status"));
            o.addProperty("goods_name", s(goods, "goods_name"));
            o.addProperty("goods_cover", url(call, s(goods, "cover")));
            // booked lesson → teacher + class_info ("进入教室"/"取消预约"); else the next lesson to book; else none ("续费").
            JsonObject lesson = booked != null ? booked : nextLessonToBook(store, s(e, "stu_id"));
            if ("-1".equals(s(e, "stu_status"))) lesson = null;
            o.add("class_info", lesson == null ? null : classInfo(lesson));
            o.add("teacher", booked == null || lesson == null ? null : teacherCard(call, s(booked, "tec_uid")));
            course.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("course", course);
        return Reply.ok(data);
    }

    /**
     * TeacherBean {teachers[]}: the teachers with a free slot ahead who teach the course's subject (teachers.cat_id =
     * the goods' top_cid); all teachers with a free slot if none does.
     */
    static Reply teachersForLesson(Call call) {
        Store store = call.store();
        prepare(store);
        JsonObject lesson = store.find(LESSONS, "course_info_id", call.str("course_info_id", ""));
        if (lesson == null) return Reply.fail("90000", "课程不存在");
        String subject = s(store.find("goods", "goods_id", s(lesson, "goods_id")), "top_cid");
        long now = now();
        Set<String> uids = new LinkedHashSet<>(), matching = new LinkedHashSet<>();
        for (JsonObject slot : store.table(SLOTS)) {
            if ("0".equals(s(slot, "booked")) && num(s(slot, "start_timestamp")) > now) uids.add(s(slot, "tec_uid"));
        }
        for (String tec : uids) {
            if (!subject.isEmpty() && subject.equals(s(store.find("teachers", "uid", tec), "cat_id"))) matching.add(tec);
        }
        JsonArray teachers = new JsonArray();
        for (String tec : matching.isEmpty() ? uids : matching) {
            JsonObject t = store.find("teachers", "uid", tec);
            JsonObject o = new JsonObject();
            o.addProperty("uid", tec);
            o.addProperty("realname", s(t, "realname"));
            o.addProperty("tinyurl", url(call, s(t, "tinyurl")));
            o.addProperty("comment_average", commentAverage(store, tec));
            teachers.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("teachers", teachers);
        return Reply.ok(data);
    }

    /** ClassTimeBean {classroom[]}: the teacher's free slots still ahead on that day (datetable yyyy-MM-dd). */
    static Reply teacherSlots(Call call) {
        Store store = call.store();
        prepare(store);
        String tec = call.str("tec_uid", "");
        String date = call.str("datetable", "");
        long now = now();
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject slot : store.table(SLOTS)) {
            if (tec.equals(s(slot, "tec_uid")) && date.equals(s(slot, "date")) && "0".equals(s(slot, "booked"))
                    && num(s(slot, "start_timestamp")) > now) free.add(slot);
        }
        free.sort(Comparator.comparingLong(x -> num(s(x, "start_timestamp"))));
        JsonArray classroom = new JsonArray();
        for (JsonObject slot : free) {
            JsonObject o = new JsonObject();
            o.addProperty("classroom_id", s(slot, "classroom_id"));
            o.addProperty("start_timestamp", s(slot, "start_timestamp"));
            o.addProperty("end_timestamp", s(slot, "end_timestamp"));
            o.addProperty("status", "0");
            classroom.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("classroom", classroom);
        return Reply.ok(data);
    }

    /** Books lesson course_info_id into the free slot classroom_id. Any success code shows the app's success dialog. */
    static Reply booking(Call call) {
        Store store = call.store();
        prepare(store);
        JsonObject lesson = store.find(LESSONS, "course_info_id", call.str("course_info_id", ""));
        if (lesson == null) return Reply.fail("90000", "课程不存在");
        JsonObject e = store.find(ENROLLMENTS, "stu_id", s(lesson, "stu_id"));
        if (e == null || "-1".equals(s(e, "stu_status"))) return Reply.fail("90000", "该课程已退课，无法预约");
        if (!"0".equals(s(lesson, "status"))) {
            return Reply.fail("90000", "1".equals(s(lesson, "status")) ? "该课时已预约" : "该课时已结束");
        }
        int used = 0;
        for (JsonObject l : lessonsOf(store, s(e, "stu_id"))) if (!"0".equals(s(l, "status"))) used++;
        if (used >= (int) num(s(e, "total"))) return Reply.fail("90000", "课时已用完，请续费");
        JsonObject slot = store.find(SLOTS, "classroom_id", call.str("classroom_id", ""));
        if (slot == null) return Reply.fail("90000", "该时间段不存在");
        if (!"0".equals(s(slot, "booked"))) return Reply.fail("90000", "该时间段已被预约，请选择其他时间");
        if (num(s(slot, "start_timestamp")) <= now()) return Reply.fail("90000", "该时间段已过期，请选择其他时间");
        slot.addProperty("booked", "1");
        slot.addProperty("course_info_id", s(lesson, "course_info_id"));
        lesson.addProperty("status", "1");
        lesson.addProperty("ext", call.str("ext", ""));
        placeInSlot(lesson, slot);
        return Reply.ok(null);
    }

    /** Frees the booked lesson's slot; the lesson is to book again. */
    static Reply cancelBooking(Call call) {
        Store store = call.store();
        prepare(store);
        JsonObject lesson = store.find(LESSONS, "course_info_id", call.str("course_info_id", ""));
        if (lesson == null) return Reply.fail("90000", "课程不存在");
        if (!"1".equals(s(lesson, "status"))) return Reply.fail("90000", "该课时未预约");
        if (num(s(lesson, "start_timestamp")) <= now()) return Reply.fail("90000", "课程已开始，无法取消预约");
        unbook(store, lesson);
        return Reply.ok(null);
    }

    private static void unbook(Store store, JsonObject lesson) {
        JsonObject slot = store.find(SLOTS, "classroom_id", s(lesson, "classroom_id"));
        if (slot != null) {
            slot.addProperty("booked", "0");
            slot.remove("course_info_id");
        }
        lesson.addProperty("status", "0");
        lesson.addProperty("tec_uid", "");
        lesson.addProperty("classroom_id", "");
        lesson.addProperty("start_timestamp", "0");
        lesson.addProperty("end_timestamp", "0");
        lesson.addProperty("course_time", "");
    }

    /** MyTeacherBean {teachers[]}: one page per booked (first, soonest first) or ended lesson (latest first). */
    static Reply myTeachers(Call call) {
        Store store = call.store();
        prepare(store);
        String uid = call.str("uid", "");
        List<JsonObject> booked = new ArrayList<>(), ended = new ArrayList<>();
        for (JsonObject e : store.table(ENROLLMENTS)) {
            if (!uid.equals(s(e, "uid")) || "-1".equals(s(e, "stu_status"))) continue;
            for (JsonObject l : lessonsOf(store, s(e, "stu_id"))) {
                if ("1".equals(s(l, "status"))) booked.add(l);
                else if ("3".equals(s(l, "status")) && !s(l, "tec_uid").isEmpty()) ended.add(l);
            }
        }
        booked.sort(Comparator.comparingLong(x -> num(s(x, "start_timestamp"))));
        ended.sort(Comparator.comparingLong((JsonObject x) -> num(s(x, "start_timestamp"))).reversed());
        booked.addAll(ended);
        JsonArray teachers = new JsonArray();
        for (JsonObject l : booked) {
            JsonObject e = store.find(ENROLLMENTS, "stu_id", s(l, "stu_id"));
            JsonObject goods = store.find("goods", "goods_id", s(e, "goods_id"));
            JsonObject t = store.find("teachers", "uid", s(l, "tec_uid"));
            JsonObject o = new JsonObject();
            o.addProperty("course_info_id", s(l, "course_info_id"));
            o.addProperty("stu_id", s(l, "stu_id"));
            o.addProperty("teacher_uid", s(l, "tec_uid"));
            o.addProperty("status", s(l, "status"));
            o.addProperty("start_timestamp", s(l, "start_timestamp"));
            o.addProperty("end_timestamp", s(l, "end_timestamp"));
            o.addProperty("total", s(e, "total"));
            o.addProperty("take_lesson", s(e, "take_lesson"));
            o.addProperty("goods_name", s(goods, "goods_name"));
            o.addProperty("nickname", s(t, "realname"));
            o.addProperty("realname", s(t, "realname"));
            o.addProperty("tinyurl", url(call, s(t, "tinyurl")));
            o.addProperty("job", s(t, "job"));
            o.addProperty("intro", s(t, "intro"));
            o.addProperty("phone", s(t, "phone"));
            o.addProperty("comment_average", commentAverage(store, s(l, "tec_uid")));
            teachers.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("teachers", teachers);
        return Reply.ok(data);
    }

    /** CourseBean {course[]}: the uid's enrollments (progress), 10 a page; lessons come from get-class-list. */
    static Reply courseList(Call call) {
        Store store = call.store();
        prepare(store);
        String uid = call.str("uid", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : store.table(ENROLLMENTS)) if (uid.equals(s(e, "uid"))) mine.add(e);
        JsonArray course = new JsonArray();
        for (JsonObject e : page(mine, call.intOr("p", 1))) {
            JsonObject goods = store.find("goods", "goods_id", s(e, "goods_id"));
            JsonObject o = new JsonObject();
            o.addProperty("stu_id", s(e, "stu_id"));
            o.addProperty("goods_name", s(goods, "goods_name"));
            o.addProperty("goods_cover", url(call, s(goods, "cover")));
            o.addProperty("take_lesson", s(e, "take_lesson"));
            o.addProperty("total", s(e, "total"));
            o.add("course_info", new JsonArray());
            course.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("course", course);
        return Reply.ok(data);
    }

    /** CourseBean {course_info[]}: the lessons of enrollment stu_id in order, 10 a page (always an array). */
    static Reply classList(Call call) {
        Store store = call.store();
        prepare(store);
        JsonObject e = store.find(ENROLLMENTS, "stu_id", call.str("stu_id", ""));
        boolean refunded = e != null && "-1".equals(s(e, "stu_status"));
        JsonObject goods = e == null ? null : store.find("goods", "goods_id", s(e, "goods_id"));
        List<JsonObject> lessons = e == null ? List.of() : lessonsOf(store, s(e, "stu_id"));
        long now = now();
        JsonArray list = new JsonArray();
        for (JsonObject l : page(lessons, call.intOr("p", 1))) {
            String status = s(l, "status");
            if (refunded && !"3".equals(status)) status = "-1";
            else if ("1".equals(status) && num(s(l, "start_timestamp")) <= now) status = "2";
            JsonObject t = store.find("teachers", "uid", s(l, "tec_uid"));
            JsonObject o = new JsonObject();
            o.addProperty("tinyurl", url(call, t != null ? s(t, "tinyurl") : s(goods, "cover")));
            o.addProperty("course_name", s(l, "course_name").isEmpty() ? "第" + s(l, "lesson") + "课时" : s(l, "course_name"));
            o.addProperty("course_time", s(l, "course_time").isEmpty() ? "待预约" : s(l, "course_time"));
            o.addProperty("status", status);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("course_info", list);
        return Reply.ok(data);
    }

    // ---- comment ----

    /** data is an ARRAY of ShopCommentBean: the goods' comments with that score ("5".."1"), newest first, 10 a page. */
    static Reply courseComments(Call call) {
        Store store = call.store();
        String goodsId = call.str("goods_id", "");
        String score = call.str("score", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table(COMMENTS)) {
            if (goodsId.equals(s(c, "goods_id")) && (score.isEmpty() || score.equals(s(c, "score")))) rows.add(c);
        }
        rows.sort(Comparator.comparingLong((JsonObject x) -> num(s(x, "comment_time"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, call.intOr("p", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("tinyurl", url(call, s(c, "tinyurl")));
            o.addProperty("realname", s(c, "realname"));
            o.addProperty("timestamp", s(c, "comment_time"));
            o.addProperty("person_total", s(c, "score"));
            o.addProperty("content", s(c, "comment"));
            o.addProperty("lesson", s(c, "lesson"));
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** Rates lesson course_info_id (no uid is sent: the reviewer is the lesson's uid). One review per lesson. */
    static Reply commentToCourse(Call call) {
        Store store = call.store();
        prepare(store);
        JsonObject lesson = store.find(LESSONS, "course_info_id", call.str("course_info_id", ""));
        if (lesson == null) return Reply.fail("90000", "课程不存在");
        if ("0".equals(s(lesson, "status"))) return Reply.fail("90000", "该课时尚未上课，无法评价");
        int score = (int) num(call.str("total", "0"));
        if (score < 1 || score > 5) return Reply.fail("90000", "请选择评分");
        String content = call.str("content", "").trim();
        if (content.isEmpty()) return Reply.fail("90000", "请填写评价内容");
        if (store.find(COMMENTS, "course_info_id", s(lesson, "course_info_id")) != null) {
            return Reply.fail("90000", "您已评价过该课时");
        }
        // The app opens the rating on the teacher's "classOver" message: the lesson has ended.
        if ("1".equals(s(lesson, "status"))) {
            lesson.addProperty("status", "3");
            countTaken(store, store.find(ENROLLMENTS, "stu_id", s(lesson, "stu_id")));
        }
        JsonObject user = store.find("users", "uid", s(lesson, "uid"));
        String name = s(user, "realname").isEmpty() ? s(user, "nickname") : s(user, "realname");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId(COMMENTS));
        c.addProperty("course_info_id", s(lesson, "course_info_id"));
        c.addProperty("stu_id", s(lesson, "stu_id"));
        c.addProperty("goods_id", s(lesson, "goods_id"));
        c.addProperty("uid", s(lesson, "uid"));
        c.addProperty("tec_uid", s(lesson, "tec_uid"));
        c.addProperty("score", String.valueOf(score));
        c.addProperty("comment", content);
        c.addProperty("comment_time", String.valueOf(now()));
        c.addProperty("lesson", s(lesson, "lesson"));
        c.addProperty("realname", name.isEmpty() ? "学员" : name);
        c.addProperty("tinyurl", s(user, "tinyurl"));
        store.table(COMMENTS).add(c);
        return Reply.ok(null);
    }

    // ---- state upkeep ----

    /**
     * Brings the tables up to date before an action reads them: seed slots get dates and timestamps from their
     * day offset, seed lessons their times from their slot; every enrollment gets its lesson rows (1..total,
     * so enrollments made by free-pay work too); booked lessons whose time is over end ("3"); take_lesson is
     * recounted. Idempotent.
     */
    static void prepare(Store store) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        for (JsonObject slot : store.table(SLOTS)) {
            if (slot.has("start_timestamp")) continue;
            LocalDate date = today.plusDays(num(s(slot, "day")));
            slot.addProperty("date", date.toString());
            slot.addProperty("start_timestamp", String.valueOf(date.atTime(LocalTime.parse(s(slot, "start"))).atZone(zone).toEpochSecond()));
            slot.addProperty("end_timestamp", String.valueOf(date.atTime(LocalTime.parse(s(slot, "end"))).atZone(zone).toEpochSecond()));
            if (!slot.has("booked")) slot.addProperty("booked", "0");
        }
        for (JsonObject l : store.table(LESSONS)) {
            if (!l.has("start_timestamp")) {
                JsonObject slot = store.find(SLOTS, "classroom_id", s(l, "classroom_id"));
                if (slot != null && !s(l, "classroom_id").isEmpty()) {
                    placeInSlot(l, slot);
                } else {
                    l.addProperty("start_timestamp", "0");
                    l.addProperty("end_timestamp", "0");
                    l.addProperty("course_time", "");
                }
            }
        }
        long now = now();
        for (JsonObject e : store.table(ENROLLMENTS)) {
            String stuId = s(e, "stu_id");
            JsonObject goods = store.find("goods", "goods_id", s(e, "goods_id"));
            if (s(e, "total").isEmpty()) e.addProperty("total", s(goods, "lessons").isEmpty() ? "0" : s(goods, "lessons"));
            List<JsonObject> have = lessonsOf(store, stuId);
            int total = (int) num(s(e, "total"));
            Set<String> numbers = new LinkedHashSet<>();
            for (JsonObject l : have) numbers.add(s(l, "lesson"));
            for (int n = 1; n <= total; n++) {
                if (numbers.contains(String.valueOf(n))) continue;
                JsonObject l = new JsonObject();
                l.addProperty("course_info_id", store.nextId(LESSONS));
                l.addProperty("stu_id", stuId);
                l.addProperty("lesson", String.valueOf(n));
                l.addProperty("tec_uid", "");
                l.addProperty("status", "0");
                l.addProperty("classroom_id", "");
                l.addProperty("start_timestamp", "0");
                l.addProperty("end_timestamp", "0");
                l.addProperty("course_time", "");
                store.table(LESSONS).add(l);
            }
            for (JsonObject l : lessonsOf(store, stuId)) {
                l.addProperty("uid", s(e, "uid"));
                l.addProperty("child_id", s(e, "child_id"));
                l.addProperty("goods_id", s(e, "goods_id"));
                if (s(l, "course_name").isEmpty() && goods != null) {
                    l.addProperty("course_name", "第" + s(l, "lesson") + "课时 " + s(goods, "goods_name"));
                }
                if ("1".equals(s(l, "status")) && num(s(l, "end_timestamp")) < now) l.addProperty("status", "3");
                if ("1".equals(s(l, "status")) && "-1".equals(s(e, "stu_status"))) unbook(store, l); // refunded
            }
            countTaken(store, e);
        }
    }

    private static void countTaken(Store store, JsonObject e) {
        if (e == null) return;
        int taken = 0;
        for (JsonObject l : lessonsOf(store, s(e, "stu_id"))) if ("3".equals(s(l, "status"))) taken++;
        e.addProperty("take_lesson", String.valueOf(taken));
    }

    /** The enrollment's lessons by lesson number. */
    static List<JsonObject> lessonsOf(Store store, String stuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.table(LESSONS)) if (stuId.equals(s(l, "stu_id"))) out.add(l);
        out.sort(Comparator.comparingLong(x -> num(s(x, "lesson"))));
        return out;
    }

    private static JsonObject bookedLesson(Store store, String stuId) {
        JsonObject best = null;
        for (JsonObject l : lessonsOf(store, stuId)) {
            if ("1".equals(s(l, "status")) && (best == null || num(s(l, "start_timestamp")) < num(s(best, "start_timestamp")))) best = l;
        }
        return best;
    }

    private static JsonObject nextLessonToBook(Store store, String stuId) {
        for (JsonObject l : lessonsOf(store, stuId)) if ("0".equals(s(l, "status"))) return l;
        return null;
    }

    private static void placeInSlot(JsonObject lesson, JsonObject slot) {
        lesson.addProperty("tec_uid", s(slot, "tec_uid"));
        lesson.addProperty("classroom_id", s(slot, "classroom_id"));
        lesson.addProperty("start_timestamp", s(slot, "start_timestamp"));
        lesson.addProperty("end_timestamp", s(slot, "end_timestamp"));
        ZoneId zone = ZoneId.systemDefault();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.CHINA);
        DateTimeFormatter hour = DateTimeFormatter.ofPattern("HH:mm", Locale.CHINA);
        lesson.addProperty("course_time",
                java.time.Instant.ofEpochSecond(num(s(slot, "start_timestamp"))).atZone(zone).format(day) + "-"
                        + java.time.Instant.ofEpochSecond(num(s(slot, "end_timestamp"))).atZone(zone).format(hour));
    }

    private static JsonObject classInfo(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("course_info_id", s(l, "course_info_id"));
        o.addProperty("teacher_uid", s(l, "tec_uid"));
        o.addProperty("lesson", s(l, "lesson"));
        o.addProperty("classroom_id", s(l, "classroom_id"));
        o.addProperty("status", s(l, "status"));
        o.addProperty("start_timestamp", s(l, "start_timestamp"));
        o.addProperty("end_timestamp", s(l, "end_timestamp"));
        return o;
    }

    private static JsonObject teacherCard(Call call, String tec) {
        JsonObject t = call.store().find("teachers", "uid", tec);
        JsonObject o = new JsonObject();
        o.addProperty("realname", s(t, "realname"));
        o.addProperty("phone", s(t, "phone"));
        o.addProperty("tinyurl", url(call, s(t, "tinyurl")));
        o.addProperty("comment_average", commentAverage(call.store(), tec));
        o.addProperty("comment_numbers", String.valueOf(commentCount(call.store(), tec)));
        return o;
    }

    /** Mean score of the teacher's lesson comments, one decimal ("0" with none). */
    static String commentAverage(Store store, String tec) {
        int n = 0, sum = 0;
        for (JsonObject c : store.table(COMMENTS)) {
            if (tec.equals(s(c, "tec_uid"))) { n++; sum += (int) num(s(c, "score")); }
        }
        return n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", (double) sum / n);
    }

    private static int commentCount(Store store, String tec) {
        int n = 0;
        for (JsonObject c : store.table(COMMENTS)) if (tec.equals(s(c, "tec_uid"))) n++;
        return n;
    }

    // ---- small helpers ----

    static <T> List<T> page(List<T> rows, int p) {
        int from = Math.max(0, (Math.max(p, 1) - 1) * PAGE_SIZE);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** A row's field as a string, "" when the row or field is missing. */
    static String s(JsonObject row, String key) {
        if (row == null) return "";
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(String v) {
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seed image paths ("files/seed/x.png") as absolute URLs to this server; "" for none. */
    static String url(Call call, String path) {
        String u = Images.url(call, path);
        return u == null ? "" : u;
    }
}
