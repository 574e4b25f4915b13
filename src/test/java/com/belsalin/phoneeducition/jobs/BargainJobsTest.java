/*
 * Drives the bargain and six-person group-buy screens end to end under Robolectric, using
 * TestServer to open activities, click views, wait for the main looper and read toasts and started
 * intents. Each test reaches the bargain list through bargains(), which opens the list from the
 * shop home and switches to the 数学 tab. Later steps then find views by their shown text through
 * withText and find, and reach the row holding a view through rowOf. Screens opened by a click are
 * picked up with follow, so a test walks list, dialog, details, order and payment in the order a
 * user would. setUp and tearDown bracket every test so state does not carry between them.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.bargain.BargainActionActivity;
import com.belsalin.phoneeducition.activity.bargain.BargainActivity;
import com.belsalin.phoneeducition.activity.bargain.BargainDetailsActivity;
import com.belsalin.phoneeducition.activity.bargain.MyBargainActivity;
import com.belsalin.phoneeducition.activity.groupbuy.SixGroupBuyActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.activity.order.ConfirmOrderActivity;
import com.belsalin.phoneeducition.activity.order.OrderActivity;
import com.belsalin.phoneeducition.activity.order.OrderPayActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.dialog.ActionDialog;
import com.belsalin.phoneeducition.dialog.BargainAgainDialog;
import com.belsalin.phoneeducition.dialog.BargainDialog;
import com.belsalin.phoneeducition.dialog.BargainSettDialog;
import com.belsalin.phoneeducition.dialog.ShareBargainDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Bargains and the six-person group buy, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainJobsTest {
    /**
     * Name of the goods that bargains() waits for on the 数学 tab; most tests locate their row, or
     * assert on screens about it, by this exact text.
     */
    private static final String MATH_GOODS = "【砍价】数学思维体验礼包";

    @Before
    public void setUp() {
        // JUnit runs this before every test method, and tearDown's closeAll after it, so each test
        // starts without activities left open by another.
        TestServer.startedBefore();
    }

    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    // ---- helpers ----

    /**
     * Opens the newest started activity of the given type, which must be there. (The shop home
     * opens its banner's ActionDialog whenever the banner arrives.)
     */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Looks up the intent TestServer recorded for the type and opens that activity from it, so
        // the dialog or screen a click launched becomes a live object the test can read and click.
        return TestServer.open(type, TestServer.started(type));
    }

    private MainActivity main() {
        // A bare intent is enough: the tests drive the shop home through the views on
        // MainActivity.
        return TestServer.open(MainActivity.class, new Intent());
    }

    /** The view under root with the text, after scrolling the list to each row in turn. */
    private static View rowWithText(RecyclerView list, String text) {
        // The adapter count, not getChildCount, bounds the loop, because a row that is not laid
        // out is not a child and withText could not see it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Idles with a condition that is already true, so the layout the scroll asks for can
            // run before the tree is searched.
            TestServer.idleUntil(() -> true);
            View v = withText(list, text);
            if (v != null) {
                return v;
            }
        }
        // Reached when no position shows the text, including an empty adapter; callers passing
        // this to rowOf then fail with a NullPointerException.
        return null;
    }

    /** The row (direct child of list) that holds view. */
    private static View rowOf(View view) {
        // Precondition: view must sit inside a RecyclerView; otherwise the climb reaches a parent
        // that is not a View and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is absent from the activity's layout or names a view that is not a
        // TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text is text, or null. */
    private static View withText(View root, String text) {
        // isShown is false unless the view and every ancestor are visible, so rows or chips hidden
        // by a filter count as absent; contentEquals compares the characters whatever CharSequence
        // type getText returns.
        return find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(View root, Predicate<View> p) {
        // Depth-first and pre-order: the root is tested before its children, and children in index
        // order, so the first match in layout order wins.
        if (p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), p);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Registers a new parent through the app's client and logs in as them through LoginActivity. */
    private static void logInFresh() {
        // Called before register, so the registration request goes out through the app's client.
        TestServer.appToken();
        // The last eight digits of nanoTime, zero-padded, give an 11-digit number starting with
        // 139 that is very likely new on each run; for example, a remainder of 42 becomes
        // 13900000042.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        BaseModel reply = TestServer.register(phone, "123456", "砍价新人", "小新");
        // The code arrives as a string, so it is compared with "200" rather than the number.
        assertEquals("200", reply.code);
        TestServer.logIn(phone, "123456");
    }

    /** Shop home → 我要砍价 → the 数学 tab, once the first tab's list has arrived. */
    private BargainActivity bargains(MainActivity main) {
        TestServer.click(main.findViewById(R.id.frag_shopping_bargain));
        Intent intent = TestServer.started(BargainActivity.class);
        // The controller is built by hand instead of through TestServer.open, so the observer
        // below can be registered after create but before start and resume, and the first list
        // load cannot be missed.
        ActivityController<BargainActivity> c = Robolectric.buildActivity(BargainActivity.class, intent).create();
        TestServer.closeLater(c);
        BargainActivity bargain = c.get();
        RecyclerView list = bargain.findViewById(R.id.act_bargain_recyclerView);
        // A one-element array, because the anonymous observer can only capture an effectively
        // final local yet must count.
        int[] lists = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                lists[0]++;
            }
        });
        c.start().postCreate(null).resume().visible();
        // Waits for the first tab's data before switching tabs, so a late reply for that tab
        // cannot overwrite the 数学 list.
        TestServer.idleUntil(() -> lists[0] > 0);
        TestServer.click(withText(bargain.findViewById(R.id.act_bargain_tabLayout), "数学"));
        TestServer.idleUntil(() -> withText(list, MATH_GOODS) != null);
        return bargain;
    }

    @Test
    public void browseBargainsByCategoryAndFilterBySubCategory() {
        TestServer.logIn();
        BargainActivity bargain = bargains(main());
        RecyclerView list = bargain.findViewById(R.id.act_bargain_recyclerView);
        View row = rowOf(withText(list, MATH_GOODS));
        // The row must show the price and places text as the list lays them out.
        assertNotNull(withText(row, "商品价格：¥199.00"));
        assertNotNull(withText(row, "仅剩38人"));

        TestServer.click(bargain.findViewById(R.id.act_bargain_sett));
        BargainSettDialog sett = follow(bargain, BargainSettDialog.class);
        View chips = sett.findViewById(R.id.dialog_bargain_sett_recyclerView);
        // The chips arrive asynchronously, so the test waits for one of them before asserting on
        // the others.
        TestServer.idleUntil(() -> withText(chips, "奥数竞赛") != null);
        assertNotNull(withText(chips, "不限"));
        assertNotNull(withText(chips, "思维训练"));
        TestServer.click(withText(chips, "奥数竞赛"));
        TestServer.click(sett.findViewById(R.id.dialog_bargain_sett_sure));
        assertTrue(sett.isFinishing());
        // Picking 奥数竞赛 and confirming reloads the list, which then no longer shows MATH_GOODS.
        TestServer.idleUntil(() -> withText(list, MATH_GOODS) == null);

        // confirming without a pick is 不限 again
        TestServer.click(bargain.findViewById(R.id.act_bargain_sett));
        sett = follow(bargain, BargainSettDialog.class);
        TestServer.click(sett.findViewById(R.id.dialog_bargain_sett_sure));
        TestServer.idleUntil(() -> withText(list, MATH_GOODS) != null);

        // The icon, not the whole row, is what opens the goods page; its intent carries the goods
        // id and a state of 1.
        TestServer.click(rowOf(withText(list, MATH_GOODS)).findViewById(R.id.item_bargain_icon));
        Intent goods = TestServer.started(ShopDetailsActivity.class);
        assertEquals("131", goods.getStringExtra("goodId"));
        assertEquals(1, goods.getIntExtra("state", -1));
    }

    @Test
    public void bargainFilterJoinAndMyBargainsWaitForLoginAndLoginReloadsTheList() {
        BargainActivity bargain = bargains(main());
        RecyclerView list = bargain.findViewById(R.id.act_bargain_recyclerView);
        TestServer.click(bargain.findViewById(R.id.act_bargain_sett));
        // Not logged in, the sub-category button, 我要参与 and my-bargains each start LoginActivity
        // instead of their own screen.
        TestServer.click(withText(list, "我要参与"));
        TestServer.click(bargain.findViewById(R.id.act_bargain_action));
        List<String> started = TestServer.startedActivities(bargain);
        // the shop home may have opened its banner's ActionDialog meanwhile
        started.remove(ActionDialog.class.getName());
        assertEquals(List.of(LoginActivity.class.getName(), LoginActivity.class.getName(),
                LoginActivity.class.getName()), started);

        // the seeded parent already bargains for it (task 1)
        TestServer.logIn();
        // Logging in reloads the list without any further click, and the seeded parent's entry
        // then reads 继续砍价.
        TestServer.idleUntil(() -> withText(list, "继续砍价") != null);
    }

    @Test
    public void startABargainAndShareIt() {
        logInFresh();
        BargainActivity bargain = bargains(main());
        RecyclerView list = bargain.findViewById(R.id.act_bargain_recyclerView);
        TestServer.click(withText(list, "我要参与"));
        BargainDialog dialog = follow(bargain, BargainDialog.class);
        TestServer.click(dialog.findViewById(R.id.dialog_bargain_back));
        assertTrue(dialog.isFinishing());
        // Backing out of BargainDialog must not go on to the 砍掉 prompt.
        assertFalse(TestServer.startedActivities(dialog).contains(BargainAgainDialog.class.getName()));

        TestServer.click(withText(list, "我要参与"));
        BargainDialog again = follow(bargain, BargainDialog.class);
        // Submitting shows the toast, closes the dialog and opens BargainAgainDialog, in that
        // order of assertions below.
        TestServer.click(again.findViewById(R.id.dialog_bargain_submit));
        BargainAgainDialog prompt = follow(again, BargainAgainDialog.class);
        assertEquals("成功选择商品", TestServer.latestToast());
        assertTrue(again.isFinishing());
        String cut = text(prompt, R.id.dialog_bargain_price);
        // The amount may be whole or carry decimals, for example 砍掉34.10元 or 砍掉34元.
        assertTrue(cut, cut.matches("砍掉\\d+(\\.\\d+)?元"));
        // the list reloads (event 10013): the item is now this parent's bargain
        TestServer.idleUntil(() -> withText(list, "继续砍价") != null);

        TestServer.click(prompt.findViewById(R.id.dialog_bargain_share));
        ShareBargainDialog share = follow(prompt, ShareBargainDialog.class);
        assertEquals(MATH_GOODS, text(share, R.id.dialog_share_bargain_name));
        assertEquals("原价：￥199.00", text(share, R.id.dialog_share_bargain_price));
        // Strips the two-character prefix and the one-character suffix: 砍掉34.10元 gives 34.10, so
        // left is 199.00 − 34.10 = 164.90.
        BigDecimal left = new BigDecimal("199.00").subtract(new BigDecimal(cut.substring(2, cut.length() - 1)));
        // Drops the five characters 已砍至：￥, leaving only the number.
        String shown = text(share, R.id.dialog_share_bargain_bargainPrice).substring(5);
        // compareTo ignores scale, so a shown 164.9 matches a computed 164.90, which equals would
        // reject.
        assertEquals(shown, 0, left.compareTo(new BigDecimal(shown)));
        ImageView qrcode = share.findViewById(R.id.dialog_share_bargain_qrcode);
        // The QR code image loads after the dialog opens, so the test waits for a drawable rather
        // than checking at once.
        TestServer.idleUntil(() -> qrcode.getDrawable() != null);

        // no WeChat here: the share is refused and both prompts stay
        TestServer.click(share.findViewById(R.id.dialog_share_bargain_wechat));
        // With the sharing app not installed, the toast is the only effect, and neither dialog
        // closes.
        assertEquals("您还没有安装微信", TestServer.latestToast());
        assertFalse(share.isFinishing());
        assertFalse(prompt.isFinishing());
    }

    @Test
    public void followABargainsProgressHelpersCountdownAndRules() {
        TestServer.logIn();
        BargainActivity bargain = bargains(main());
        TestServer.click(withText(bargain.findViewById(R.id.act_bargain_recyclerView), "继续砍价"));
        BargainDetailsActivity details = follow(bargain, BargainDetailsActivity.class);
        RecyclerView helpers = details.findViewById(R.id.act_bargain_details_recyclerView);
        // Both the countdown and the helper list load asynchronously; waiting for both before
        // asserting keeps the checks from racing either reply.
        TestServer.idleUntil(() -> text(details, R.id.act_bargain_details_seconds).length() > 0
                && withText(helpers, "张家长") != null);

        assertEquals(MATH_GOODS, text(details, R.id.act_bargain_details_title));
        assertEquals("商品价格：¥199.00", text(details, R.id.act_bargain_details_price));
        // 199.00 − 86.40 = 112.60, shown with one decimal as 112.6.
        assertEquals("已砍86.40元，仅差112.6元", text(details, R.id.item_bargain_details_describe));
        assertEquals("仅剩3/5人", text(details, R.id.item_bargain_details_places));
        // 86.40 / 199.00 is about 43.4 percent, so the bar shows 43.
        assertEquals(43, ((ProgressBar) details.findViewById(R.id.act_bargain_details_progressBar)).getProgress());
        long hours = Long.parseLong(text(details, R.id.act_bargain_details_hour));
        // Only a range is checked, since the remaining hours depend on the clock at run time.
        assertTrue(hours >= 0 && hours < 20);
        // newest helper first
        assertNotNull(withText(rowOf(withText(helpers, "李妈妈")), "砍掉34.10元"));
        assertNotNull(withText(rowOf(withText(helpers, "张家长")), "砍掉52.30元"));
        // A smaller top means the row is laid out higher, so 李妈妈's row comes before 张家长's.
        assertTrue(rowOf(withText(helpers, "李妈妈")).getTop() < rowOf(withText(helpers, "张家长")).getTop());

        TestServer.click(details.findViewById(R.id.act_bargain_details_share));
        ShareBargainDialog share = follow(details, ShareBargainDialog.class);
        // The share dialog opened from details shows the remaining price, 112.6, rather than an
        // amount cut.
        assertEquals("已砍至：￥112.6", text(share, R.id.dialog_share_bargain_bargainPrice));

        TestServer.click(details.findViewById(R.id.act_bargain_details_action));
        BargainActionActivity rules = follow(details, BargainActionActivity.class);
        TestServer.click(rules.findViewById(R.id.act_bargain_action_back));
        assertTrue(rules.isFinishing());

        TestServer.click(details.findViewById(R.id.act_bargain_details_icon));
        Intent goods = TestServer.started(ShopDetailsActivity.class);
        assertEquals("131", goods.getStringExtra("goodId"));
    }

    @Test
    public void payForABargainedItemLeavesItUnpaid() {
        TestServer.logIn();
        BargainActivity bargain = bargains(main());
        RecyclerView list = bargain.findViewById(R.id.act_bargain_recyclerView);
        TestServer.click(withText(list, "继续砍价"));
        BargainDetailsActivity details = follow(bargain, BargainDetailsActivity.class);
        // The title is filled from the server reply, so its text marks the screen as loaded before
        // buying.
        TestServer.idleUntil(() -> text(details, R.id.act_bargain_details_title).length() > 0);

        TestServer.click(details.findViewById(R.id.act_bargain_details_buy));
        ConfirmOrderActivity confirm = follow(details, ConfirmOrderActivity.class);
        // The total to pay is the remaining price, 112.60, and the address row stays hidden for
        // this order.
        assertEquals("实付款：￥112.60元", text(confirm, R.id.submit_order_info));
        assertFalse(confirm.findViewById(R.id.order_shipping_address).isShown());
        TestServer.click(confirm.findViewById(R.id.submit_order));
        OrderPayActivity pay = follow(confirm, OrderPayActivity.class);
        assertEquals("112.60", text(pay, R.id.act_order_pay_price));
        // Waits until the countdown has written its first value, which ends in the auto-cancel
        // suffix.
        TestServer.idleUntil(() -> text(pay, R.id.act_order_pay_time).endsWith("后自动取消订单"));

        // WeChat can't take the payment here: nothing reports it paid
        TestServer.click(pay.findViewById(R.id.act_pay_order_bt));
        TestServer.idleUntil(() -> true);
        assertFalse(pay.isFinishing());
        // Pressing pay neither closes the pay screen nor opens the order list.
        assertFalse(TestServer.startedActivities(pay).contains(OrderActivity.class.getName()));
        ((SmartRefreshLayout) bargain.findViewById(R.id.act_bargain_refreshLayout)).autoRefresh();
        TestServer.idleUntil(() -> withText(list, "继续砍价") != null);
    }

    @Test
    public void myBargainsShowEachStateAndLeadOn() {
        TestServer.logIn();
        BargainActivity bargain = bargains(main());
        TestServer.click(bargain.findViewById(R.id.act_bargain_action));
        MyBargainActivity mine = follow(bargain, MyBargainActivity.class);
        RecyclerView list = mine.findViewById(R.id.act_my_bargain_recyclerView);
        // rowWithText scrolls through the adapter itself, so only the first laid-out row is
        // awaited here.
        TestServer.idleUntil(() -> list.getChildCount() > 0);

        View paid = rowOf(rowWithText(list, "成交价格：¥0.00"));
        assertNotNull(withText(paid, "【砍价】编程入门课"));
        // Neither the paid row nor the expired one shows the action button.
        assertFalse(paid.findViewById(R.id.item_my_bargain_submit).isShown());
        View expired = rowOf(rowWithText(list, "砍价时间已过期"));
        assertNotNull(withText(expired, "【砍价】儿童护眼台灯"));
        assertFalse(expired.findViewById(R.id.item_my_bargain_submit).isShown());
        View running = rowOf(rowWithText(list, "继续砍价"));
        assertNotNull(withText(running, "已砍86.40元，仅差112.6元"));

        TestServer.click(rowOf(rowWithText(list, "去支付")).findViewById(R.id.item_my_bargain_submit));
        Intent intent = TestServer.started(BargainDetailsActivity.class);
        // The row passes its task id as a string extra, and the test reopens details from that
        // very intent.
        assertEquals("2", intent.getStringExtra("taskId"));
        BargainDetailsActivity details = TestServer.open(BargainDetailsActivity.class, intent);
        TestServer.idleUntil(() -> text(details, R.id.act_bargain_details_title).length() > 0);
        // at the lowest price: nothing left to share
        assertFalse(details.findViewById(R.id.act_bargain_details_share).isShown());
        assertEquals("已砍159.00元，仅差0.0元", text(details, R.id.item_bargain_details_describe));

        TestServer.click(mine.findViewById(R.id.act_my_bargain_action));
        follow(mine, BargainActionActivity.class);
    }

    @Test
    public void aCommaDecimalLocaleStillShowsWhatIsLeftToBargain() {
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma; the assertions below check that the texts
        // still use a point, such as 112.6.
        Locale.setDefault(Locale.GERMANY);
        try {
            TestServer.logIn();
            BargainActivity bargain = bargains(main());
            TestServer.click(bargain.findViewById(R.id.act_bargain_action));
            RecyclerView list = follow(bargain, MyBargainActivity.class).findViewById(R.id.act_my_bargain_recyclerView);
            TestServer.idleUntil(() -> list.getChildCount() > 0);
            assertNotNull(withText(rowOf(rowWithText(list, "继续砍价")), "已砍86.40元，仅差112.6元"));
            // The bargain list is clicked again after opening my-bargains, so its details are
            // reached under the same locale.
            TestServer.click(withText(bargain.findViewById(R.id.act_bargain_recyclerView), "继续砍价"));
            BargainDetailsActivity details = follow(bargain, BargainDetailsActivity.class);
            TestServer.idleUntil(() -> text(details, R.id.item_bargain_details_describe).length() > 0);
            assertEquals("已砍86.40元，仅差112.6元", text(details, R.id.item_bargain_details_describe));
        } finally {
            // Restored in finally so a failing assertion cannot leave the German default for later
            // tests in the same JVM.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void sixPersonGroupBuySwitchesBetweenItsTwoPages() {
        MainActivity main = main();
        TestServer.click(main.findViewById(R.id.frag_shopping_group));
        SixGroupBuyActivity group = follow(main, SixGroupBuyActivity.class);
        ViewPager pager = group.findViewById(R.id.act_group_bug_pageview);
        // The pager starts on page 0, the first tab.
        assertEquals(0, pager.getCurrentItem());

        TestServer.click(group.findViewById(R.id.act_group_bug_tab2));
        assertEquals(1, pager.getCurrentItem());
        // the shop page has no data source: it shows its empty picture
        View shopPage = group.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(shopPage.findViewById(R.id.group_buy_no_shop).isShown());
        TestServer.click(group.findViewById(R.id.act_group_bug_tab1));
        assertEquals(0, pager.getCurrentItem());

        TestServer.click(group.findViewById(R.id.act_join_certification_back));
        // The back button finishes the group-buy screen itself.
        assertTrue(group.isFinishing());
    }
}
