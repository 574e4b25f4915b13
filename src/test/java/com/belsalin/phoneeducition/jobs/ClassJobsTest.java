/*
 * Robolectric tests that drive the class-booking screens against the app's TestServer, from
 * booking and cancelling lessons to my teachers, course progress and my reviews. Each test
 * registers a parent through newParent and orders free goods for them, and may book or end lessons
 * directly through ApiService with bookNextLesson and endLesson. It then opens screens, clicks
 * through them and checks their texts or the Intents they start. Navigation is always a click
 * followed by openStarted, which opens the Intent the app recorded. State shared across helpers is
 * the logged-in user cached under "userInfo" in CacheUtils: course() reads its uid, and one test
 * swaps it to act as a second parent.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.activity.AboutTeacherActivity;
import com.belsalin.phoneeducition.activity.AboutTimeActivity;
import com.belsalin.phoneeducition.activity.ClassProgressActivity;
import com.belsalin.phoneeducition.activity.ClassWizardActivity;
import com.belsalin.phoneeducition.activity.CommentActivity;
import com.belsalin.phoneeducition.activity.LiveNewActivity;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.TeacherActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.dialog.AboutClassDialog;
import com.belsalin.phoneeducition.dialog.AboutClassSuccessDialog;
import com.belsalin.phoneeducition.fragment.ClassFragment;
import com.belsalin.phoneeducition.fragment.MineFragment;
import com.belsalin.phoneeducition.fragment.TeacherFragment;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.http.ApiService;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/**
 * Booking and cancelling 1-on-1 classes, my teachers (up to entering
 * the class), course progress and my course reviews. Each test works on a parent it registers,
 * with free courses it orders, so the shared stand-in server's state does not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassJobsTest {
    /**
     * Every helper request goes through this service and blocks on toBlocking().first(), so each
     * API step completes before the next screen action.
     */
    private ApiService api;
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        TestServer.startedBefore();
        TestServer.appToken();
        // Fetched only after the two TestServer calls above have run for this test.
        api = ApiManager.getApiService();
    }

    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    @Test
    public void bookAClassByCourseTeacherWeekdayAndSlot() {
        // One course is ordered, so course(0) and the first card of the booking pager are that
        // course.
        newParent("104");
        // Picked before any screen opens because the day picker below is indexed by this day's
        // position in TimeUtils.getWeekDay(). The test is skipped, not failed, when the teacher
        // has no free slot left this week.
        String day = aDayOfTheWeekWithAFreeSlot("201");
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(main.findViewById(R.id.act_main_class));
        AboutClassActivity about = openStarted(AboutClassActivity.class);
        // A course with nothing booked offers booking on its card's action button.
        assertEquals("预约课程", submitText(page(about, 0)));

        TestServer.click(page(about, 0).getView().findViewById(R.id.frag_class_aboutClass));
        ClassWizardActivity wizard = openStarted(ClassWizardActivity.class);
        TestServer.click(wizard.findViewById(R.id.act_wizard_teacher));
        AboutTeacherActivity teachers = openStarted(AboutTeacherActivity.class);
        View teacher = row(teachers.findViewById(R.id.act_about_teacher_recyclerView), 0);
        assertEquals("王晓雯", text(teacher, R.id.item_about_teacher_name));
        TestServer.click(teacher);
        AboutTimeActivity time = openStarted(AboutTimeActivity.class);
        // Gives the time screen time to load its day list and slots before rows are read.
        TestServer.settle(500);
        RecyclerView slots = time.findViewById(R.id.act_about_time_dateList);
        // The weekday list has one row ahead of the days, so the day at index i of getWeekDay() is
        // row i + 1; for example the third day, index 2, is row 3.
        TestServer.click(row(time.findViewById(R.id.act_about_time_timeList), TimeUtils.getWeekDay().indexOf(day) + 1));
        View slot = row(slots, 0);
        // Read before the click so the dialog's time line can be checked against this slot's
        // start.
        String start = text(slot, R.id.item_about_time_startTime);
        TestServer.click(slot);
        AboutClassDialog confirm = openStarted(AboutClassDialog.class);
        assertEquals("教师:王晓雯", text(confirm.getWindow().getDecorView(), R.id.dialog_about_class_name));
        assertEquals("时间:" + day + " " + start, text(confirm.getWindow().getDecorView(), R.id.dialog_about_class_time));
        TestServer.click(confirm.findViewById(R.id.dialog_about_class_submit));
        // The success dialog appears only after the booking answer arrives, so this polls instead
        // of checking at once.
        TestServer.idleUntil(() -> successDialog() != null);
        TestServer.click(successDialog().findViewById(R.id.dialog_about_class_success_confirm));

        // Confirming the success closes the dialog and both picker screens, returning to the
        // course card.
        assertTrue(confirm.isFinishing() && time.isFinishing() && teachers.isFinishing());
        // The card is refreshed asynchronously; once the lesson is booked its button switches to
        // entering the classroom.
        TestServer.idleUntil(() -> "进入教室".equals(submitText(page(about, 0))));
        assertEquals("王晓雯", text(page(about, 0).getView(), R.id.frag_class_teacherName));
        // The teacher-time text shows the slot as a range that begins at the start time read
        // above.
        assertTrue(text(page(about, 0).getView(), R.id.frag_class_teacherTime).contains(" " + start + "-"));
    }

    @Test
    public void courseCardsBookEnterOrRenew() {
        // Three courses: course 1 gets a booked lesson, course 2 a booked and ended lesson, course
        // 0 stays untouched, giving one card in each state.
        newParent("141", "145", "114");
        bookNextLesson(1);
        // bookNextLesson returns the booked lesson's course_info_id, which endLesson rates so the
        // lesson counts as over.
        endLesson(bookNextLesson(2), "5", "很好");
        AboutClassActivity about = fromMine(R.id.frag_mine_about_class, AboutClassActivity.class);

        assertEquals("预约课程", submitText(page(about, 0)));
        assertEquals("进入教室", submitText(page(about, 1)));
        assertEquals("立即续费", submitText(page(about, 2)));
        TestServer.click(page(about, 1).getView().findViewById(R.id.frag_class_aboutClass));
        Intent live = TestServer.started(LiveNewActivity.class);
        // Entering the classroom passes the course's current course_info_id as the "classRoom"
        // extra.
        assertEquals(course(1).getClass_info().getCourse_info_id(), live.getStringExtra("classRoom"));
        TestServer.click(page(about, 2).getView().findViewById(R.id.frag_class_aboutClass));
        Intent renew = TestServer.started(ShopDetailsActivity.class);
        // Renewal opens the goods page of the course ordered third, so its goods id is the third
        // id passed to newParent.
        assertEquals("114", renew.getStringExtra("goodId"));
    }

    @Test
    public void aTakenSlotOrACancelBooksNothing() {
        newParent("146");
        // Lesson and teacher come from the API here, skipping the course and teacher screens.
        String lesson = course(0).getClass_info().getCourse_info_id();
        String teacher = firstTeacher(lesson);
        String day = aDayOfTheWeekWithAFreeSlot(teacher);
        // The time screen is opened directly with the extras the teacher screen would pass.
        AboutTimeActivity time = TestServer.open(AboutTimeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutTimeActivity.class)
                .putExtra("tec_uid", teacher).putExtra("name", "老师").putExtra("classId", lesson));
        TestServer.settle(500);
        TestServer.click(row(time.findViewById(R.id.act_about_time_timeList), TimeUtils.getWeekDay().indexOf(day) + 1));
        TestServer.click(row(time.findViewById(R.id.act_about_time_dateList), 0));
        // The dialog's Intent is only recorded, not opened, so the same slot can be shown twice
        // below.
        Intent slot = TestServer.started(AboutClassDialog.class);

        // First showing: cancelling closes the dialog and books nothing, so the course still has
        // no teacher.
        AboutClassDialog cancelled = TestServer.open(AboutClassDialog.class, slot);
        TestServer.click(cancelled.findViewById(R.id.dialog_about_class_cancel));
        assertTrue(cancelled.isFinishing());
        assertNull(course(0).getTeacher());

        // another parent takes the slot first
        UserBean me = (UserBean) CacheUtils.get("userInfo");
        // newParent logs the new parent in, replacing the cached user, so course(0) below reads
        // the second parent's course.
        newParent("146");
        // The second parent books the same classroom_id through the API before the first one
        // submits.
        assertEquals("200", api.subClass(new Request().putRequest("course").putType("booking")
                .put("course_info_id", course(0).getClass_info().getCourse_info_id())
                .put("classroom_id", slot.getStringExtra("classroomId")).put("ext", "test").complete().toJson())
                .toBlocking().first().code);
        // Restores the first parent so the dialog submits as them and course(0) reads their card
        // again.
        CacheUtils.put("userInfo", me);
        AboutClassDialog late = TestServer.open(AboutClassDialog.class, slot);
        TestServer.click(late.findViewById(R.id.dialog_about_class_submit));
        // The server refuses the taken slot and the app only shows its message as a toast.
        TestServer.idleUntil(() -> "该时间段已被预约，请选择其他时间".equals(TestServer.latestToast()));
        assertNull(successDialog());
        // A refused booking leaves the dialog open so another time can be picked.
        assertFalse(late.isFinishing());
        assertNull(course(0).getTeacher());
    }

    @Test
    public void cancelABooking() {
        newParent("152");
        bookNextLesson(0);
        // The cancel entry on Mine opens the same booking screen, listing only booked courses.
        AboutClassActivity booked = fromMine(R.id.frag_mine_cancel_class, AboutClassActivity.class);
        assertEquals("取消预约", submitText(page(booked, 0)));
        assertEquals(course(0).getTeacher().getRealname(), text(page(booked, 0).getView(), R.id.frag_class_teacherName));

        TestServer.click(page(booked, 0).getView().findViewById(R.id.frag_class_aboutClass));
        ViewPager pager = booked.findViewById(R.id.act_about_class_viewPager);
        // Cancelling the only booking empties the pager once the list reloads.
        TestServer.idleUntil(() -> pager.getAdapter().getCount() == 0);
        AboutClassActivity toBook = fromMine(R.id.frag_mine_about_class, AboutClassActivity.class);
        // The cancelled course is offered for booking again.
        assertEquals("预约课程", submitText(page(toBook, 0)));
    }

    @Test
    public void myTeachersAndEnteringABookedClass() {
        newParent("104");
        // Books and ends the first lesson, then books the next lesson of the same course, so one
        // course yields two teacher pages.
        String ended = bookNextLesson(0);
        endLesson(ended, "4", "不错");
        String booked = bookNextLesson(0);
        TeacherActivity teachers = fromMine(R.id.frag_mine_teacher, TeacherActivity.class);
        ViewPager pager = teachers.findViewById(R.id.act_teacher_viewPager);
        // One page per lesson that has a teacher: the booked one and the ended one.
        TestServer.idleUntil(() -> pager.getAdapter().getCount() == 2);
        View first = teacherPage(pager, 0).getView();
        assertEquals("王晓雯", text(first, R.id.frag_teacher_name));
        assertEquals("古诗文启蒙精讲", text(first, R.id.frag_teacher_title));
        assertEquals("1/3课时", text(first, R.id.frag_teacher_classTime));
        assertEquals("已预约", text(first, R.id.frag_teacher_hint));
        // The ended lesson's page comes after the booked one.
        assertEquals("已下课", text(teacherPage(pager, 1).getView(), R.id.frag_teacher_hint));

        TestServer.click(first.findViewById(R.id.frag_teacher_hint));
        Intent live = TestServer.started(LiveNewActivity.class);
        // booked holds the course_info_id course(0) had when the second lesson was booked, so the
        // classroom is that lesson's.
        assertEquals(booked, live.getStringExtra("classRoom"));
        assertEquals("201", live.getStringExtra("teacherUid"));
        // Only the first ten characters are compared, the length of the "classroom_" prefix; the
        // rest of the channel is not checked.
        assertEquals("classroom_", live.getStringExtra("channel").substring(0, 10));
    }

    @Test
    public void aFinishedClassCannotBeEntered() {
        newParent("114");
        // The single lesson is booked and ended, so the teacher list has one page only.
        endLesson(bookNextLesson(0), "3", "一般");
        TeacherActivity teachers = fromMine(R.id.frag_mine_teacher, TeacherActivity.class);
        ViewPager pager = teachers.findViewById(R.id.act_teacher_viewPager);
        TestServer.idleUntil(() -> pager.getAdapter().getCount() == 1);
        View finished = teacherPage(pager, 0).getView();
        assertEquals("已下课", text(finished, R.id.frag_teacher_hint));

        TestServer.click(finished.findViewById(R.id.frag_teacher_hint));
        // Waits long enough for any toast or start to happen before checking that none did.
        TestServer.settle(500);
        assertNull(TestServer.latestToast());
        // An ended lesson's hint neither starts the live classroom nor shows a message.
        assertFalse(TestServer.startedActivities(teachers).contains(LiveNewActivity.class.getName()));
    }

    @Test
    public void courseProgressWithItsLessons() {
        newParent("111");
        // One lesson is booked but none finished, which the course row counts as 0 of 4.
        bookNextLesson(0);
        ClassProgressActivity progress = fromMine(R.id.frag_mine_progress, ClassProgressActivity.class);
        RecyclerView courses = progress.findViewById(R.id.class_progress_recyclerview);
        View course = row(courses, 0);
        assertEquals("英文绘本精读", text(course, R.id.course_name));
        assertEquals("0/4", text(course, R.id.course_num));

        TestServer.click(course.findViewById(R.id.item_class_drop_down));
        // Expanding the row fetches its lessons; the nested list is looked up anew on each poll
        // because the row is rebound when they arrive.
        TestServer.idleUntil(() -> lessons(courses, 0).getAdapter().getItemCount() == 4);
        RecyclerView lessons = lessons(courses, 0);
        assertEquals(View.VISIBLE, row(courses, 0).findViewById(R.id.item_class_child_smrefresh).getVisibility());
        // Only the first lesson is booked; the next one offers booking.
        assertEquals("已预约", text(row(lessons, 0), R.id.item_class_status));
        assertEquals("去预约", text(row(lessons, 1), R.id.item_class_status));
        TestServer.click(row(lessons, 1).findViewById(R.id.item_class_status));
        Intent book = TestServer.started(AboutClassActivity.class);
        assertEquals(AboutClassActivity.class.getName(), book.getComponent().getClassName());
        // The lesson's booking link opens the booking screen with is_booking "0", as the Mine
        // booking entry is expected to.
        assertEquals("0", book.getStringExtra("is_booking"));
    }

    @Test
    public void myCourseReviewsByCourse() {
        // Two courses, each with one rated lesson, give two course chips.
        newParent("104", "109");
        endLesson(bookNextLesson(0), "5", "古诗讲得生动");
        endLesson(bookNextLesson(1), "4", "孩子很喜欢尤克里里");
        CommentActivity comments = fromMine(R.id.frag_mine_evaluation, CommentActivity.class);
        RecyclerView chips = comments.findViewById(R.id.act_comment_class_recyclerView);
        RecyclerView list = comments.findViewById(R.id.act_comment_recyclerView);
        // The first chip's course is shown first, so the first review is that course's.
        assertEquals("古诗讲得生动", text(row(list, 0), R.id.item_comment_content));
        assertEquals(2, chips.getAdapter().getItemCount());

        // Picking the second chip reloads the list with that course's reviews only.
        TestServer.click(row(chips, 1));
        TestServer.idleUntil(() -> "孩子很喜欢尤克里里".equals(text(row(list, 0), R.id.item_comment_content)));
        View review = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("第1课时", text(review, R.id.item_comment_classTime));
        // The rating bar shows the score given to endLesson; 0.01 allows for float rounding.
        assertEquals(4f, ((RatingBar) review.findViewById(R.id.item_comment_ratingBar)).getRating(), 0.01);
    }

    @Test
    public void moreThanFourCoursesFoldUnderTheMoreArrow() {
        // Five courses are ordered and none is rated; the chip row still lists one chip per
        // course, folded to four.
        newParent("104", "105", "109", "111", "114");
        CommentActivity comments = fromMine(R.id.frag_mine_evaluation, CommentActivity.class);
        RecyclerView chips = comments.findViewById(R.id.act_comment_class_recyclerView);
        View more = comments.findViewById(R.id.act_comment_class_more);
        // The chip list loads asynchronously, so its folded count is awaited.
        TestServer.idleUntil(() -> chips.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, more.getVisibility());

        // The more arrow toggles: the first click shows all five chips, the second folds back to
        // four.
        TestServer.click(more);
        assertEquals(5, chips.getAdapter().getItemCount());
        TestServer.click(more);
        assertEquals(4, chips.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Opens the activity of the type that the app last started, with the Intent it was started with. */
    private <T extends Activity> T openStarted(Class<T> type) {
        // Because the recorded Intent is reused, the extras the app put on it reach the opened
        // screen as they would on a device.
        return TestServer.open(type, TestServer.started(type));
    }

    /**
     * Scans every dialog Robolectric has shown for a still-showing AboutClassSuccessDialog; null
     * when there is none, which both the idleUntil conditions and assertNull rely on.
     */
    private static Dialog successDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AboutClassSuccessDialog && d.isShowing()) return d;
        }
        return null;
    }

    /** Main → the Mine tab → the entry → the screen it started. */
    private <T extends Activity> T fromMine(int entry, Class<T> type) {
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(main.findViewById(R.id.act_main_mine));
        MineFragment mine = null;
        // Any MineFragment found is kept; if several are attached the last one listed is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        // Fails here, not with a null pointer later, when the Mine tab was never attached.
        assertNotNull(mine);
        TestServer.click(mine.getView().findViewById(entry));
        return openStarted(type);
    }

    /**
     * The card's action button, whose label tells the course's state: book, enter, cancel or
     * renew.
     */
    private static String submitText(ClassFragment page) {
        return text(page.getView(), R.id.frag_class_aboutClass);
    }

    /**
     * Throws a ClassCastException when the view under the id is not a TextView, so each id here
     * must name a text view.
     */
    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the pager holds index + 1 pages and that page's fragment has its view, so
     * callers can read it at once.
     */
    private static ClassFragment page(AboutClassActivity about, int index) {
        ViewPager pager = about.findViewById(R.id.act_about_class_viewPager);
        TestServer.idleUntil(() -> pager.getAdapter().getCount() > index && pageAt(pager, index) != null);
        return (ClassFragment) pageAt(pager, index);
    }

    private static TeacherFragment teacherPage(ViewPager pager, int index) {
        // Same wait as page(), for the teacher pager.
        TestServer.idleUntil(() -> pager.getAdapter().getCount() > index && pageAt(pager, index) != null);
        return (TeacherFragment) pageAt(pager, index);
    }

    /**
     * Asks the pager's adapter for the fragment at index; null until its view exists, so the
     * polling callers keep idling until it does.
     */
    private static Fragment pageAt(ViewPager pager, int index) {
        Object f = pager.getAdapter().instantiateItem(pager, index);
        return ((Fragment) f).getView() != null ? (Fragment) f : null;
    }

    /** The lesson list inside the course row (bound anew when the lessons arrive). */
    private static RecyclerView lessons(RecyclerView courses, int index) {
        // The course row is fetched again through row(), since its nested lesson list is bound
        // anew once lessons arrive.
        return row(courses, index).findViewById(R.id.item_class_child);
    }

    /**
     * Waits for the adapter to hold the row, then measures the list 1080 wide and up to 20000 high
     * and lays it out so RecyclerView binds view holders; without the layout
     * findViewHolderForAdapterPosition gives null. Rows beyond that height get no holder and fail
     * the assertion.
     */
    private static View row(RecyclerView list, int index) {
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > index);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, holder);
        return holder.itemView;
    }

    /** Registers a fresh parent, logs them in as RegisterActivity does, and orders them the free courses. */
    private void newParent(String... freeGoods) {
        // TestServer.newParent registers and logs the parent in; only the uid is kept for
        // ordering.
        String uid = TestServer.newParent(17100000000L, "约课家长", "小约").getUserinfo().getUid();
        for (String goods : freeGoods) {
            // Each goods is bought in two calls: put-order creates the order, then free-pay pays
            // it with the returned order_id.
            BaseModel order = api.addConfirmOrder(new Request().putRequest("order").putType("put-order")
                    .put("uid", uid).put("goods_id", goods).complete().toJson()).toBlocking().first();
            // data is read through Gson's JSON tree, so order_id is found whatever class data was
            // parsed into.
            String orderId = gson.toJsonTree(order.data).getAsJsonObject().get("order_id").getAsString();
            BaseModel paid = api.addConfirmOrder(new Request().putRequest("free-pay")
                    .put("uid", uid).put("order_id", orderId).complete().toJson()).toBlocking().first();
            // The server's message becomes the failure text when a payment does not answer "200".
            assertEquals(paid.message, "200", paid.code);
        }
    }

    /** The logged-in parent's course card, as the server answers get-students-course. */
    private ClassBean.CourseBean course(int index) {
        // The uid comes from the cached user, so this always reads the card of whoever is logged
        // in now, and each call asks the server afresh.
        return api.getClassDatas(new Request().putRequest("course").putType("get-students-course")
                .put("uid", ((UserBean) CacheUtils.get("userInfo")).getUserinfo().getUid())
                .put("child_id", "").put("is_booking", "0").complete().toJson()).toBlocking().first().data.getCourse().get(index);
    }

    private String firstTeacher(String lesson) {
        // The course's first listed teacher, the same teacher bookNextLesson books with.
        return api.getTeacher(new Request().putRequest("course").putType("get-teacher").put("course_info_id", lesson)
                .complete().toJson()).toBlocking().first().data.getTeachers().get(0).getUid();
    }

    private List<ClassTimeBean.ClassroomBean> freeSlots(String teacher, String day) {
        // The slots the server lists for this teacher on the given datetable day, which may be
        // empty.
        return api.getClassTime(new Request().putRequest("course").putType("teacher-spe-class").put("tec_uid", teacher)
                .put("datetable", day).complete().toJson()).toBlocking().first().data.getClassroom();
    }

    /**
     * The last day of the week the booking screen shows on which the teacher still has a free slot
     * (a later day than today unless today is Sunday: no slot can start while the test runs).
     */
    private String aDayOfTheWeekWithAFreeSlot(String teacher) {
        List<String> week = TimeUtils.getWeekDay();
        // Walks the week from its last day back, so the latest day with a slot is chosen, leaving
        // the most time before the slot starts.
        for (int i = week.size() - 1; i >= 0; i--) {
            if (!freeSlots(teacher, week.get(i)).isEmpty()) return week.get(i);
        }
        // assumeTrue(false) marks the test as skipped; the return below is only there for the
        // compiler.
        assumeTrue("no free slot left this week", false);
        return null;
    }

    /** Books the next lesson of the parent's course (its index) into its first teacher's first free slot from tomorrow on, as the booking screens do; its id. */
    private String bookNextLesson(int course) {
        // The lesson id is read before booking, so the id returned is the lesson this call booked.
        String lesson = course(course).getClass_info().getCourse_info_id();
        String teacher = firstTeacher(lesson);
        // Days 1 to 6 after today, as ISO dates such as 2024-05-08 from LocalDate.toString();
        // today is skipped so no slot can already have begun.
        for (int d = 1; d < 7; d++) {
            List<ClassTimeBean.ClassroomBean> free = freeSlots(teacher, LocalDate.now().plusDays(d).toString());
            if (!free.isEmpty()) {
                BaseModel booked = api.subClass(new Request().putRequest("course").putType("booking")
                        .put("course_info_id", lesson).put("classroom_id", free.get(0).getClassroom_id())
                        .put("ext", "test").complete().toJson()).toBlocking().first();
                assertEquals(booked.message, "200", booked.code);
                return lesson;
            }
        }
        // Reached only when none of the six days has a free slot for the teacher.
        throw new AssertionError("no free slot");
    }

    /** Rates the lesson as ClassCommentActivity does at the class's end; the lesson is then over. */
    private void endLesson(String lesson, String score, String content) {
        // total carries the score and content the review text, both shown later on the reviews
        // screen.
        BaseModel rated = api.addClassComment(new Request().putRequest("comment").putType("comment-to-course")
                .put("course_info_id", lesson).put("content", content).put("total", score).complete().toJson())
                .toBlocking().first();
        assertEquals(rated.message, "200", rated.code);
    }
}
