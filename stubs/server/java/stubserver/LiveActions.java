package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static stubserver.ClassActions.num;
import static stubserver.ClassActions.now;
import static stubserver.ClassActions.s;
import static stubserver.ClassActions.url;

/**
 * rq=live: child-to-live (a booked lesson's classroom), get-rtm-token, in-live (a lives row, checked against the
 * password and the uid's orders). There is no Agora or Netless service here: ids and tokens are plain generated
 * strings, kept on the lesson / live row so repeated calls answer the same ones.
 */
public final class LiveActions implements ActionGroup {

    /** Agora app ids are 32 hex digits; this one is made up. */
    static final String AGORA_APP_ID = "5a7b0c1d2e3f40516273849a0b1c2d3e";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Actions actions) {
        actions.on("live/child-to-live", LiveActions::childToLive);
        actions.on("live/get-rtm-token", LiveActions::rtmToken);
        actions.on("live/in-live", LiveActions::inLive);
    }

    /** LiveBean {classroom{AgoraID, RTCToken, Channel, uuid, token}, other_students[]} for a booked lesson. */
    static Reply childToLive(Call call) {
        Store store = call.store();
        ClassActions.prepare(store);
        JsonObject lesson = store.find(ClassActions.LESSONS, "course_info_id", call.str("course_info_id", ""));
        if (lesson == null) return Reply.fail("90000", "课程不存在");
        if ("3".equals(s(lesson, "status"))) return Reply.fail("90000", "本节课已结束");
        if (!"1".equals(s(lesson, "status"))) return Reply.fail("90000", "请先预约课程");
        if (s(lesson, "rtc_token").isEmpty()) {
            // Agora's RTC tokens are signed for one app id, channel and user. Here the token is
            // random hex with an "rtc-" prefix, made once per lesson and kept on the row. It
            // carries no signature, so it cannot be checked the way an Agora token is.
            lesson.addProperty("rtc_token", "rtc-" + hex(16));
            lesson.addProperty("netless_uuid", hex(16));
            lesson.addProperty("netless_token", "netless-" + hex(16));
        }
        String classroomId = s(lesson, "classroom_id");
        JsonObject classroom = new JsonObject();
        classroom.addProperty("AgoraID", AGORA_APP_ID);
        classroom.addProperty("RTCToken", s(lesson, "rtc_token"));
        classroom.addProperty("Channel", "classroom_" + classroomId);
        classroom.addProperty("uuid", s(lesson, "netless_uuid"));
        classroom.addProperty("token", s(lesson, "netless_token"));
        // Other children booked into the same classroom (a slot takes one booking, so usually none).
        JsonArray others = new JsonArray();
        for (JsonObject l : store.table(ClassActions.LESSONS)) {
            if (l == lesson || !"1".equals(s(l, "status")) || !classroomId.equals(s(l, "classroom_id"))) continue;
            JsonObject child = store.find("children", "child_id", s(l, "child_id"));
            JsonObject o = new JsonObject();
            o.addProperty("course_info_id", s(l, "course_info_id"));
            o.addProperty("classroom_id", classroomId);
            o.addProperty("lesson", s(l, "lesson"));
            o.addProperty("uid", s(l, "uid"));
            o.addProperty("child_id", s(l, "child_id"));
            o.addProperty("name", s(child, "name"));
            o.addProperty("birthday", s(child, "birthday"));
            o.addProperty("gender", s(child, "gender"));
            o.addProperty("tinyurl", url(call, s(child, "tinyurl")));
            others.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("classroom", classroom);
        data.add("other_students", others);
        return Reply.ok(data);
    }

    /** RtmBean {RTMToken} for the child (the app logs in to RTM as "students-<child_id>"). */
    static Reply rtmToken(Call call) {
        String childId = call.str("child_id", "");
        if (childId.isEmpty()) return Reply.fail("90000", "请先登录");
        JsonObject data = new JsonObject();
        data.addProperty("RTMToken", "rtm-students-" + childId + "-" + hex(8));
        return Reply.ok(data);
    }

    /**
     * LiveVideoBean. Wrong password → 90000; paid room: a paid order of uid → 200, an unpaid live one → 43014 with
     * its order_id, none (or only expired ones) → 43013.
     */
    static Reply inLive(Call call) {
        Store store = call.store();
        String liveId = call.str("live_id", "");
        JsonObject live = store.find("lives", "id", liveId);
        if (live == null) return Reply.fail("90000", "直播不存在");
        String password = s(live, "password");
        if (!password.isEmpty() && !password.equals(call.str("password", ""))) {
            return Reply.fail("90000", "直播间密码错误");
        }
        if ("1".equals(s(live, "type"))) {
            String uid = call.str("uid", "0");
            JsonObject unpaid = null;
            boolean paid = false;
            for (JsonObject o : store.table("orders")) {
                if (!liveId.equals(s(o, "live_id")) || !uid.equals(s(o, "uid")) || "true".equals(s(o, "deleted"))) continue;
                if ("1".equals(s(o, "pay_status"))) paid = true;
                else if ("0".equals(s(o, "pay_status"))
                        && (s(o, "pay_expire").isEmpty() || num(s(o, "pay_expire")) > now())) unpaid = o;
            }
            if (!paid && unpaid != null) {
                JsonObject data = new JsonObject();
                data.addProperty("order_id", s(unpaid, "order_id"));
                return Reply.of("43014", "订单未支付，请先支付", data);
            }
            if (!paid) return Reply.of("43013", "该直播需要付费观看", new JsonObject());
        }
        if (s(live, "RTCToken").isEmpty()) live.addProperty("RTCToken", "rtc-" + hex(16));
        if (s(live, "RTMToken").isEmpty()) live.addProperty("RTMToken", "rtm-" + hex(16));
        JsonObject room = live.has("roomInfo") && live.get("roomInfo").isJsonObject()
                ? live.getAsJsonObject("roomInfo") : live;
        JsonObject roomInfo = new JsonObject();
        roomInfo.addProperty("id", liveId);
        roomInfo.addProperty("uid", s(room, "uid").isEmpty() ? s(live, "tec_uid") : s(room, "uid"));
        roomInfo.addProperty("title", s(room, "title").isEmpty() ? s(live, "title") : s(room, "title"));
        roomInfo.addProperty("intro", s(room, "intro"));
        roomInfo.addProperty("viewer", orZero(s(room, "viewer").isEmpty() ? s(live, "viewer") : s(room, "viewer")));
        roomInfo.addProperty("fav", orZero(s(room, "fav")));
        roomInfo.addProperty("un_fav", orZero(s(room, "un_fav")));
        JsonObject info = new JsonObject();
        info.addProperty("AgoraID", s(live, "AgoraID").isEmpty() ? AGORA_APP_ID : s(live, "AgoraID"));
        info.addProperty("Channel", s(live, "Channel").isEmpty() ? "live_" + liveId : s(live, "Channel"));
        info.addProperty("RTCToken", s(live, "RTCToken"));
        info.addProperty("RTMToken", s(live, "RTMToken"));
        info.add("roomInfo", roomInfo);
        JsonObject data = new JsonObject();
        data.add("liveinfo", info);
        return Reply.ok(data);
    }

    private static String orZero(String v) {
        return v.isEmpty() ? "0" : v;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
