/*
 * Runs the order, payment and delivery-address screens end to end under Robolectric. Each test
 * starts from a fresh TestServer session with an emptied cache and a logged-in user, then clicks
 * through real activities. It asserts on view text, toasts, started Intents and rows in the
 * TestServer store. Screens are chained by taking the Intent a screen last started and opening it,
 * so the click that navigates must come before the next screen is requested. Waits use
 * TestServer.idleUntil or settle, because screens fill in only after their requests complete.
 * WeChat payment is never completed: a request is detected through the SDK's log tag, and answers
 * are injected by opening WXPayEntryActivity with a built Intent.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.activity.AddAddressActivity;
import com.belsalin.phoneeducition.activity.AddressActivity;
import com.belsalin.phoneeducition.activity.ParentActivity;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.activity.order.ConfirmOrderActivity;
import com.belsalin.phoneeducition.activity.order.OrderActivity;
import com.belsalin.phoneeducition.activity.order.OrderAddressDetailsActivity;
import com.belsalin.phoneeducition.activity.order.OrderDetailsActivity;
import com.belsalin.phoneeducition.activity.order.OrderDropOutActivity;
import com.belsalin.phoneeducition.activity.order.OrderPayActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.dialog.AddressDeleteDialog;
import com.belsalin.phoneeducition.dialog.DropOutClassReasonDialog;
import com.belsalin.phoneeducition.fragment.OrderFragment;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders, payment and delivery addresses, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Log tag that wechatAsked scans; a message under it starting with "sendReq failed" is taken
     * as proof that the app tried to send a WeChat pay request.
     */
    private static final String WX_LOG = "MicroMsg.SDK.WXApiImplV10";

    /**
     * Order matters: the server starts first, the cache is then wiped so no session from an
     * earlier test leaks in, and logIn runs last so whatever it stores survives the wipe.
     */
    @Before
    public void setUp() {
        TestServer.start();
        CacheUtils.removeAll();
        TestServer.logIn();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failing ones, which pairs the shutdown with
        // the start in setUp; controllers handed to TestServer.closeLater are part of the same
        // cleanup.
        TestServer.closeAll();
    }

    // ---- helpers ----

    /** Opens the screen that from started last, with the Intent it was started with. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Two-step hand-off used throughout: lastStarted fetches the Intent that from started for
        // type, and open launches type with it, so extras set by the real screen reach the next
        // one unchanged.
        return TestServer.open(type, TestServer.lastStarted(from, type));
    }

    /**
     * Casts to TextView, so id must name a TextView or a subclass such as EditText or Button; an
     * id missing from v throws NullPointerException rather than returning empty text.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids anywhere in the activity's window are found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly without key events; TextWatchers on the field still fire.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The item view at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then forcing a measure and layout at a fixed 1080 by 4000 pixel size makes
        // the RecyclerView bind holders now, so findViewHolderForAdapterPosition can return one
        // without waiting for a frame.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position has no bound holder, for example an index past the item count.
        return holder == null ? null : holder.itemView;
    }

    /** The first row whose nameId text equals name, or null. */
    private static View rowNamed(RecyclerView list, int nameId, String name) {
        // The adapter is re-read on every pass and each row is laid out afresh, so a list that
        // changes during the scan is tolerated; a missing adapter or empty list returns null.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Positions that did not bind are skipped; a bound row without nameId makes text
            // throw.
            if (row != null && text(row, nameId).equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The screen reads the goods id from the "goodId" extra; the wait on a non-empty name ensures
     * the details have loaded before the buy button is used.
     */
    private ShopDetailsActivity goods(String goodsId) {
        ShopDetailsActivity shop = TestServer.open(ShopDetailsActivity.class, new Intent().putExtra("goodId", goodsId));
        TestServer.idleUntil(() -> !text(shop, R.id.act_shop_details_name).isEmpty());
        return shop;
    }

    /** Shop details of goodsId → buy → the confirm screen. */
    private ConfirmOrderActivity confirm(String goodsId) {
        ShopDetailsActivity shop = goods(goodsId);
        TestServer.click(shop.findViewById(R.id.act_shop_details_buy));
        return next(shop, ConfirmOrderActivity.class);
    }

    /** Submits the confirm screen and waits for the screen it opens (pay, or the orders after free-pay). */
    private static Intent submit(ConfirmOrderActivity confirm) {
        // Submitting is followed by a wait for any started activity, because the confirm screen
        // only navigates once the order reply arrives.
        TestServer.click(confirm.findViewById(R.id.submit_order));
        // peekNextStartedActivity leaves the Intent queued, so next and lastStarted can still read
        // it afterwards; getNextStartedActivity would consume it.
        TestServer.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return shadowOf(confirm).peekNextStartedActivity();
    }

    /** Orders a zero-price course through the shop and free-pay. */
    private void freeCourse(String goodsId) {
        // A zero-price order skips the pay screen and lands on OrderActivity, so this fails early
        // when goodsId is not free.
        assertEquals(OrderActivity.class.getName(), submit(confirm(goodsId)).getComponent().getClassName());
    }

    /**
     * Tab titles in the order the strip shows them; tab matches these strings exactly, and
     * myOrdersTabsBuyAgainBookNowAndDelete checks the order.
     */
    private static final String[] TABS = {"全部", "待付款", "待收货", "已完成", "已过期", "已退课"};

    /** The order list of tab (a title of TABS), after tapping the tab. */
    private static RecyclerView tab(OrderActivity orders, String title) {
        // The tab view's first child is taken as the strip of labels, and every child is cast to
        // TextView, so a non-text tab would throw.
        ViewGroup strip = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.frg_shopping_tabview)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i)).getText().toString().equals(title)) {
                // Every label equal to title is clicked, not only the first.
                TestServer.click(strip.getChildAt(i));
            }
        }
        // The list is taken from the fragment whose "ored_type" argument equals title, not from
        // the clicked position, so that fragment must already be in the manager; a fragment
        // without arguments would throw here.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && title.equals(f.getArguments().getString("ored_type"))) {
                return f.getView().findViewById(R.id.frg_order_recyclerview);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Waits until the first row of list shows name and returns it. */
    private static View firstRow(RecyclerView list, String name) {
        // Waits on both a non-empty adapter and the bound first row's name, so a stale list still
        // showing an earlier row does not satisfy it.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && row(list, 0) != null && text(row(list, 0), R.id.item_order_frg_class_name).equals(name));
        // Lays out once more and returns whatever holder is bound at position 0 at that moment.
        return row(list, 0);
    }

    /**
     * Opens the order list directly rather than through the mine tab; extras such as "orderType"
     * pass through unchanged.
     */
    private OrderActivity orders(Intent intent) {
        return TestServer.open(OrderActivity.class, intent);
    }

    private static boolean wechatAsked() {
        // Only the message prefix is checked, so any failed send under the tag counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WX_LOG)) {
            if (item.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void paidCourseOrderGoesToWeChatAndStaysUnpaid() {
        // Goods 103 costs 199, shown as "￥199.00" on the confirm screen and as the bare "199.00"
        // on the pay screen.
        ConfirmOrderActivity confirm = confirm("103");
        assertEquals("￥199.00", text(confirm, R.id.payment_required));
        assertEquals(OrderPayActivity.class.getName(), submit(confirm).getComponent().getClassName());
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        assertEquals("199.00", text(pay, R.id.act_order_pay_price));
        // The countdown ending in the auto-cancel phrase shows the order has loaded into the pay
        // screen before the pay button is pressed.
        TestServer.idleUntil(() -> text(pay, R.id.act_order_pay_time).endsWith("后自动取消订单"));
        TestServer.click(pay.findViewById(R.id.act_pay_order_bt));
        TestServer.idleUntil(OrderJobsTest::wechatAsked);

        // With no WeChat answer delivered, the order stays under the awaiting-payment tab as
        // unpaid, with a pay button on the right.
        OrderActivity orders = orders(new Intent().putExtra("orderType", "pre-payment"));
        View row = firstRow(tab(orders, "待付款"), "自然拼读零基础入门");
        assertEquals("未支付", text(row, R.id.item_order_pay_status));
        assertEquals("去支付", text(row, R.id.item_order_class_bt_right));
    }
    /** WeChat's answer to the pay request, as WeChat delivers it to the exported WXPayEntryActivity. */
    private WXPayEntryActivity wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The same sdkVersion value feeds both the extra and the "_mmessage_checksum" call, which
        // also takes content and the package, so all three inputs match the extras sent.
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // Opening the activity makes it handle the answer at once; callers then expect it to be
        // finishing.
        return TestServer.open(WXPayEntryActivity.class, intent);
    }

    @Test
    public void onlyWeChatIsAskedAndItsCancelOrFailureLeavesThePagePaying() {
        // Goods 108 gives a fresh paid order; the pay screen must show its countdown before any
        // pay option is used.
        ConfirmOrderActivity confirm = confirm("108");
        submit(confirm);
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        TestServer.idleUntil(() -> text(pay, R.id.act_order_pay_time).endsWith("后自动取消订单"));

        // The other pay option is chosen first; after 1.5 s of settling no WeChat request may have
        // been logged.
        TestServer.click(pay.findViewById(R.id.act_order_pay_zifubao_type));
        TestServer.click(pay.findViewById(R.id.act_pay_order_bt));
        TestServer.settle(1500);
        assertFalse(wechatAsked());
        // Switching back to WeChat and pressing pay again must produce the logged request.
        TestServer.click(pay.findViewById(R.id.act_order_pay_wechat_type));
        TestServer.click(pay.findViewById(R.id.act_pay_order_bt));
        TestServer.idleUntil(OrderJobsTest::wechatAsked);

        // Cancel and communication-error answers each close the entry activity and show their own
        // toast.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertEquals("支付已取消", TestServer.latestToast());
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_COMM).isFinishing());
        assertEquals("支付失败", TestServer.latestToast());
        // The pay and confirm screens stay open and the pay screen has started nothing, so the
        // user can still retry.
        assertFalse(pay.isFinishing());
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void freeCourseCompletesThroughFreePayAndIsListedPaid() {
        // Enrollment rows are counted before ordering, so the later check is relative and
        // tolerates rows already in the store.
        int enrolled = enrollments("114");
        ConfirmOrderActivity confirm = confirm("114");
        assertEquals(OrderActivity.class.getName(), submit(confirm).getComponent().getClassName());
        // After free-pay the confirm screen finishes itself, and the order appears under the
        // completed tab as paid, with a book-now button.
        assertTrue(confirm.isFinishing());
        OrderActivity orders = next(confirm, OrderActivity.class);
        View row = firstRow(tab(orders, "已完成"), "数学思维免费体验课");
        assertEquals("已支付", text(row, R.id.item_order_pay_status));
        assertEquals("立即预约", text(row, R.id.item_order_class_bt_right));
        // Exactly one new enrollment row for goods 114 must exist after the order.
        assertEquals(enrolled + 1, enrollments("114"));
    }

    /**
     * Counts rows of the store's "enrollments" table with uid "1" and the given goods id;
     * TestServer.start() is called mid-test only to reach the store, so the tests rely on it
     * returning the running server without resetting it.
     */
    private static int enrollments(String goodsId) {
        int n = 0;
        for (com.google.gson.JsonObject e : TestServer.start().store().table("enrollments")) {
            // Both fields go through getAsString, so numeric and text ids in the store compare
            // alike.
            if (e.get("uid").getAsString().equals("1") && e.get("goods_id").getAsString().equals(goodsId)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void goodsOrderGoesToTheAddressPickedFromTheList() {
        // The confirm screen is built with an ActivityController instead of TestServer.open, so it
        // can be paused and resumed around the address pick; closeLater leaves its shutdown to
        // tearDown.
        ActivityController<ConfirmOrderActivity> c = Robolectric.buildActivity(ConfirmOrderActivity.class,
                TestServer.lastStarted(goodsBought("126"), ConfirmOrderActivity.class)).setup();
        TestServer.closeLater(c);
        ConfirmOrderActivity confirm = c.get();
        // For goods 126 the shipping-address block is visible, and the wait lets the account's
        // default address load into it.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.order_shipping_address).getVisibility());
        TestServer.idleUntil(() -> !text(confirm, R.id.item_address_name).isEmpty());

        TestServer.click(confirm.findViewById(R.id.order_shipping_address));
        Intent pick = TestServer.lastStarted(confirm, AddressActivity.class);
        // Pausing before the list opens and resuming after the result is delivered follows the
        // Android order, where a result arrives before onResume.
        c.pause();
        AddressActivity addresses = TestServer.open(AddressActivity.class, pick);
        RecyclerView list = addresses.findViewById(R.id.act_address_recyclerView);
        TestServer.idleUntil(() -> rowNamed(list, R.id.item_address_name, "张奶奶") != null);
        // Tapping a row while picking finishes the list with a result instead of opening an
        // editor.
        TestServer.click(rowNamed(list, R.id.item_address_name, "张奶奶"));
        assertTrue(addresses.isFinishing());
        // Robolectric does not pass results between separately opened activities, so the list's
        // result code and Intent are delivered to confirm by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        c.resume();
        TestServer.settle(1500);
        assertEquals("张奶奶", text(confirm, R.id.item_address_name));
        assertEquals("上海市 上海市 浦东新区 张江镇祖冲之路888弄12号", text(confirm, R.id.item_address_content));

        assertEquals(OrderPayActivity.class.getName(), submit(confirm).getComponent().getClassName());
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        assertEquals("59.00", text(pay, R.id.act_order_pay_price));
        TestServer.idleUntil(() -> text(pay, R.id.act_order_pay_time).endsWith("后自动取消订单"));
        // The saved order is looked up by the "order_id" extra the pay screen was opened with; its
        // address_id must be the picked address's id, not the default's.
        com.google.gson.JsonObject order = TestServer.start().store().find("orders", "order_id",
                pay.getIntent().getStringExtra("order_id"));
        assertEquals("2", order.get("address_id").getAsString());
    }

    @Test
    public void goodsCannotBeOrderedWithoutAnAddress() {
        // Discards the session from setUp and logs in through the login screen as an account for
        // which the confirm screen shows the add-address prompt; appToken is called first, after
        // the wipe.
        CacheUtils.removeAll();
        TestServer.appToken();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        TestServer.closeLater(login);
        type(login.get(), R.id.act_password_login_phone, "13700000000");
        type(login.get(), R.id.login_password_edit, "123456");
        TestServer.click(login.get().findViewById(R.id.act_password_login));
        // BaseApp.isLogin becomes true once the login reply has been handled.
        TestServer.idleUntil(BaseApp::isLogin);

        ConfirmOrderActivity confirm = confirm("126");
        TestServer.idleUntil(() -> confirm.findViewById(R.id.item_address_add).getVisibility() == View.VISIBLE);
        TestServer.click(confirm.findViewById(R.id.submit_order));
        // Submitting without an address only shows the select-address toast.
        assertEquals("请选择收货地址", TestServer.latestToast());
        TestServer.settle(1500);
        // After 1.5 s of settling, confirm still has started nothing.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /**
     * Like confirm, but stops after the buy click and returns the shop screen, so the caller can
     * build the confirm screen itself from the started Intent.
     */
    private ShopDetailsActivity goodsBought(String goodsId) {
        ShopDetailsActivity shop = goods(goodsId);
        TestServer.click(shop.findViewById(R.id.act_shop_details_buy));
        return shop;
    }

    /**
     * Uses the latest dialog Robolectric recorded, so it must run right after the click that shows
     * the picker.
     */
    private static void pickRegion(int province) {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels, texts);
        NumberPicker first = wheels.get(0);
        int old = first.getValue();
        // NumberPicker.setValue does not notify listeners, so onValueChange is called by hand with
        // the old and new values, letting the dependent wheels refresh before confirming.
        first.setValue(province);
        shadowOf(first).getOnValueChangeListener().onValueChange(first, old, province);
        for (TextView t : texts) {
            // The confirm control is found by its text, not its id.
            if (t.getText().toString().equals("确定")) {
                TestServer.click(t);
                return;
            }
        }
        throw new AssertionError("no submit");
    }

    /**
     * Depth-first walk that checks NumberPicker before ViewGroup, because NumberPicker is itself a
     * LinearLayout; its inner children are never collected, while Buttons, being TextViews, land
     * in texts.
     */
    private static void collect(View v, List<NumberPicker> wheels, List<TextView> texts) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof TextView) {
            texts.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, texts);
            }
        }
    }

    @Test
    public void addEditMakeDefaultAndDeleteAnAddress() {
        // Opens the address list from the parent settings entry and waits for existing rows, so
        // later lookups scan a loaded list.
        ParentActivity parent = TestServer.open(ParentActivity.class, new Intent());
        TestServer.click(parent.findViewById(R.id.act_sett_parent_address));
        AddressActivity addresses = next(parent, AddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.act_address_recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        TestServer.click(addresses.findViewById(R.id.act_address_submit));
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        type(add, R.id.act_add_address_inputName, "收件人卅一");
        type(add, R.id.act_add_address_inputPhone, "13811112222");
        TestServer.click(add.findViewById(R.id.act_add_address_addressSelect));
        // Province index 2, with the first city and district, yields the hyphen-joined text
        // asserted next; the list row shows the same parts joined by spaces, followed by the
        // detail.
        pickRegion(2);
        assertEquals("广东省-广州市-天河区", text(add, R.id.act_add_address_address));
        type(add, R.id.act_add_address_inputAddress, "体育西路1号");
        ((Switch) add.findViewById(R.id.act_add_address_default)).setChecked(true);
        TestServer.click(add.findViewById(R.id.act_add_address_submit));
        // The list refreshes by itself after the form finishes; every wait polls the same
        // RecyclerView kept from before.
        TestServer.idleUntil(add::isFinishing);
        TestServer.idleUntil(() -> rowNamed(list, R.id.item_address_name, "收件人卅一") != null);
        View row = rowNamed(list, R.id.item_address_name, "收件人卅一");
        assertEquals("广东省 广州市 天河区 体育西路1号", text(row, R.id.item_address_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_address_default).getVisibility());

        // The modify button opens the same form in edit mode, prefilled; only the phone changes,
        // and the row must show the new number.
        TestServer.click(row.findViewById(R.id.item_address_modify));
        AddAddressActivity edit = next(addresses, AddAddressActivity.class);
        assertEquals("修改收货地址", text(edit, R.id.act_add_address_title));
        assertEquals("广东省-广州市-天河区", text(edit, R.id.act_add_address_address));
        assertEquals("体育西路1号", text(edit, R.id.act_add_address_inputAddress));
        type(edit, R.id.act_add_address_inputPhone, "13833334444");
        TestServer.click(edit.findViewById(R.id.act_add_address_submit));
        TestServer.idleUntil(edit::isFinishing);
        TestServer.idleUntil(() -> text(rowNamed(list, R.id.item_address_name, "收件人卅一"), R.id.item_address_phone)
                .equals("13833334444"));

        TestServer.click(rowNamed(list, R.id.item_address_name, "收件人卅一").findViewById(R.id.item_address_modify));
        AddAddressActivity again = next(addresses, AddAddressActivity.class);
        // Delete goes through AddressDeleteDialog, an activity started for a result; that result
        // is fed back by hand, after which the form finishes and the row disappears from the list.
        TestServer.click(again.findViewById(R.id.act_add_address_delete));
        Intent ask = TestServer.lastStarted(again, AddressDeleteDialog.class);
        AddressDeleteDialog delete = TestServer.open(AddressDeleteDialog.class, ask);
        TestServer.click(delete.findViewById(R.id.dialog_delete_address_submit));
        TestServer.idleUntil(delete::isFinishing);
        shadowOf(again).receiveResult(ask, shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        assertTrue(again.isFinishing());
        TestServer.idleUntil(() -> rowNamed(list, R.id.item_address_name, "收件人卅一") == null);
    }

    @Test
    public void addressFormAsksForNamePhoneCityAndDetailInTurn() {
        // Each submit with one more field filled brings the next validation toast, so the checks
        // run in the order name, phone, region, detail, and each failure stops the save.
        AddAddressActivity add = TestServer.open(AddAddressActivity.class, new Intent());
        TestServer.click(add.findViewById(R.id.act_add_address_submit));
        assertEquals("请填写收货人姓名", TestServer.latestToast());
        type(add, R.id.act_add_address_inputName, "某人");
        TestServer.click(add.findViewById(R.id.act_add_address_submit));
        assertEquals("请填写收货人手机号", TestServer.latestToast());
        type(add, R.id.act_add_address_inputPhone, "13811110000");
        TestServer.click(add.findViewById(R.id.act_add_address_submit));
        assertEquals("请选择收获城市", TestServer.latestToast());
        TestServer.click(add.findViewById(R.id.act_add_address_addressSelect));
        pickRegion(0);
        TestServer.click(add.findViewById(R.id.act_add_address_submit));
        assertEquals("请填写详细地址", TestServer.latestToast());
        // Even after the last failed check and 1.5 s of settling, the form must still be open.
        TestServer.settle(1500);
        assertFalse(add.isFinishing());
    }

    private MainActivity mine() {
        // Seeds the "FirstStartApp" and "STATEMENT" cache keys before MainActivity opens, then
        // switches to the mine tab and waits for its order entry.
        CacheUtils.put("FirstStartApp", "1");
        CacheUtils.put("STATEMENT", "1");
        MainActivity main = TestServer.open(MainActivity.class, new Intent());
        TestServer.click(main.findViewById(R.id.act_main_mine));
        TestServer.idleUntil(() -> main.findViewById(R.id.frag_mine_order) != null);
        // Drops Intents started while opening, so a following next(main, ...) sees only what the
        // later click starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void myOrdersTabsBuyAgainBookNowAndDelete() {
        // Ordering free course 141 first puts a paid row at the top of the all tab.
        freeCourse("141");
        MainActivity main = mine();
        TestServer.click(main.findViewById(R.id.frag_mine_order));
        OrderActivity orders = next(main, OrderActivity.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.frg_shopping_tabview)).getChildAt(0);
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], ((TextView) strip.getChildAt(i)).getText().toString());
        }
        RecyclerView all = tab(orders, "全部");
        View row = firstRow(all, "阅读写作免费体验课");
        assertEquals("已支付", text(row, R.id.item_order_pay_status));

        // The centre button re-opens the shop for goods 141, the right button opens booking with
        // is_booking "0", and tapping the row opens details with order_status "1".
        TestServer.click(row.findViewById(R.id.item_order_class_bt_canter));
        assertEquals("141", TestServer.lastStarted(orders, ShopDetailsActivity.class).getStringExtra("goodId"));
        TestServer.click(row.findViewById(R.id.item_order_class_bt_right));
        assertEquals("0", TestServer.lastStarted(orders, AboutClassActivity.class).getStringExtra("is_booking"));
        TestServer.click(row);
        assertEquals("1", TestServer.lastStarted(orders, OrderDetailsActivity.class).getStringExtra("order_status"));

        // The left button deletes the order; the wait ends once the first row no longer shows that
        // course.
        TestServer.click(row.findViewById(R.id.item_order_class_bt_left));
        TestServer.idleUntil(() -> !text(row(all, 0), R.id.item_order_frg_class_name).equals("阅读写作免费体验课"));
    }

    @Test
    public void anExpiredOrderOpensNothing() {
        // Relies on an expired order for this course already in the store; tapping it only shows a
        // toast and starts nothing.
        OrderActivity orders = orders(new Intent());
        View row = firstRow(tab(orders, "已过期"), "自然拼读零基础入门");
        assertEquals("已过期", text(row, R.id.item_order_pay_status));
        TestServer.click(row);
        assertEquals("订单已过期", TestServer.latestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void payAPendingOrderFromMyPrePurchases() {
        // Leaves an unpaid order for goods 112 so the pending-payment entry has something to list.
        ConfirmOrderActivity confirm = confirm("112");
        submit(confirm);
        MainActivity main = mine();
        TestServer.click(main.findViewById(R.id.frag_mine_pay));
        OrderActivity orders = next(main, OrderActivity.class);
        // The pay entry opens OrderActivity on page 1, the awaiting-payment tab, matching its
        // place in TABS.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.order_viewpage)).getCurrentItem());
        View row = firstRow(tab(orders, "待付款"), "拼音识字闯关");
        TestServer.click(row.findViewById(R.id.item_order_class_bt_right));
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        TestServer.idleUntil(() -> text(details, R.id.act_order_details_type).equals("等待买家付款"));
        TestServer.idleUntil(() -> text(details, R.id.act_order_details_time).endsWith("后自动取消订单"));
        assertEquals("实付款：￥99.00元", text(details, R.id.act_order_details_allPrice));

        // Paying from the details screen reaches the same pay screen at 99.00 and sends a WeChat
        // request.
        TestServer.click(details.findViewById(R.id.act_order_details_pay));
        OrderPayActivity pay = next(details, OrderPayActivity.class);
        assertEquals("99.00", text(pay, R.id.act_order_pay_price));
        TestServer.idleUntil(() -> text(pay, R.id.act_order_pay_time).endsWith("后自动取消订单"));
        TestServer.click(pay.findViewById(R.id.act_pay_order_bt));
        TestServer.idleUntil(OrderJobsTest::wechatAsked);
    }

    @Test
    public void confirmReceiptAndCopyTheWaybill() {
        // Goods 157 is free but needs a shipping address, so the default address must load before
        // submitting.
        ConfirmOrderActivity confirm = confirm("157");
        TestServer.idleUntil(() -> !text(confirm, R.id.item_address_name).isEmpty());
        assertEquals(OrderActivity.class.getName(), submit(confirm).getComponent().getClassName());

        OrderActivity orders = orders(new Intent());
        RecyclerView waiting = tab(orders, "待收货");
        View row = firstRow(waiting, "免费领取·图书教辅小样");
        assertEquals("确认收货", text(row, R.id.item_order_class_bt_right));
        // Tapping an awaiting-receipt row opens the address-details screen rather than
        // OrderDetailsActivity.
        TestServer.click(row);
        OrderAddressDetailsActivity details = next(orders, OrderAddressDetailsActivity.class);
        TestServer.idleUntil(() -> text(details, R.id.act_order_details_type).equals("待收货"));

        // Reuses the row captured before opening details; confirming receipt moves the order to
        // the completed tab, where only a delete button remains.
        TestServer.click(row.findViewById(R.id.item_order_class_bt_right));
        TestServer.idleUntil(() -> rowNamed(waiting, R.id.item_order_frg_class_name, "免费领取·图书教辅小样") == null);
        View done = firstRow(tab(orders, "已完成"), "免费领取·图书教辅小样");
        assertEquals("删除订单", text(done, R.id.item_order_class_bt_left));
        assertEquals(View.GONE, done.findViewById(R.id.item_order_class_bt_right).getVisibility());

        // Another awaiting-receipt order in the store has shipped, so its details show a waybill
        // number and carrier, and the copy button puts the number on the clipboard.
        View shipped = rowNamed(waiting, R.id.item_order_frg_class_name, "儿童护眼台灯");
        TestServer.click(shipped);
        OrderAddressDetailsActivity waybill = next(orders, OrderAddressDetailsActivity.class);
        TestServer.idleUntil(() -> text(waybill, R.id.act_order_waybill_number).equals("SF1402345678901"));
        assertEquals("顺丰速运", text(waybill, R.id.act_order_carrier));
        TestServer.click(waybill.findViewById(R.id.order_waybill_number_copy));
        assertEquals("运单号已复制到剪贴板", TestServer.latestToast());
        ClipboardManager clipboard = (ClipboardManager) waybill.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1402345678901", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void dropACourseWithAReasonAndReadTheRefundRecord() {
        // Free course 143 gives a paid order whose drop-out button is shown.
        freeCourse("143");
        OrderActivity orders = orders(new Intent());
        View row = firstRow(tab(orders, "全部"), "拼音识字免费体验课");
        TestServer.click(row.findViewById(R.id.item_order_drop_out_class));
        Intent apply = TestServer.lastStarted(orders, OrderDropOutActivity.class);
        // activityType 1 opens the drop-out screen as an application, showing one lesson total,
        // one remaining and a zero refund.
        assertEquals(1, apply.getIntExtra("activityType", 0));
        OrderDropOutActivity drop = TestServer.open(OrderDropOutActivity.class, apply);
        TestServer.idleUntil(() -> text(drop, R.id.tv_total_class).equals("1"));
        assertEquals("1", text(drop, R.id.tv_remaining_class));
        assertEquals("￥0.00", text(drop, R.id.item_order_drop_price));

        TestServer.click(drop.findViewById(R.id.select_drop_out_reason));
        // The reason picker is a DialogFragment under tag "dialog"; its list is searched inside
        // the Dialog it shows.
        DropOutClassReasonDialog dialog = (DropOutClassReasonDialog) drop.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView reasons = dialog.getDialog().findViewById(R.id.dialog_video_recyclerview);
        TestServer.click(rowNamed(reasons, R.id.item_drop_out_reason, "孩子不想学了"));
        assertEquals("孩子不想学了", text(drop, R.id.select_drop_out_reason_tv));
        TestServer.click(drop.findViewById(R.id.select_drop_out_submit));
        TestServer.idleUntil(drop::isFinishing);

        // Submitting finishes the form and opens a second OrderDropOutActivity that reports
        // success and shows the chosen reason.
        OrderDropOutActivity done = next(drop, OrderDropOutActivity.class);
        assertEquals("退课成功", text(done, R.id.act_order_pay_tip));
        TestServer.idleUntil(() -> text(done, R.id.select_drop_out_reason_tv).equals("孩子不想学了"));

        View refunded = firstRow(tab(orders, "已退课"), "拼音识字免费体验课");
        TestServer.click(refunded);
        Intent record = TestServer.lastStarted(orders, OrderDropOutActivity.class);
        // Tapping the dropped order opens the same activity with activityType 3, a read-only
        // record showing the stored reason.
        assertEquals(3, record.getIntExtra("activityType", 0));
        OrderDropOutActivity read = TestServer.open(OrderDropOutActivity.class, record);
        assertEquals("已经退课", text(read, R.id.act_order_pay_tip));
        TestServer.idleUntil(() -> text(read, R.id.select_drop_out_reason_tv).equals("孩子不想学了"));
    }

}
