/*
 * Robolectric tests that open screens, fragments and dialogs directly and check that each shows
 * its content. Screens with a static invoke are started from a bare Host activity; the Intent that
 * invoke produced is then fetched and used to open the target, so the extras set by invoke are
 * what the screen receives. Other screens are opened with an empty Intent. Most checks lay out a
 * list or read a view's text, tap through TestServer.click, and finish by tapping the screen's
 * back control and asserting that the activity is finishing.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.GameActivity;
import com.belsalin.phoneeducition.activity.MemberOpenedSuccessActivity;
import com.belsalin.phoneeducition.activity.OpenVideoVipActivity;
import com.belsalin.phoneeducition.activity.PaymenOrderActivity;
import com.belsalin.phoneeducition.activity.PerfectActivity;
import com.belsalin.phoneeducition.activity.PostersActivity;
import com.belsalin.phoneeducition.activity.VerifiedResultActivity;
import com.belsalin.phoneeducition.activity.VersionMessageActivity;
import com.belsalin.phoneeducition.activity.groupbuy.GroupbuyDetailsActivity;
import com.belsalin.phoneeducition.activity.groupbuy.GroupbuyPayStatusActivity;
import com.belsalin.phoneeducition.activity.groupbuy.GroupbuyPaySuccessActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInMainActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInMechanismActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInPersonalActivity;
import com.belsalin.phoneeducition.activity.order.OrderPayActivity;
import com.belsalin.phoneeducition.activity.promoter.PromoterArticleCategoryActivity;
import com.belsalin.phoneeducition.activity.promoter.PromoterMaterialShareActivity;
import com.belsalin.phoneeducition.activity.promoter.PromoterPosterShareActivity;
import com.belsalin.phoneeducition.adapter.SpecialCoursesAdapter;
import com.belsalin.phoneeducition.adapter.classprogress.MyAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.ShopDetailsBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.dialog.ShareDialog;
import com.belsalin.phoneeducition.fragment.SpecialCoursesFragment;
import com.belsalin.phoneeducition.fragment.groupbuy.CollageFragment;
import com.belsalin.phoneeducition.fragment.groupbuy.FighTogetherFragment;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screens, fragments and dialogs that nothing starts open as their own invoke or
 * arguments say and show their content.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
    /** A plain screen to start the orphans' invoke from and to host the fragments. */
    public static class Host extends BaseActivity<BasePresenter> {
        /**
         * Gives Host an empty FrameLayout as its content, so it can start without any app layout;
         * fragments are later added to android.R.id.content, the container that holds this frame.
         */
        @Override
        protected void setBeforeLayout() {
            setContentView(new android.widget.FrameLayout(this));
        }

        /**
         * Host has no views to bind, so there is nothing to initialise.
         */
        @Override
        protected void initView() {
        }

        /**
         * Host loads nothing, so it is given no presenter.
         */
        @Override
        protected BasePresenter createPresenter() {
            return null;
        }
    }

    /**
     * Before each test the fixture server is started, the cache is emptied, and then the app token
     * is requested, in that order.
     */
    @Before
    public void setUp() {
        TestServer.start();
        CacheUtils.removeAll();
        TestServer.appToken();
    }

    /**
     * Closes whatever TestServer opened during the test.
     */
    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    /**
     * Starts the activity with an Intent that carries no extras; used for screens whose tests pass
     * nothing.
     */
    private <T extends Activity> T open(Class<T> type) {
        return TestServer.open(type, new Intent());
    }

    /** Opens the screen that from started last, with the Intent it was started with. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // lastStarted finds the Intent that from last started for type. Reopening that exact
        // Intent means the screen sees the same extras its invoke put in.
        return TestServer.open(type, TestServer.lastStarted(from, type));
    }

    /**
     * Casts the found view to TextView, so a missing id or a view that shows no text fails the
     * test with an exception rather than returning an empty string.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The rows a list shows once laid out. */
    private static int shownRows(RecyclerView list) {
        // Measures the list at exactly 1080 by 4000 pixels and lays it out, so the RecyclerView
        // creates its row views. The child count is therefore the number of rows that fit in 4000
        // pixels and can be lower than the adapter count; with 20 short rows, all 20 are created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** The titles the tab row shows. */
    private static List<String> tabs(Activity a) {
        // The first child of the tab view is taken as the strip that holds one view per tab. Each
        // of those views is read as a TextView, so a tab that is not a TextView throws
        // ClassCastException.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.frg_poster_share_tabview)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Taps the screen's back control and requires the activity to be finishing. The failure
     * message names the screen class.
     */
    private static void back(Activity a, int id) {
        TestServer.click(a.findViewById(id));
        assertTrue(a.getClass().getSimpleName() + " stays open", a.isFinishing());
    }

    @Test
    public void groupBuyScreensOpenWithTheGoodsTheirInvokeHands() {
        // Fetches goods 104 through the app's own API service, blocking for the first emission.
        // The screens below therefore receive the bean the fixture server returns, not one built
        // by hand.
        ShopDetailsBean goods = ApiManager.getApiService().getShoppingDetails(new Request().putRequest("mall")
                .putType("get-goods-info").put("goodsid", "104").complete().toJson()).toBlocking().first().data;
        Host host = open(Host.class);

        // Each group-buy screen is invoked from host and opened through next straight away,
        // because next reads the Intent that host started most recently for that class.
        GroupbuyPaySuccessActivity.invoke(host, goods);
        GroupbuyPaySuccessActivity success = next(host, GroupbuyPaySuccessActivity.class);
        assertEquals("贝思林教育旗舰店", text(success.getWindow().getDecorView(), R.id.item_order_shop_name));
        back(success, R.id.act_confirm_order_back);

        GroupbuyDetailsActivity.invoke(host, goods);
        GroupbuyDetailsActivity details = next(host, GroupbuyDetailsActivity.class);
        assertTrue(details.findViewById(R.id.submit_order).isShown());
        back(details, R.id.act_confirm_order_back);

        GroupbuyPayStatusActivity.invoke(host, goods);
        GroupbuyPayStatusActivity status = next(host, GroupbuyPayStatusActivity.class);
        assertTrue(status.findViewById(R.id.submit_order).isShown());
        back(status, R.id.act_confirm_order_back);
    }

    @Test
    public void groupBuySubmitOpensThePaymentOfAPaidCourse() {
        // Logs in before the goods are fetched and the screens are opened. All three screens must
        // hand the same price, 199.00, to the payment screen.
        TestServer.logIn();
        ShopDetailsBean paid = ApiManager.getApiService().getShoppingDetails(new Request().putRequest("mall")
                .putType("get-goods-info").put("goodsid", "103").complete().toJson()).toBlocking().first().data;
        Host host = open(Host.class);
        GroupbuyDetailsActivity.invoke(host, paid);
        assertEquals("199.00", payOnSubmit(next(host, GroupbuyDetailsActivity.class)));
        GroupbuyPayStatusActivity.invoke(host, paid);
        assertEquals("199.00", payOnSubmit(next(host, GroupbuyPayStatusActivity.class)));
        GroupbuyPaySuccessActivity.invoke(host, paid);
        assertEquals("199.00", payOnSubmit(next(host, GroupbuyPaySuccessActivity.class)));
    }

    /** Taps the screen's submit; the price that the payment screen it opens is given. */
    private static String payOnSubmit(Activity screen) {
        // started returns the Intent for the payment screen, and the price extra is read as a
        // String. If the extra is missing, the result is null and the caller's assertEquals fails.
        TestServer.click(screen.findViewById(R.id.submit_order));
        return TestServer.started(OrderPayActivity.class).getStringExtra("price");
    }

    @Test
    public void joinSettleInMainLeadsToThePersonalAndTheInstitutionForm() {
        JoinSettleInMainActivity join = open(JoinSettleInMainActivity.class);

        TestServer.click(join.findViewById(R.id.act_join_personal));
        // Requires the list of activities started from join to be exactly the personal form. Any
        // other start, or none, fails the test.
        assertEquals(Arrays.asList(JoinSettleInPersonalActivity.class.getName()), TestServer.startedActivities(join));
        TestServer.click(join.findViewById(R.id.act_join_mechanism));
        // The institution form is opened through next, with the Intent the tap started, and its
        // avatar must be visible.
        JoinSettleInMechanismActivity mechanism = next(join, JoinSettleInMechanismActivity.class);
        assertTrue(mechanism.findViewById(R.id.join_mechanism_avatar).isShown());
        back(mechanism, R.id.act_join_mechanism_left_back);
        back(join, R.id.act_join_main_left_back);
    }

    @Test
    public void staticPagesOpenAsTheirInvokeSays() {
        Host host = open(Host.class);
        // An empty UserBean is enough here; the check only requires the window to be on screen.
        PerfectActivity.invoke(host, new UserBean());
        assertTrue(next(host, PerfectActivity.class).getWindow().getDecorView().isShown());
        // Invoking with true must show the result image and the expected tip text.
        VerifiedResultActivity.invoke(host, true);
        VerifiedResultActivity result = next(host, VerifiedResultActivity.class);
        assertTrue(result.findViewById(R.id.act_verified_result_img).isShown());
        assertEquals("恭喜您，认证成功", text(result.getWindow().getDecorView(), R.id.act_verified_result_tips));
        // These two pages use BaseActivity's generic invoke with only a class. The check is that
        // neither finishes itself on start.
        BaseActivity.invoke(host, MemberOpenedSuccessActivity.class);
        assertFalse(next(host, MemberOpenedSuccessActivity.class).isFinishing());
        BaseActivity.invoke(host, PaymenOrderActivity.class);
        assertFalse(next(host, PaymenOrderActivity.class).isFinishing());

        // The game screen takes no invoke; it is opened with an empty Intent and closed again.
        back(open(GameActivity.class), R.id.act_game_back);
    }

    @Test
    public void openVideoVipShowsItsBenefitPagesAndQuestions() {
        OpenVideoVipActivity vip = open(OpenVideoVipActivity.class);

        ViewPager pages = vip.findViewById(R.id.act_open_video_equity_page);
        // The benefit pager must have 4 pages. The first child is cast to GridView and its adapter
        // must hold 5 cells.
        assertEquals(4, pages.getAdapter().getCount());
        GridView firstPage = (GridView) pages.getChildAt(0);
        assertEquals(5, firstPage.getAdapter().getCount());
        // getView with a null convertView builds the first cell fresh, so its name can be read
        // without laying the grid out.
        assertEquals("会员权益", text(firstPage.getAdapter().getView(0, null, firstPage), R.id.item_open_video_vip_grid_name));
        // Eight question rows must fit in the 4000-pixel layout used by shownRows.
        assertEquals(8, shownRows(vip.findViewById(R.id.act_video_problem_recview)));
        back(vip, R.id.act_video_left_back);
    }

    @Test
    public void postersShareOpensTheShareDialogWithTheInviteQr() {
        // Logs in first, then opens the posters screen.
        TestServer.logIn();
        PostersActivity posters = open(PostersActivity.class);

        TestServer.click(posters.findViewById(R.id.act_posters_share));
        // ShareDialog is opened through next like an activity, using the Intent the share tap
        // started.
        ShareDialog share = next(posters, ShareDialog.class);
        ImageView qr = share.findViewById(R.id.dialog_share_qrcode);
        // The QR image is filled in asynchronously, so the test waits until the ImageView holds a
        // drawable before interacting with the dialog.
        TestServer.idleUntil(() -> qr.getDrawable() != null);
        TestServer.click(share.findViewById(R.id.dialog_share_wechat));
        // Tapping WeChat is expected to produce the toast the test checks for, and close must
        // finish the dialog screen.
        assertEquals("您还没有安装微信", TestServer.latestToast());
        TestServer.click(share.findViewById(R.id.dialog_share_close));
        assertTrue(share.isFinishing());
    }

    @Test
    public void promoterSubPagesShowTheirListsAndTabs() {
        PromoterArticleCategoryActivity article = open(PromoterArticleCategoryActivity.class);
        // The category adapter must report 20 items without any layout, while the content list
        // must actually show 20 rows once laid out.
        assertEquals(20, article.<RecyclerView>findViewById(R.id.act_promoter_category_rc).getAdapter().getItemCount());
        assertEquals(20, shownRows(article.findViewById(R.id.act_category_content_rc)));
        back(article, R.id.act_promoter_category_back);

        PromoterMaterialShareActivity material = open(PromoterMaterialShareActivity.class);
        // The material screen is checked for its title, its five tab titles in order, and 20 shown
        // rows.
        assertEquals("素材推荐", text(material.getWindow().getDecorView(), R.id.act_promoter_title));
        assertEquals(Arrays.asList("天气", "节气", "节日", "励志", "其它"), tabs(material));
        assertEquals(20, shownRows(material.findViewById(R.id.act_poster_share_rc)));
        // All three promoter pages use the same back id, act_promoter_category_back.
        back(material, R.id.act_promoter_category_back);

        PromoterPosterShareActivity poster = open(PromoterPosterShareActivity.class);
        // The poster page's three tab titles must appear in this order.
        assertEquals(Arrays.asList("精选", "最新", "全部"), tabs(poster));
        assertEquals(20, shownRows(poster.findViewById(R.id.act_poster_share_rc)));
        back(poster, R.id.act_promoter_category_back);
    }

    @Test
    public void versionMessageListsTheNewVersionsNotes() {
        VersionMessageActivity version = open(VersionMessageActivity.class);

        RecyclerView notes = version.findViewById(R.id.act_version_message);
        // The notes list has no adapter until its data arrives, so the test waits for one before
        // laying the list out.
        TestServer.idleUntil(() -> notes.getAdapter() != null);
        assertEquals(3, shownRows(notes));
        // Three note rows must be shown, and the first must carry the expected text.
        assertEquals("1. 新增直播课回放功能", text(notes.getChildAt(0), R.id.item_versioin_info));
        back(version, R.id.act_version_back);
    }

    @Test
    public void neverHostedFragmentsAndDialogsShowTheirLayouts() {
        Host host = open(Host.class);
        SpecialCoursesFragment courses = new SpecialCoursesFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, courses).commitNow();
        // Sets the visible hint by hand because no pager hosts this fragment to set it.
        courses.setUserVisibleHint(true);
        RecyclerView grid = courses.getView().findViewById(R.id.frg_courses_recyclerview);
        assertTrue(grid.getAdapter() instanceof SpecialCoursesAdapter);
        assertTrue(courses.getView().findViewById(R.id.frg_spacial_courses_banner).isShown());

        // Both bottom sheets share the same layout ids, so one loop checks each of them.
        for (DialogFragment sheet : Arrays.asList(CollageFragment.newInstance(), FighTogetherFragment.newInstance())) {
            sheet.show(host.getSupportFragmentManager(), "sheet");
            // executePendingTransactions runs the show immediately, so getDialog is available for
            // the checks below.
            host.getSupportFragmentManager().executePendingTransactions();
            assertTrue(sheet.getDialog().isShowing());
            assertTrue(sheet.getDialog().findViewById(R.id.dialog_figh_together).isShown());
            TestServer.click(sheet.getDialog().findViewById(R.id.dialog_figh_together_close));
            // After close, the dialog may be either cleared or merely hidden; both are accepted.
            assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
        }

        ExpandableListView progress = new ExpandableListView(host);
        // Replaces Host's content with the list so it has a parent window.
        host.setContentView(progress);
        progress.setAdapter(new MyAdapter(host, Arrays.asList("a", "b", "c"),
                Arrays.asList(Arrays.asList("x"), Arrays.asList("y"), Arrays.asList("z"))));
        // The adapter gets three groups with one child each. Expanding group 2 gives 3 group rows
        // plus 1 child row, so 4 children are laid out, and index 3 is the child row of group c.
        progress.expandGroup(2);
        // 8000 pixels is tall enough for all four rows to be created.
        progress.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        progress.layout(0, 0, 1080, 8000);
        assertEquals(4, progress.getChildCount());
        // The child row must use the layout that contains item_class_status.
        assertNotNull(progress.getChildAt(3).findViewById(R.id.item_class_status));
    }
}
