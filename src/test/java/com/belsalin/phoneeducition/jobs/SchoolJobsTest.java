/*
 * Robolectric tests of the School tab, the video player, and the teacher profile, all run against
 * the fixture server's data. Each flow starts either from MainActivity with the School tab
 * selected or by opening VideoPlayActivity with series_id and video_id extras. Taps go through
 * TestServer.click, and asynchronous loads are awaited with idleUntil conditions. Navigation is
 * checked by popping the next started Intent from Robolectric's shadow of the activity and
 * comparing its class and extras; where the flow continues, the target is opened with that same
 * Intent.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.TeacherInformationActivity;
import com.belsalin.phoneeducition.activity.VideoPlayActivity;
import com.belsalin.phoneeducition.activity.VipSchoolActivity;
import com.belsalin.phoneeducition.dialog.SharePlatformDialog;
import com.belsalin.phoneeducition.dialog.VideoCollectionDialog;
import com.belsalin.phoneeducition.fragment.InformationClassFragment;
import com.belsalin.phoneeducition.fragment.InformationFragment;
import com.belsalin.phoneeducition.fragment.InformationLectureFragment;
import com.belsalin.phoneeducition.fragment.LectureFragment;
import com.belsalin.phoneeducition.fragment.NewSchoolFragment;
import com.belsalin.phoneeducition.fragment.SchoolFragment;
import com.belsalin.phoneeducition.fragment.VipSchoolFragment;
import com.belsalin.phoneeducition.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JzvdStd;

/**
 * The School tab's recorded content, watching a video and switching episodes,
 * commenting, following the teacher, sharing to WeChat and the teacher's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobsTest {
    /**
     * Starts the fixture server and empties the cache before each test; tests that need a login do
     * it themselves.
     */
    @Before
    public void setUp() {
        TestServer.start();
        CacheUtils.removeAll();
    }

    /**
     * Closes whatever TestServer opened during the test.
     */
    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    /** VIP picks, VIP more, course series and lectures, each leading to the player. */
    @Test
    public void theSchoolTabListsVipPicksSeriesAndLecturesAndOpensThePlayer() {
        // getNextStartedActivity removes each Intent as it is read, so the player checks below
        // must run in the same order as the taps that started the player.
        MainActivity main = openSchoolTab();
        SchoolFragment school = fragment(main.getSupportFragmentManager(), SchoolFragment.class);

        // VipSchoolFragment is a child of SchoolFragment, so it is looked up through the child
        // fragment manager.
        View vip = fragment(school.getChildFragmentManager(), VipSchoolFragment.class).getView();
        ViewPager top = vip.findViewById(R.id.frag_vip_school_viewPager);
        RecyclerView grid = vip.findViewById(R.id.frag_vip_school_recyclerView);
        // Waits until both the top pager and the grid have created views, since each is filled
        // asynchronously.
        TestServer.idleUntil(() -> top.getChildCount() > 0 && grid.getChildCount() > 0);
        View firstPick = top.getChildAt(0);
        assertEquals("小学阅读理解十讲", text(firstPick, R.id.frag_vip_item_title));
        // Paging forward and back again must leave the first indicator checked and the second
        // unchecked.
        top.setCurrentItem(1);
        top.setCurrentItem(0);
        assertTrue(((RadioButton) vip.findViewById(R.id.frag_vip_school_radioButton1)).isChecked());
        assertFalse(((RadioButton) vip.findViewById(R.id.frag_vip_school_radioButton2)).isChecked());
        TestServer.click(firstPick);
        // The first pick must start the player for series 1 at video 0. The first grid row must
        // start it for series 0 at video 1.
        assertPlayerStarted(main, "1", "0");
        assertEquals("小学阅读理解十讲 第1讲", text(grid.getChildAt(0), R.id.item_vip_school_title));
        TestServer.click(grid.getChildAt(0));
        assertPlayerStarted(main, "0", "1");

        TestServer.click(vip.findViewById(R.id.frag_vip_school_more));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(VipSchoolActivity.class.getName(), more.getComponent().getClassName());
        // The VIP more screen is opened with the exact Intent the more button started.
        VipSchoolActivity vipMore = TestServer.open(VipSchoolActivity.class, more);
        RecyclerView latest = vipMore.findViewById(R.id.frag_lecture_recyclerView);
        TestServer.idleUntil(() -> latest.getChildCount() > 0);
        TestServer.click(latest.getChildAt(0));
        // Passing null for videoId accepts any non-empty video id, because this row's id is not
        // pinned by the test.
        assertPlayerStarted(vipMore, "0", null);

        // Tabs are chosen by their title text, and the fragment behind each tab is then found by
        // its class.
        clickTab(main.findViewById(R.id.frag_school_tablayout), "课程");
        RecyclerView series = list(fragment(school.getChildFragmentManager(), NewSchoolFragment.class),
                R.id.frag_lecture_recyclerView);
        assertEquals("小学阅读理解十讲", text(series.getChildAt(0), R.id.item_class_new_title));
        TestServer.click(series.getChildAt(0));
        assertPlayerStarted(main, "1", "0");

        clickTab(main.findViewById(R.id.frag_school_tablayout), "讲座");
        RecyclerView lectures = list(fragment(school.getChildFragmentManager(), LectureFragment.class),
                R.id.frag_lecture_recyclerView);
        assertEquals("家长如何陪孩子读一本书", text(lectures.getChildAt(0), R.id.item_lecture_title));
        TestServer.click(lectures.getChildAt(0));
        assertPlayerStarted(main, "0", "37");
    }

    /** A series' first video plays with its details and comments; another episode replaces it. */
    @Test
    public void aSeriesVideoPlaysWithItsCommentsAndTheAnthologySwitchesEpisode() {
        VideoPlayActivity play = openVideo("1", "0");
        JzvdStd player = play.findViewById(R.id.jz_video);
        RecyclerView comments = play.findViewById(R.id.act_video_recyclerview);
        TestServer.idleUntil(() -> player.jzDataSource != null && comments.getChildCount() == 3);

        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/seed/video/1.mp4"));
        assertEquals("#阅读# #写作# ", text(play, R.id.act_video_lab));
        assertEquals("王晓雯", text(play, R.id.act_video_teacher_name));
        assertEquals("语文高级教师", text(play, R.id.act_video_affiliation));
        assertEquals("讲得很清楚，孩子看了两遍！", text(comments.getChildAt(0), R.id.item_video_comment_content));

        TestServer.click(play.findViewById(R.id.act_video_anthology));
        // The episode dialog is found under the tag dialog. The cast fails if a different fragment
        // holds that tag.
        VideoCollectionDialog anthology = (VideoCollectionDialog) play.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView episodes = anthology.getDialog().findViewById(R.id.dialog_video_collection_recyclerview);
        // Waits for the 3 episode rows. The current marker must be visible only on the first row,
        // the one now playing.
        TestServer.idleUntil(() -> episodes.getChildCount() == 3);
        assertEquals(View.VISIBLE, episodes.getChildAt(0).findViewById(R.id.video_current).getVisibility());
        assertEquals(View.GONE, episodes.getChildAt(1).findViewById(R.id.video_current).getVisibility());
        TestServer.click(episodes.getChildAt(1).findViewById(R.id.item_collection));

        // The dialog must already be gone right after the tap, before anything is awaited.
        assertNull(play.getSupportFragmentManager().findFragmentByTag("dialog"));
        // Switching is complete only when the title, the video URL, and the now-empty comment list
        // all reflect episode 2.
        TestServer.idleUntil(() -> text(play, R.id.act_video_name).equals("小学阅读理解十讲 第2讲")
                && player.jzDataSource.getCurrentUrl().toString().endsWith("/files/seed/video/2.mp4")
                && comments.getChildCount() == 0);
    }

    /** A posted comment clears the box and heads the reloaded list. */
    @Test
    public void aPostedCommentAppearsFirstInTheList() {
        VideoPlayActivity play = openVideo("0", "43");
        // nanoTime makes the text unique, so only this run's comment can match the first row.
        String comment = "讲得真好 " + System.nanoTime();
        EditText box = play.findViewById(R.id.act_video_edittext);
        box.setText(comment);
        TestServer.click(play.findViewById(R.id.act_video_push));

        RecyclerView comments = play.findViewById(R.id.act_video_recyclerview);
        // Posting must clear the box, and the reloaded list must start with the new comment.
        TestServer.idleUntil(() -> box.length() == 0 && comments.getChildCount() > 0
                && comment.equals(text(comments.getChildAt(0), R.id.item_video_comment_content)));
    }

    /** An empty comment, or a comment or share before the video info arrived, is refused. */
    @Test
    public void commentAndShareNeedTextAndTheVideoInfo() {
        VideoPlayActivity play = openVideo("0", "1");
        // With an empty box, the push tap must produce the same toast text as when video info is
        // missing.
        TestServer.click(play.findViewById(R.id.act_video_push));
        assertEquals("获取视频信息失败", TestServer.latestToast());

        // Video id 99999 makes the player show the not-found toast, which the test waits for
        // before going on.
        VideoPlayActivity missing = TestServer.open(VideoPlayActivity.class, playerIntent("0", "99999"));
        TestServer.idleUntil(() -> "视频不存在".equals(TestServer.latestToast()));
        ((EditText) missing.findViewById(R.id.act_video_edittext)).setText("好课");
        TestServer.click(missing.findViewById(R.id.act_video_push));
        assertEquals("获取视频信息失败", TestServer.latestToast());
        // With no video info loaded, share, anthology, avatar and follow must each refuse with the
        // same toast. None of them may add a fragment under the tag dialog.
        for (int tap : new int[]{R.id.act_video_share, R.id.act_video_anthology, R.id.act_video_avatar, R.id.act_video_follow}) {
            TestServer.click(missing.findViewById(tap));
            assertEquals("获取视频信息失败", TestServer.latestToast());
        }
        assertNull(missing.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** Following sends the teacher's uid (as userinfo/get-userinfo) and marks the button. */
    @Test
    public void followingTheTeacherMarksTheButton() {
        VideoPlayActivity play = openVideo("0", "1");
        TextView follow = play.findViewById(R.id.act_video_follow);
        // The follow button must not show the followed label at first; after the tap, the test
        // waits until it does.
        assertNotEquals("已关注", follow.getText().toString());
        TestServer.click(follow);
        TestServer.idleUntil(() -> "已关注".equals(follow.getText().toString()));
    }

    /** Both WeChat targets build the SDK's request; with no WeChat app the user is told so. */
    @Test
    public void sharingToWeChatSaysWeChatIsNotInstalled() {
        VideoPlayActivity play = openVideo("0", "1");
        int[] targets = {R.id.dialog_share_platform_wechat, R.id.dialog_share_platform_moments};
        // Each pass opens a fresh share dialog, because the tap on a target dismisses the previous
        // one at once, as the null check after the tap requires.
        for (int target : targets) {
            TestServer.click(play.findViewById(R.id.act_video_share));
            SharePlatformDialog share = (SharePlatformDialog) play.getSupportFragmentManager().findFragmentByTag("dialog");
            assertNotNull(share);
            TestServer.click(share.getDialog().findViewById(target));
            assertEquals("您还没有安装微信", TestServer.latestToast());
            assertNull(play.getSupportFragmentManager().findFragmentByTag("dialog"));
        }
    }

    /** The teacher's profile from the player's avatar, with videos, series and lectures. */
    @Test
    public void theTeacherProfileShowsVideosSeriesAndLectures() {
        VideoPlayActivity play = openVideo("0", "1");
        TestServer.click(play.findViewById(R.id.act_video_avatar));
        // The avatar tap must start the profile with teacherId 201, and the profile is opened with
        // that same Intent.
        Intent profile = shadowOf(play).getNextStartedActivity();
        assertEquals("201", profile.getStringExtra("teacherId"));
        TeacherInformationActivity teacher = TestServer.open(TeacherInformationActivity.class, profile);

        // Waits for the teacher's name before checking the company line and the video count shown
        // in the header.
        TestServer.idleUntil(() -> text(teacher, R.id.act_information_name).equals("王晓雯"));
        assertEquals("贝思林教育旗舰店 语文高级教师", text(teacher, R.id.act_information_company));
        assertEquals("8", text(teacher, R.id.act_information_videoNum));

        RecyclerView videos = list(fragment(teacher.getSupportFragmentManager(), InformationFragment.class),
                R.id.frag_information_recyclerView);
        // The profile's video list must hold 3 items, and its first row must start series 0 at
        // video 3.
        assertEquals(3, videos.getAdapter().getItemCount());
        TestServer.click(videos.getChildAt(0));
        assertPlayerStarted(teacher, "0", "3");

        clickTab(teacher.findViewById(R.id.act_information_tablayout), "课程");
        RecyclerView series = list(fragment(teacher.getSupportFragmentManager(), InformationClassFragment.class),
                R.id.frag_information_recyclerView);
        // The series tab must hold 2 items, and its first row must open series 1 at video 0.
        assertEquals(2, series.getAdapter().getItemCount());
        TestServer.click(series.getChildAt(0));
        assertPlayerStarted(teacher, "1", "0");

        clickTab(teacher.findViewById(R.id.act_information_tablayout), "讲座");
        RecyclerView lectures = list(fragment(teacher.getSupportFragmentManager(), InformationLectureFragment.class),
                R.id.frag_information_recyclerView);
        assertEquals(2, lectures.getAdapter().getItemCount());
        // The second lecture, at index 1, must start series 0 at video 43.
        TestServer.click(lectures.getChildAt(1));
        assertPlayerStarted(teacher, "0", "43");
    }

    // ---- helpers ----

    /** Logs in, starts the app and opens the School tab (login-gated). */
    private MainActivity openSchoolTab() {
        // Both cache flags are set before MainActivity is created, and the user is logged in first
        // because the School tab requires a login.
        CacheUtils.put("FirstStartApp", "1");
        CacheUtils.put("STATEMENT", "1");
        TestServer.logIn();
        // MainActivity is opened with a null Intent.
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(main.findViewById(R.id.act_main_school));
        return main;
    }

    private static Intent playerIntent(String seriesId, String videoId) {
        // Builds an explicit Intent with both ids as String extras, which is the form read back
        // through getStringExtra in the player checks.
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("series_id", seriesId).putExtra("video_id", videoId);
    }

    /** Opens the player as VideoPlayActivity.invoke does and waits for the video's details. */
    private VideoPlayActivity openVideo(String seriesId, String videoId) {
        CacheUtils.put("FirstStartApp", "1");
        TestServer.logIn();
        VideoPlayActivity play = TestServer.open(VideoPlayActivity.class, playerIntent(seriesId, videoId));
        // The player counts as ready once its title is non-empty, meaning the video's details have
        // arrived.
        TestServer.idleUntil(() -> text(play, R.id.act_video_name).length() > 0);
        return play;
    }

    private static void assertPlayerStarted(Activity from, String seriesId, String videoId) {
        // Pops the next Intent that from started; a null Intent means nothing was started, and the
        // test fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(seriesId, intent.getStringExtra("series_id"));
        if (videoId != null) {
            assertEquals(videoId, intent.getStringExtra("video_id"));
        } else {
            // When videoId is null, any non-empty id passes; a missing extra would throw
            // NullPointerException here.
            assertFalse(intent.getStringExtra("video_id").isEmpty());
        }
    }

    /**
     * Searches only the fragments attached directly to manager and returns the first instance of
     * type; nested fragments need their parent's child manager. It throws AssertionError if none
     * is attached.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The fragment's list, once it shows rows. */
    private static RecyclerView list(Fragment fragment, int id) {
        // Waits until the list has created at least one row, so callers can read or tap child 0
        // straight away.
        RecyclerView list = fragment.getView().findViewById(id);
        TestServer.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static void clickTab(ViewGroup tabLayout, String title) {
        // The tab layout's first child is taken as the strip of tab views. contentEquals compares
        // each tab's CharSequence text with the title, and the first match is tapped.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (title.contentEquals(((TextView) strip.getChildAt(i)).getText())) {
                TestServer.click(strip.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * This overload takes an activity so callers can pass one without going through its decor
     * view; a missing id or a view that is not a TextView throws.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
