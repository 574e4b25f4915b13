/*
 * Drives the app's live-broadcast, one-to-one classroom and class-rating screens end to end under
 * Robolectric against TestServer, asserting what the user sees after each step. Each test starts
 * from TestServer.startedBefore() and ends with closeAll(), and every RTM client made to act as
 * the teacher is logged out first in tearDown. Helpers build the paths: openLiveTab and liveRow
 * reach the live lists through MainActivity, freshParent and bookAFreeLesson prepare an account
 * and a booked lesson straight through ApiService, and enterClassroom walks from the booked course
 * into LiveNewActivity. teacher, teacherInChannel and command let a test receive and send RTM
 * messages as the teacher, idling the main looper so the screen reacts before it is checked.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.activity.ClassCommentActivity;
import com.belsalin.phoneeducition.activity.LiveNewActivity;
import com.belsalin.phoneeducition.activity.LiveVideoActivity;
import com.belsalin.phoneeducition.activity.PaymentLiveActivity;
import com.belsalin.phoneeducition.activity.ReportActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.fragment.LiveFragment;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.http.ApiService;
import com.belsalin.phoneeducition.http.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * Live broadcasts (free, paid, with a password) and their chat; the
 * one-to-one live class with the teacher's RTM commands; rating the class. A second client of the
 * RTM stand-in plays the teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Added to the nanoTime-derived number in freshParent so two registrations in the same
     * microsecond still get different phone numbers; static so it keeps counting across the new
     * instance JUnit makes for each test.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * Every client made by teacher() is added here, so tearDown can log it out after the test.
     */
    private final List<RtmClient> teachers = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.startedBefore();
    }

    @After
    public void tearDown() {
        // Each teacher logs out with no callback before the server is closed below.
        for (RtmClient teacher : teachers) {
            teacher.logout(null);
        }
        TestServer.closeAll();
    }

    @Test
    public void watchAFreeBroadcastAndChat() throws Exception {
        // The no-argument logIn signs in the seeded parent, whose data holds the rooms looked up
        // below.
        TestServer.logIn();
        MainActivity main = TestServer.open(MainActivity.class, null);
        // liveRow opens the School tab's live page first, because no LiveFragment exists yet.
        View row = liveRow(main, "【免费】亲子阅读公开课");
        assertEquals("免费", ((TextView) row.findViewById(R.id.item_live_bottom_price)).getText().toString());
        TestServer.click(row);
        // started gives the Intent the row click asked for, and open builds the activity from that
        // same Intent.
        LiveVideoActivity live = TestServer.open(LiveVideoActivity.class, TestServer.started(LiveVideoActivity.class));
        TextView title = live.findViewById(R.id.act_live_video_title);
        // The title arrives after the room info is loaded, so the test waits for it instead of
        // reading it at once.
        TestServer.idleUntil(() -> title.length() > 0);
        assertEquals("【免费】亲子阅读公开课", title.getText().toString());

        List<JSONObject> heard = new ArrayList<>();
        // The teacher joins channel "live_1" and collects into heard what the student posts there;
        // nothing reaches heard unless the room joins that same channel id.
        RtmChannel channel = teacherInChannel("teacher-201", "live_1", heard);
        EditText box = live.findViewById(R.id.act_video_edittext);
        box.setText("老师好");
        TestServer.click(live.findViewById(R.id.act_video_push));
        // No idling is needed here: the message is already in heard when the click returns, and
        // the box has been cleared.
        assertEquals("老师好", heard.get(0).getString("content"));
        assertEquals("", box.getText().toString());

        // A plain "message" from the teacher's uid is shown as a second chat row after the
        // student's own.
        channel.sendMessage(text("{\"uid\":\"201\",\"type\":\"message\",\"realname\":\"王晓雯\",\"content\":\"欢迎同学们\"}"), null);
        TestServer.idleUntil(() -> chatTexts(live).size() == 2);
        assertEquals(List.of("老师好", "欢迎同学们"), chatTexts(live));

        // The ban and kick commands are matched against this id, so building them from it makes
        // them aim at this student.
        String me = BaseApp.getUserId_2();
        channel.sendMessage(text("{\"uid\":\"" + me + "\",\"type\":\"ban\"}"), null);
        // Banning takes effect without idling: the box is disabled and its hint replaced, but the
        // room stays open.
        assertFalse(box.isEnabled());
        assertEquals("你已经被禁言", box.getHint().toString());
        assertFalse(live.isFinishing());
        // Only the kick command finishes the room.
        channel.sendMessage(text("{\"uid\":\"" + me + "\",\"type\":\"kick\"}"), null);
        assertTrue(live.isFinishing());
    }

    @Test
    public void passwordAndBoughtRoomsOpenEmptyMessagesAreRefusedAndTheMenuReports() {
        TestServer.logIn();
        MainActivity main = TestServer.open(MainActivity.class, null);
        // Loads the live page once, so the later liveRow call reuses it instead of opening the tab
        // again.
        openLiveTab(main);
        // The pager of rooms live now: the password room is a cover there; its password comes
        // with the list.
        View cover = null;
        // Looks through the fragments the pager has built and keeps the icon of the page whose
        // left title matches; pages without a view are skipped.
        for (Fragment page : liveFragment(main).getChildFragmentManager().getFragments()) {
            View v = page.getView();
            if (v != null && "会员专享·编程答疑（需密码）".contentEquals(((TextView) v.findViewById(R.id.frag_live_item_leftTitle)).getText())) {
                cover = v.findViewById(R.id.frag_live_item_leftIcon);
            }
        }
        // Fails here if the pager never built the password room's page.
        assertNotNull(cover);
        TestServer.click(cover);
        LiveVideoActivity locked = TestServer.open(LiveVideoActivity.class, TestServer.started(LiveVideoActivity.class));
        TextView lockedTitle = locked.findViewById(R.id.act_live_video_title);
        TestServer.idleUntil(() -> lockedTitle.length() > 0);
        assertEquals("会员专享·编程答疑（需密码）", lockedTitle.getText().toString());
        // Pushing with an empty box only toasts and adds no chat row.
        TestServer.click(locked.findViewById(R.id.act_video_push));
        assertEquals("不能发送空消息", TestServer.latestToast());
        assertEquals(0, chatTexts(locked).size());
        TestServer.click(locked.findViewById(R.id.act_live_video_report));
        // The report icon opens a PopupWindow; the shadow application returns the latest one
        // shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        TestServer.click(menu.getContentView().findViewById(R.id.popmenu_report));
        Intent report = TestServer.started(ReportActivity.class);
        // Extras are read as strings, so the content id is compared as "4", not as a number.
        assertEquals("live", report.getStringExtra("reportType"));
        assertEquals("4", report.getStringExtra("content_id"));

        // The seeded parent has bought this paid room: it opens without the payment page.
        View paid = liveRow(main, "数学思维直播：巧解鸡兔同笼");
        assertEquals("¥9.90", ((TextView) paid.findViewById(R.id.item_live_bottom_price)).getText().toString());
        TestServer.click(paid);
        LiveVideoActivity bought = TestServer.open(LiveVideoActivity.class, TestServer.started(LiveVideoActivity.class));
        TextView boughtTitle = bought.findViewById(R.id.act_live_video_title);
        TestServer.idleUntil(() -> boughtTitle.length() > 0);
        assertEquals("数学思维直播：巧解鸡兔同笼", boughtTitle.getText().toString());
        // startedActivities lists the class names the room asked to start; the payment page must
        // not be among them.
        assertFalse(TestServer.startedActivities(bought).contains(PaymentLiveActivity.class.getName()));
    }

    @Test
    public void payForAPaidBroadcastLeavesTheOrderUnpaid() {
        // A new parent has bought nothing, so the same paid room now asks for payment.
        freshParent();
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(liveRow(main, "数学思维直播：巧解鸡兔同笼"));
        Intent room = TestServer.started(LiveVideoActivity.class);
        LiveVideoActivity live = TestServer.open(LiveVideoActivity.class, room);
        // Opening the room without a purchase starts PaymentLiveActivity at once and toasts why.
        Intent payIntent = TestServer.started(PaymentLiveActivity.class);
        assertEquals("该直播需要付费观看", TestServer.latestToast());
        // Unpaid, the room has neither its info nor a chat channel: sending and reporting do nothing.
        ((TextView) live.findViewById(R.id.act_video_edittext)).setText("你好");
        TestServer.click(live.findViewById(R.id.act_video_push));
        TestServer.click(live.findViewById(R.id.act_live_video_report));
        TestServer.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popmenu_report));
        // With no room info loaded, choosing the report item starts nothing.
        assertFalse(TestServer.startedActivities(live).contains(ReportActivity.class.getName()));

        PaymentLiveActivity pay = TestServer.open(PaymentLiveActivity.class, payIntent);
        assertEquals("¥9.90", ((TextView) pay.findViewById(R.id.act_payment_live_price)).getText().toString());
        TestServer.click(pay.findViewById(R.id.act_payment_live_submit));
        // Submitting shows a loading dialog, which closes once the payment reply is handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.idleUntil(() -> !loading.isShowing());
        // Going back from the payment page finishes it and the room beneath it.
        TestServer.click(pay.findViewById(R.id.act_payment_live_back));
        assertTrue(pay.isFinishing());
        assertTrue(live.isFinishing());

        // WeChat never reports the payment here: entering again finds the unpaid order (43014)
        // and asks WeChat to pay it, instead of opening the payment page or the room.
        LiveVideoActivity again = TestServer.open(LiveVideoActivity.class, room);
        TestServer.idleUntil(() -> "订单未支付，请先支付".equals(TestServer.latestToast()));
        // Waits for the dialog shown while the unpaid order is handled to close before checking
        // what was started.
        TestServer.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(TestServer.startedActivities(again).contains(PaymentLiveActivity.class.getName()));
        // The title stays empty because the room info is never loaded.
        assertEquals("", ((TextView) again.findViewById(R.id.act_live_video_title)).getText().toString());
    }

    @Test
    public void joinALiveClassFollowTheTeacherAndLeaveAtClassOver() throws Exception {
        // A new parent with child 小林, whose name later appears in the raise-hand message.
        freshParent();
        String lesson = bookAFreeLesson();
        // Granted before entering, so the classroom skips the permission request.
        grantCameraAndMicrophone();
        LiveNewActivity room = enterClassroom();
        Intent extras = room.getIntent();
        // The classroom is opened with the lesson id that bookAFreeLesson returned.
        assertEquals(lesson, extras.getStringExtra("classRoom"));
        List<JSONObject> heard = new ArrayList<>();
        // The classroom sends peer messages to "teacher-" plus the teacherUid extra, so the
        // teacher logs in under that id to hear them.
        RtmClient teacher = teacher("teacher-" + extras.getStringExtra("teacherUid"), heard);
        // Peer id the classroom logs in with; every command is sent to it.
        String student = "students-" + BaseApp.getChildId();
        // idleUntil stops after the first click whose message reaches the teacher, so heard.get(0)
        // below is that raise-hand message.
        TestServer.idleUntil(() -> {
            // Hand-up only goes out once the RTM token has come and RTM is logged in.
            TestServer.click(room.findViewById(R.id.act_live_n_handup));
            return !heard.isEmpty();
        });
        assertEquals("raiseHand", heard.get(0).getString("type"));
        // The raise-hand payload carries "child_" plus the child id, and the child's name.
        assertEquals("child_" + BaseApp.getChildId(), heard.get(0).getJSONObject("message").getString("student"));
        assertEquals("小林", heard.get(0).getJSONObject("message").getString("name"));
        // After raising a hand, the button is hidden and a text is shown in its place.
        assertEquals(View.VISIBLE, room.findViewById(R.id.act_live_n_handupText).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.act_live_n_handup).getVisibility());

        // Each command is asserted delivered and the looper idled, so its layout is already
        // visible when checked.
        command(teacher, student, "studentMute");
        assertEquals(View.VISIBLE, room.findViewById(R.id.act_live_n_layout3).getVisibility());
        command(teacher, student, "studentVolume");
        assertEquals(View.VISIBLE, room.findViewById(R.id.act_live_n_layout2).getVisibility());
        RatingBar stars = room.findViewById(R.id.act_live_n_ratingbar);
        // Two rewards and one withdrawal: 0 + 1 + 1 - 1 leaves one star.
        command(teacher, student, "sendToReward");
        command(teacher, student, "sendToReward");
        command(teacher, student, "sendToUnReward");
        assertEquals(1f, stars.getRating(), 0f);

        // Agreeing to the whiteboard shows its tools; choosing a tool gives it a background and
        // clears the other tool's.
        command(teacher, student, "agreedToWhiteBord");
        assertEquals(View.VISIBLE, room.findViewById(R.id.act_live_n_layout4).getVisibility());
        TestServer.click(room.findViewById(R.id.act_live_n_rectangular));
        assertNotNull(room.findViewById(R.id.act_live_n_rectangular).getBackground());
        assertNull(room.findViewById(R.id.act_live_n_pan).getBackground());
        TestServer.click(room.findViewById(R.id.act_live_n_pan));
        assertNotNull(room.findViewById(R.id.act_live_n_pan).getBackground());
        assertNull(room.findViewById(R.id.act_live_n_rectangular).getBackground());
        // Refusing the whiteboard shows another layout.
        command(teacher, student, "refuseToWhiteBord");
        assertEquals(View.VISIBLE, room.findViewById(R.id.act_live_n_layout5).getVisibility());

        TestServer.click(room.findViewById(R.id.act_live_n_skinCare));
        assertEquals(View.VISIBLE, room.findViewById(R.id.act_live_n_skinRelativeLayout).getVisibility());
        ((SeekBar) room.findViewById(R.id.act_live_n_skin_brightness)).setProgress(30);
        assertEquals("30%", ((TextView) room.findViewById(R.id.act_live_n_skin_brightnessText)).getText().toString());
        TestServer.click(room.findViewById(R.id.act_live_n_skin_reset));
        assertEquals("70%", ((TextView) room.findViewById(R.id.act_live_n_skin_brightnessText)).getText().toString());
        TestServer.click(room.findViewById(R.id.act_live_n_skin_save));
        assertEquals(View.GONE, room.findViewById(R.id.act_live_n_skinRelativeLayout).getVisibility());

        // classOver finishes the classroom and starts the rating screen for the same lesson.
        command(teacher, student, "classOver");
        assertTrue(room.isFinishing());
        Intent rate = TestServer.started(ClassCommentActivity.class);
        assertEquals(lesson, rate.getStringExtra("classRoom"));
    }

    @Test
    public void theClassroomNeedsCameraAndMicrophoneHearsOnlyItsTeacherAndAsksBeforeLeaving() {
        freshParent();
        bookAFreeLesson();
        // Without grants, the classroom asks for audio and camera, in that order.
        LiveNewActivity denied = enterClassroom();
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        assertArrayEquals(asked, shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        // Replies as if audio was denied and camera granted; one denial is enough to toast and
        // finish.
        denied.onRequestPermissionsResult(22, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Need permissions android.permission.RECORD_AUDIO/android.permission.CAMERA/android.permission.WRITE_EXTERNAL_STORAGE",
                TestServer.latestToast());
        assertTrue(denied.isFinishing());

        // Enters a second time with both granted, so no request is made.
        grantCameraAndMicrophone();
        LiveNewActivity room = enterClassroom();
        String student = "students-" + BaseApp.getChildId();
        // A client whose id is not the classroom's teacher.
        RtmClient stranger = teacher("teacher-someone-else", new ArrayList<>());
        // Sent again until the classroom has logged in to RTM and takes it.
        TestServer.idleUntil(() -> delivered(stranger, student, "{\"type\":\"studentMute\"}"));
        // The mute layout stays hidden: a command from any peer other than the classroom's teacher
        // is ignored.
        assertEquals(View.GONE, room.findViewById(R.id.act_live_n_layout3).getVisibility());
        RtmClient teacher = teacher("teacher-" + room.getIntent().getStringExtra("teacherUid"), new ArrayList<>());
        // Withdrawing a reward at zero stars leaves the rating at zero.
        command(teacher, student, "sendToUnReward");
        assertEquals(0f, ((RatingBar) room.findViewById(R.id.act_live_n_ratingbar)).getRating(), 0f);

        // Back asks for confirmation: the negative button keeps the room open, the positive one
        // finishes it.
        TestServer.click(room.findViewById(R.id.act_live_n_back));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出？", shadowOf(confirm).getMessage().toString());
        TestServer.click(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(room.isFinishing());
        TestServer.click(room.findViewById(R.id.act_live_n_back));
        TestServer.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(room.isFinishing());
    }

    @Test
    public void rateTheClassAfterItEnds() {
        freshParent();
        String lesson = bookAFreeLesson();
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(main.findViewById(R.id.act_main_class));
        AboutClassActivity classes = TestServer.open(AboutClassActivity.class, TestServer.started(AboutClassActivity.class));
        // Waits until the course page has loaded the booked lesson, so its later reload can be
        // seen.
        TestServer.idleUntil(() -> "进入教室".equals(courseButton(classes)));

        // LiveNewActivity opens the rating this way on the teacher's "classOver".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassCommentActivity.class);
        intent.putExtra("classRoom", lesson);
        ClassCommentActivity rate = TestServer.open(ClassCommentActivity.class, intent);
        ((EditText) rate.findViewById(R.id.act_class_comment_inputContent)).setText("老师讲得很清楚");
        // Submitting with text but no stars only toasts and keeps the screen open.
        TestServer.click(rate.findViewById(R.id.act_class_comment_submit));
        assertEquals("请进行评分", TestServer.latestToast());
        assertFalse(rate.isFinishing());
        ((RatingBar) rate.findViewById(R.id.act_class_comment_ratingBar)).setRating(4);
        TestServer.click(rate.findViewById(R.id.act_class_comment_submit));
        // After four stars, the screen finishes once the server has replied.
        TestServer.idleUntil(rate::isFinishing);

        // The rating ends the lesson: the course page reloads (10009), and its only lesson is used.
        TestServer.idleUntil(() -> "立即续费".equals(courseButton(classes)));
    }

    // ---- helpers ----

    private static LiveFragment liveFragment(FragmentActivity main) {
        // Looks one level down, among the child fragments of each top-level fragment; null until
        // the School pager has built LiveFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof LiveFragment) {
                    return (LiveFragment) child;
                }
            }
        }
        return null;
    }

    /** Main: the School tab (login gate), then its "直播" page, until both lists have come. */
    private static RecyclerView openLiveTab(MainActivity main) {
        // Clicking the School tab first goes through the login gate, so the pager may not exist
        // yet.
        TestServer.click(main.findViewById(R.id.act_main_school));
        TestServer.idleUntil(() -> main.findViewById(R.id.frag_school_viewpager) != null
                && ((ViewPager) main.findViewById(R.id.frag_school_viewpager)).getAdapter() != null);
        ((ViewPager) main.findViewById(R.id.frag_school_viewpager)).setCurrentItem(3);
        TestServer.idleUntil(() -> liveFragment(main) != null && liveFragment(main).getView() != null);
        RecyclerView list = liveFragment(main).getView().findViewById(R.id.frag_live_recyclerView);
        ViewPager pager = liveFragment(main).getView().findViewById(R.id.frag_live_viewPager);
        // Waits for both lists: rows in the bottom list and covers in the pager.
        TestServer.idleUntil(() -> list.getChildCount() > 0 && pager.getAdapter().getCount() > 0);
        return list;
    }

    /** The row of the bottom list of the live tab that shows this title. */
    private static View liveRow(MainActivity main, String title) {
        // Opens the live page only if LiveFragment is not there yet, else reuses its list.
        RecyclerView list = liveFragment(main) == null ? openLiveTab(main)
                : liveFragment(main).getView().findViewById(R.id.frag_live_recyclerView);
        // Only rows the RecyclerView has laid out are its children, so the title must be among the
        // rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.item_live_bottom_title)).getText())) {
                return row;
            }
        }
        // Names the missing title so a failing test shows which row was not found.
        throw new AssertionError("no row " + title);
    }

    /**
     * Reads the chat rows in their on-screen order.
     */
    private static List<String> chatTexts(Activity live) {
        RecyclerView chat = live.findViewById(R.id.act_video_recyclerview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.getChildCount(); i++) {
            texts.add(((TextView) chat.getChildAt(i).findViewById(R.id.item_live_video_msg)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the label of the first pager child that has the course button, or null while none is
     * laid out, so comparisons in idleUntil just stay false.
     */
    private static String courseButton(Activity classes) {
        ViewPager pager = classes.findViewById(R.id.act_about_class_viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView button = pager.getChildAt(i).findViewById(R.id.frag_class_aboutClass);
            if (button != null) {
                return button.getText().toString();
            }
        }
        return null;
    }

    /** Main → 约课 (AboutClassActivity "0") → the booked course's "进入教室" → LiveNewActivity. */
    private LiveNewActivity enterClassroom() {
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(main.findViewById(R.id.act_main_class));
        AboutClassActivity classes = TestServer.open(AboutClassActivity.class, TestServer.started(AboutClassActivity.class));
        // Waits for the booked lesson's "进入教室" button before clicking it.
        TestServer.idleUntil(() -> "进入教室".equals(courseButton(classes)));
        ViewPager pager = classes.findViewById(R.id.act_about_class_viewPager);
        // Clicks the button on the pager's first child and opens the classroom from the Intent
        // that click started.
        TestServer.click(pager.getChildAt(0).findViewById(R.id.frag_class_aboutClass));
        return TestServer.open(LiveNewActivity.class, TestServer.started(LiveNewActivity.class));
    }

    private static void grantCameraAndMicrophone() {
        // Grants both permissions on the whole application, so every classroom opened later in the
        // test finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    private static RtmMessage text(String text) {
        // A client with no listener, made only to build a message carrying the given text.
        RtmMessage message = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "test-teacher-app", null).createMessage();
        message.setText(text);
        return message;
    }

    private static boolean delivered(RtmClient from, String peer, String message) {
        // An array, because the anonymous callback can only change a value held in an effectively
        // final variable.
        boolean[] done = {false};
        from.sendMessageToPeer(peer, text(message), null, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                done[0] = true;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
        // Read right after sendMessageToPeer returns, so it is true only if onSuccess ran during
        // that call; a failure or a later success gives false.
        return done[0];
    }

    private static void command(RtmClient teacher, String student, String type) {
        // Uses the command type as the failure message, so a failing test names the undelivered
        // command.
        assertTrue(type, delivered(teacher, student, "{\"type\":\"" + type + "\"}"));
        // Runs what the classroom posted to the main looper, so the screen has changed before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second RTM client logged in as the teacher; what reaches it is parsed into heard. */
    private RtmClient teacher(String userId, List<JSONObject> heard) {
        RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "test-teacher-app", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                try {
                    // Every message that reaches the teacher must be JSON; anything else fails the
                    // test through the AssertionError.
                    heard.add(new JSONObject(message.getText()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onTokenExpired() {
            }
        });
        // Logs in with a fixed token and no callback, then is kept for logout in tearDown.
        client.login("teacher-token", userId, null);
        teachers.add(client);
        return client;
    }

    private RtmChannel teacherInChannel(String userId, String channelId, List<JSONObject> heard) {
        // The teacher's peer messages go to a discarded list; only messages posted in the channel
        // reach heard.
        RtmChannel channel = teacher(userId, new ArrayList<>()).createChannel(channelId, new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int i) {
            }

            @Override
            public void onAttributesUpdated(List<RtmChannelAttribute> list) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
                try {
                    heard.add(new JSONObject(message.getText()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
            }
        });
        // Joins with no callback; the test sends and checks afterwards without waiting.
        channel.join(null);
        return channel;
    }

    /** A new parent (child 小林) registered through the register actions, logged in through LoginActivity. */
    private static void freshParent() {
        // Fetches an app token first when BaseApp has none yet.
        if (BaseApp.getToken().isEmpty()) {
            TestServer.appToken();
        }
        // "166" plus eight digits: e.g. 123456789012 microseconds plus counter 1 gives
        // 123456789013, which mod 100,000,000 is 56789013, so "16656789013"; %08d pads small
        // remainders, 42 to "00000042".
        String phone = "166" + String.format("%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100_000_000L);
        // Password "123456", a parent name and child 小林; a code other than "200" fails the test.
        String code = TestServer.register(phone, "123456", "林家长", "小林").code;
        assertEquals("200", code);
        // Logs in with the same phone and password just registered.
        TestServer.logIn(phone, "123456");
    }

    /**
     * The free one-lesson course 数学思维免费体验课 ordered and paid through free-pay, and its
     * lesson booked into the first free slot ahead; returns the lesson (course_info_id).
     */
    @SuppressWarnings("unchecked")
    private static String bookAFreeLesson() {
        ApiService api = ApiManager.getApiService();
        String uid = BaseApp.getUserId_2();
        // Orders goods "114"; the reply's data is cast to a map to read its order_id, which is
        // what the suppressed warning covers.
        Map<String, Object> order = (Map<String, Object>) api.addConfirmOrder(new Request().putRequest("order").putType("put-order")
                .put("uid", uid).put("goods_id", "114").complete().toJson()).toBlocking().first().data;
        // Pays the order through free-pay; the reply is only awaited, not checked.
        api.addConfirmOrder(new Request().putRequest("free-pay").put("uid", uid).put("order_id", order.get("order_id"))
                .complete().toJson()).toBlocking().first();
        // The child's courses with is_booking "0"; the first course's lesson is the one booked and
        // returned.
        ClassBean courses = api.getClassDatas(new Request().putRequest("course").putType("get-students-course").put("uid", uid)
                .put("child_id", BaseApp.getChildId()).put("is_booking", "0").complete().toJson()).toBlocking().first().data;
        String lesson = courses.getCourse().get(0).getClass_info().getCourse_info_id();
        TeacherBean teachers = api.getTeacher(new Request().putRequest("course").putType("get-teacher")
                .put("course_info_id", lesson).complete().toJson()).toBlocking().first().data;
        // Tries each teacher in turn, and for each, today and then each of the next 13 days.
        for (TeacherBean.TeachersBean teacher : teachers.getTeachers()) {
            for (int day = 0; day < 14; day++) {
                // LocalDate.toString gives ISO dates such as 2024-05-01, the form sent as
                // datetable.
                ClassTimeBean slots = api.getClassTime(new Request().putRequest("course").putType("teacher-spe-class")
                        .put("tec_uid", teacher.getUid()).put("datetable", LocalDate.now().plusDays(day).toString())
                        .complete().toJson()).toBlocking().first().data;
                // Books the first classroom of the first day that has any, then returns at once,
                // so only one lesson is booked.
                if (!slots.getClassroom().isEmpty()) {
                    String code = api.subClass(new Request().putRequest("course").putType("booking").put("course_info_id", lesson)
                            .put("classroom_id", slots.getClassroom().get(0).getClassroom_id()).put("ext", "test")
                            .complete().toJson()).toBlocking().first().code;
                    assertEquals("200", code);
                    return lesson;
                }
            }
        }
        // Reached only when no teacher has a free classroom in those 14 days.
        throw new AssertionError("no free slot");
    }
}
