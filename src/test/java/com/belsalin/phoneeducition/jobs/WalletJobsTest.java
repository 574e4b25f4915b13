/*
 * Walks the wallet, bill details, coupons, commission withdrawal, earnings and membership screens
 * from the Mine tab of a MainActivity opened in setUp after TestServer.logIn. Shown text is
 * compared across screens and against expected values. Screens are reached with follow, which
 * clicks a view and opens the activity of the given type with the Intent the click started. List
 * rows are read by rows, which forces measure and layout at width 1080 with unbounded height; row
 * then picks one by the text of a given TextView. Amounts are parsed by amount, which keeps only
 * digits and dots before building a BigDecimal.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.BillActivity;
import com.belsalin.phoneeducition.activity.CommissionActivity;
import com.belsalin.phoneeducition.activity.CouponsActivity;
import com.belsalin.phoneeducition.activity.EarningsActivity;
import com.belsalin.phoneeducition.activity.MembersActivity;
import com.belsalin.phoneeducition.activity.OpenMembersActivity;
import com.belsalin.phoneeducition.activity.UseCouponsActivity;
import com.belsalin.phoneeducition.activity.WalletActivity;
import com.belsalin.phoneeducition.activity.WalletDetailsActivity;
import com.belsalin.phoneeducition.activity.WithdrawalActivity;
import com.belsalin.phoneeducition.dialog.EarningsDialog;
import com.belsalin.phoneeducition.dialog.MemberBenefitsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The wallet, its bills, coupons, withdrawing commission, earnings and the
 * membership centre, reached from the Mine tab as the seeded parent.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Main screen opened in setUp, already switched to the Mine tab. Tests read its labels and
     * start flows from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.startedBefore();
        TestServer.logIn();
        main = TestServer.open(MainActivity.class, new Intent());
        TestServer.click(main.findViewById(R.id.act_main_mine));
    }

    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    /**
     * Clicks the view and opens the screen that click started, with the Intent it was given; the
     * event dialog that the shop home may start meanwhile is skipped.
     */
    private <T extends Activity> T follow(View view, Class<T> type) {
        TestServer.click(view);
        return TestServer.open(type, TestServer.started(type));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the window's decor view, so the View-based finder also serves activities.
        return text(a.getWindow().getDecorView(), id);
    }

    /** The list's rows, laid out as on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        // With exact width 1080 and unspecified height, the list measures to its full content
        // height. Layout then places the items as children that can be read without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(RecyclerView list, int textId, String text) {
        for (View r : rows(list)) {
            // Skips rows that lack the view and compares the rest by exact text. The first match
            // wins.
            if (r.findViewById(textId) != null && text(r, textId).equals(text)) {
                return r;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static RecyclerView loaded(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Waits until the adapter has at least one item before the rows are read.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private WalletActivity wallet() {
        WalletActivity wallet = follow(main.findViewById(R.id.frag_mine_wallet), WalletActivity.class);
        // The balance text arrives asynchronously. Waiting keeps later comparisons from seeing an
        // empty string.
        TestServer.idleUntil(() -> !text(wallet, R.id.act_wallet_money).isEmpty());
        return wallet;
    }

    /** The coupon tab's list after tapping its title (0 未使用, 1 已失效). */
    private RecyclerView couponTab(CouponsActivity coupons, int tab) {
        // The TabLayout's first child is the strip holding the tab views, so the index picks a tab
        // view to click.
        ViewGroup strip = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.act_coupons_tabLayout)).getChildAt(0);
        TestServer.click(strip.getChildAt(tab));
        // Tab 0 matches the fragment whose "use" argument is "1", and tab 1 matches "3". Only
        // fragments that currently have a view are searched.
        String use = tab == 0 ? "1" : "3";
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (use.equals(f.getArguments().getString("use")) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.frag_lecture_recyclerView);
                TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
                return list;
            }
        }
        throw new AssertionError("tab not shown");
    }

    private static BigDecimal amount(String s) {
        // Strips currency signs, words and separators, so "￥123.45" becomes 123.45. Text with no
        // digits leaves "" or ".", and BigDecimal then throws NumberFormatException.
        return new BigDecimal(s.replaceAll("[^0-9.]", ""));
    }

    @Test
    public void theWalletShowsTheBalancesAndTheFirstUsableCoupons() {
        String mineMoney = text(main, R.id.frag_mine_shell);
        WalletActivity wallet = wallet();

        assertEquals(mineMoney, text(wallet, R.id.act_wallet_money));
        String frozen = text(wallet, R.id.act_wallet_freeMoney);
        // Total must equal available plus frozen. BigDecimal.equals also compares scale: 1.00 +
        // 0.50 gives 1.50, which is not equal to 1.5.
        assertEquals(amount(mineMoney).add(amount(frozen)), amount(text(wallet, R.id.act_wallet_allMoney)));
        assertEquals("总金额包含冻结金额" + frozen + "元", text(wallet, R.id.act_wallet_obtainMoney));
        assertTrue(text(wallet, R.id.act_wallet_thawMoney).matches("昨日解冻[0-9.]+元"));
        assertTrue(text(wallet, R.id.act_wallet_coupons).matches("查看全部（\\d+）"));
        List<View> coupons = rows(wallet.findViewById(R.id.act_wallet_recyclerView));
        assertEquals(3, coupons.size());
        assertEquals("￥20", text(coupons.get(0), R.id.item_coupons_price));
        assertEquals("满减券", text(coupons.get(0), R.id.item_coupons_type));
        assertEquals("满100减20", text(coupons.get(0), R.id.item_coupons_name));
        assertEquals("购买任意课程满100元可用", text(coupons.get(0), R.id.item_coupons_description));
    }

    @Test
    public void billDetailsListTheLedgerAndACommissionBillItsThaws() {
        WalletActivity wallet = wallet();
        WalletDetailsActivity details = follow(wallet.findViewById(R.id.act_wallet_details), WalletDetailsActivity.class);
        assertEquals(text(wallet, R.id.act_wallet_allMoney), text(details, R.id.act_wallet_details_money));
        assertEquals(text(wallet, R.id.act_wallet_money), text(details, R.id.act_wallet_details_useMoney));
        // Expected bar position is the available share in whole percent, rounded down. For
        // example, 30.00 of 120.00 gives 3000.00 / 120.00 = 25.
        int share = amount(text(wallet, R.id.act_wallet_money)).multiply(new BigDecimal(100))
                .divide(amount(text(wallet, R.id.act_wallet_allMoney)), 0, RoundingMode.DOWN).intValue();
        assertEquals(share, ((ProgressBar) details.findViewById(R.id.act_wallet_details_progressBar)).getProgress());

        RecyclerView bills = loaded(details, R.id.act_wallet_details_recyclerView);
        View commission = row(bills, R.id.item_bill_type, "推广佣金");
        String price = text(commission, R.id.item_bill_price);
        // Commission prices carry a plus sign and exactly two decimals, such as +12.50. The string
        // is the failure message.
        assertTrue(price, price.matches("\\+[0-9]+\\.[0-9]{2}"));
        BillActivity bill = follow(commission, BillActivity.class);
        RecyclerView thaws = bill.findViewById(R.id.act_bill_recyclerView);
        // Waits for more than one item: the header row and at least one thaw entry.
        TestServer.idleUntil(() -> thaws.getAdapter().getItemCount() > 1);

        List<View> rows = rows(thaws);
        assertEquals("推广佣金", text(rows.get(0), R.id.item_child_bill_header_title));
        assertEquals(price, text(rows.get(0), R.id.item_child_bill_header_price));
        assertTrue(text(rows.get(0), R.id.item_child_bill_header_name).matches(".+\\(.+\\)"));
        assertTrue(text(rows.get(1), R.id.item_child_bill_content).startsWith("第一笔解冻金额到账："));
    }

    @Test
    public void onlyCommissionBillsOpenTheirDetails() {
        WalletActivity wallet = wallet();
        WalletDetailsActivity details = follow(wallet.findViewById(R.id.act_wallet_details), WalletDetailsActivity.class);
        RecyclerView bills = loaded(details, R.id.act_wallet_details_recyclerView);

        View withdrawal = row(bills, R.id.item_bill_type, "提现");
        assertTrue(text(withdrawal, R.id.item_bill_price).startsWith("-"));
        // A withdrawal row hides its more arrow, and clicking it starts nothing.
        assertEquals(View.GONE, withdrawal.findViewById(R.id.item_bill_more).getVisibility());
        TestServer.startedActivities(details);
        TestServer.click(withdrawal);
        assertTrue(TestServer.startedActivities(details).isEmpty());
    }

    @Test
    public void couponsShowInTwoTabsAndAUsableOneShowsItsAmountAndQr() {
        WalletActivity wallet = wallet();
        CouponsActivity coupons = follow(wallet.findViewById(R.id.act_wallet_coupons), CouponsActivity.class);
        RecyclerView usable = couponTab(coupons, 0);
        View first = rows(usable).get(0);
        assertEquals("￥20", text(first, R.id.item_coupons_price));
        // The invalid tab holds four coupons.
        assertEquals(4, rows(couponTab(coupons, 1)).size());

        // The second usable row's status icon starts UseCouponsActivity. The test waits until the
        // discount text is filled.
        UseCouponsActivity use = follow(rows(couponTab(coupons, 0)).get(1).findViewById(R.id.item_coupons_status), UseCouponsActivity.class);
        TestServer.idleUntil(() -> !text(use, R.id.act_use_coupons_money).isEmpty());
        assertEquals("张家长", text(use, R.id.act_use_coupons_name));
        assertEquals("本次您的优惠券可以抵扣的金额为9.9元", text(use, R.id.act_use_coupons_money));
        ImageView qr = use.findViewById(R.id.act_use_coupons_qrCode);
        // The QR image is set asynchronously, so the check is that a drawable eventually appears.
        TestServer.idleUntil(() -> qr.getDrawable() != null);
    }

    @Test
    public void invalidCouponsShowTheSpentIconAndCannotBeUsed() {
        WalletActivity wallet = wallet();
        CouponsActivity coupons = follow(wallet.findViewById(R.id.act_wallet_coupons), CouponsActivity.class);
        RecyclerView invalid = couponTab(coupons, 1);

        View expired = row(invalid, R.id.item_coupons_name, "新人专享券");
        View used = row(invalid, R.id.item_coupons_name, "美术课优惠券");
        TestServer.startedActivities(coupons);
        for (View coupon : new View[]{expired, used}) {
            ImageView icon = coupon.findViewById(R.id.item_coupons_status);
            // getCreatedFromResId tells which drawable resource the icon came from. Both the
            // expired coupon and the used one must show coupons_left_false and start nothing when
            // clicked.
            assertEquals(R.drawable.coupons_left_false, shadowOf(icon.getDrawable()).getCreatedFromResId());
            icon.performClick();
        }
        assertTrue(TestServer.startedActivities(coupons).isEmpty());
    }

    @Test
    public void withdrawingCommissionLowersTheBalanceAndAddsABill() {
        WalletActivity start = wallet();
        BigDecimal before = amount(text(start, R.id.act_wallet_money));
        CommissionActivity commission = follow(start.findViewById(R.id.act_wallet_withdrawal), CommissionActivity.class);
        // The commission screen shows the wallet's available balance with a yuan sign in front.
        assertEquals("￥" + text(start, R.id.act_wallet_money), text(commission, R.id.act_commission_price));
        assertEquals("张家长的微信", text(commission, R.id.act_commission_name));

        ((EditText) commission.findViewById(R.id.act_commission_money)).setText("1");
        TestServer.click(commission.findViewById(R.id.act_commission_submit));
        // Submitting finishes the commission screen. The result screen is the next activity it
        // started, opened with that Intent.
        TestServer.idleUntil(commission::isFinishing);
        assertEquals("提现申请已提交", TestServer.latestToast());
        WithdrawalActivity done = TestServer.open(WithdrawalActivity.class, shadowOf(commission).getNextStartedActivity());
        assertEquals("提现金额    ￥1", text(done, R.id.act_withdrawal_money));
        assertEquals("微信账户    张家长的微信", text(done, R.id.act_withdrawal_name));
        TestServer.click(done.findViewById(R.id.act_withdrawal_submit));
        assertTrue(done.isFinishing());

        // Expected balance after withdrawing 1, for example 100.00 - 1 = 99.00. setScale(2) pads
        // to two decimals and throws if rounding would be needed.
        String after = before.subtract(BigDecimal.ONE).setScale(2).toPlainString();
        // The Mine tab's commission label changes to the new balance without being reopened.
        TestServer.idleUntil(() -> text(main, R.id.frag_mine_commission).equals("佣金可提现 | ￥" + after));
        WalletActivity wallet = wallet();
        assertEquals(after, text(wallet, R.id.act_wallet_money));
        WalletDetailsActivity details = follow(wallet.findViewById(R.id.act_wallet_details), WalletDetailsActivity.class);
        // The newest bill comes first: the withdrawal of 1 is shown as -1.00.
        View latest = rows(loaded(details, R.id.act_wallet_details_recyclerView)).get(0);
        assertEquals("提现", text(latest, R.id.item_bill_type));
        assertEquals("-1.00", text(latest, R.id.item_bill_price));
    }

    @Test
    public void theWithdrawalAmountMustBeAboveZeroAndWithinTheBalance() {
        String balance = text(main, R.id.frag_mine_shell);
        CommissionActivity commission = follow(main.findViewById(R.id.frag_mine_withdrawal), CommissionActivity.class);
        EditText input = commission.findViewById(R.id.act_commission_money);
        TestServer.startedActivities(commission);
        // One cent above the balance, for example 88.50 becomes 88.51.
        String above = amount(balance).add(new BigDecimal("0.01")).toPlainString();
        // Empty text, zero, a lone dot and an over-balance amount each give the same toast. The
        // wrong input is the failure message.
        for (String wrong : new String[]{"", "0", ".", above}) {
            input.setText(wrong);
            TestServer.click(commission.findViewById(R.id.act_commission_submit));
            assertEquals(wrong, "请输入正确的提现金额", TestServer.latestToast());
        }
        input.setText("");
        // A letter key pressed on the empty field leaves it empty.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("", input.getText().toString());
        // The withdraw-all control fills in the same balance the Mine tab shows. Nothing starts
        // and the screen stays open.
        TestServer.click(commission.findViewById(R.id.act_commission_withdrawal));
        assertEquals(balance, input.getText().toString());
        assertTrue(TestServer.startedActivities(commission).isEmpty());
        assertFalse(commission.isFinishing());

        // With the "money" extra set to 0.00, withdraw-all shows the no-balance toast and leaves
        // the field empty.
        Intent empty = new Intent(main, CommissionActivity.class).putExtra("money", "0.00");
        CommissionActivity none = TestServer.open(CommissionActivity.class, empty);
        TestServer.click(none.findViewById(R.id.act_commission_withdrawal));
        assertEquals("暂无可提现余额", TestServer.latestToast());
        assertEquals("", text(none, R.id.act_commission_money));
    }

    @Test
    public void earningsListTheLedgerAndTheBalance() {
        String balance = text(main, R.id.frag_mine_shell);
        EarningsActivity earnings = follow(main.findViewById(R.id.frag_mine_earnings), EarningsActivity.class);
        RecyclerView list = loaded(earnings, R.id.act_earning_recyclerView);

        assertEquals(balance, text(earnings, R.id.act_earning_price));
        // Rows are found by title and by price. The -50.00 row must be the commission withdrawal.
        View reward = row(list, R.id.item_earnings_title, "邀请奖励");
        assertEquals("邀请好友注册奖励", text(reward, R.id.item_earnings_content));
        assertEquals("+5.00", text(reward, R.id.item_earnings_price));
        assertEquals("佣金提现", text(row(list, R.id.item_earnings_price, "-50.00"), R.id.item_earnings_title));
        // The balance control starts EarningsDialog, which follow opens as an activity.
        follow(earnings.findViewById(R.id.act_earning_money), EarningsDialog.class);
    }

    @Test
    public void theMembershipCentreShowsItsBenefitsAndPackages() {
        MembersActivity members = follow(main.findViewById(R.id.frag_mine_members), MembersActivity.class);
        List<View> benefits = rows(members.findViewById(R.id.act_members_recyclerView));
        // There are eight benefit rows. Clicking the third makes MemberBenefitsDialog the first
        // fragment, and after its close control is clicked, getDialog returns null.
        assertEquals(8, benefits.size());
        TestServer.click(benefits.get(2));
        MemberBenefitsDialog dialog = (MemberBenefitsDialog) members.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        TestServer.click(dialog.getDialog().findViewById(R.id.dialog_member_bannefits_close));
        assertNull(dialog.getDialog());

        OpenMembersActivity open = follow(members.findViewById(R.id.act_members_submit), OpenMembersActivity.class);
        // The open screen shows the same eight benefits and four packages. Tapping a benefit row
        // again shows MemberBenefitsDialog.
        assertEquals(8, rows(open.findViewById(R.id.act_open_members_recyclerView)).size());
        assertEquals(4, rows(open.findViewById(R.id.act_open_members_packageRecyclerView)).size());
        TestServer.click(rows(open.findViewById(R.id.act_open_members_recyclerView)).get(0));
        assertTrue(open.getSupportFragmentManager().getFragments().get(0) instanceof MemberBenefitsDialog);
    }
}
