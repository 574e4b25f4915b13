/*
 * Drives the account flows end to end through the app's activities under Robolectric, with
 * requests answered by TestServer. Each test taps views by id, types into fields and waits with
 * TestServer.idleUntil for a screen to finish or a toast to appear. It then checks the cached
 * userInfo and TOKEN, or what the server returns. Screens chain as in the app: a click records an
 * intent, and next() reads it from the shadow and opens the target with TestServer.open. setUp
 * empties the cache except TARGET_DENSITY, so each test begins with no user and no token, and each
 * test creates its own parent under a new phone number.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.AddressActivity;
import com.belsalin.phoneeducition.activity.ChildActivity;
import com.belsalin.phoneeducition.activity.ModifyPasswordActivity;
import com.belsalin.phoneeducition.activity.ParentActivity;
import com.belsalin.phoneeducition.activity.SettActivity;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInPersonalActivity;
import com.belsalin.phoneeducition.activity.login.BindPhoneActivity;
import com.belsalin.phoneeducition.activity.login.ForgotPasswordActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.activity.login.RegisterActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.belsalin.phoneeducition.views.X5WebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Register, the three logins, password reset, the agreement pages, password change,
 * the parent and child profiles, the daily sign-in and log-out, through the app's own screens
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The counter is seeded from the clock modulo 10,000,000, so separate runs start from
     * different numbers, and each freshPhone call in a run moves it on by one.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 10_000_000L);

    /**
     * Captured when the test is constructed and restored in tearDown, because the birthday test
     * changes the default zone for the whole process.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.start();
        // The cache as the app's start leaves it (BaseApp keeps TARGET_DENSITY there), nothing more.
        Object density = CacheUtils.get("TARGET_DENSITY");
        // Runs after TestServer.start, so nothing an earlier test cached, such as a user, a token
        // or the first-run flags, carries over.
        CacheUtils.removeAll();
        CacheUtils.put("TARGET_DENSITY", density);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        TestServer.closeAll();
    }

    // ---- helpers ----

    /** Opens the screen of type that from started last, with its Intent; fails if it started none. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Each getNextStartedActivity call removes one intent. Intents for other classes are
        // dropped here, so a later next() on the same activity cannot find them, and intents with
        // no component are skipped.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                // The match is opened with its own Intent, so the extras the caller put in reach
                // the new screen.
                return TestServer.open(type, intent);
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The app at a later start: no statement, no first-run login. */
    private MainActivity main() {
        // Both flags must be in the cache before MainActivity is created. The opened screen is
        // also kept in the field main, which logOutFromSettings reads after settingsOfNewParent
        // has set it.
        CacheUtils.put("FirstStartApp", "1");
        CacheUtils.put("STATEMENT", "1");
        main = TestServer.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return main;
    }

    private static String freshPhone() {
        // For example, a counter value of 1,234,567 gives "01234567" from %08d and the phone
        // "16601234567". The result is always 11 digits starting with 166, so substring(7) is its
        // last four digits.
        return "166" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000L);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        TestServer.click(activity.findViewById(id));
    }

    private static UserBean user() {
        return CacheUtils.get("userInfo");
    }

    /** A new parent on the server (registered as RegisterActivity does), logged out here. */
    private static String newParent(String password) {
        // The register call is made with the cached token, so an app token is fetched first when
        // the cache has none, as right after setUp.
        if (BaseApp.getToken().isEmpty()) {
            TestServer.appToken();
        }
        String phone = freshPhone();
        // The nickname is the Chinese prefix plus the last four digits of the phone, which other
        // tests compare with the Mine tab. The child name is the one the child-profile test reads
        // back. If the code is not 200, the server's message becomes the assertion's failure text.
        BaseModel answer = TestServer.register(phone, password, "家长" + phone.substring(7), "小宝");
        assertEquals(answer.message, "200", answer.code);
        return phone;
    }

    /** Logs phone in by password through LoginActivity. */
    private void logIn(String phone, String password) {
        LoginActivity login = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.act_password_login_phone, phone);
        type(login, R.id.login_password_edit, password);
        click(login, R.id.act_password_login);
        // The login screen finishing is what these tests take as a successful login, and callers
        // then read the cached userInfo.
        TestServer.idleUntil(login::isFinishing);
    }

    @Test
    public void registerFromTheLoginGate() {
        MainActivity main = main();
        // While no one is logged in, the Mine tab starts LoginActivity instead of showing the tab.
        click(main, R.id.act_main_mine);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.act_login_register_reg);
        RegisterActivity register = next(login, RegisterActivity.class);

        String phone = freshPhone();
        type(register, R.id.act_register_phone, phone);
        click(register, R.id.act_register_verify);
        // The server's reply puts the code 123456 in the toast. Waiting for it ensures the send
        // has finished before the code is typed.
        TestServer.idleUntil(() -> "验证码已发送：123456".equals(TestServer.latestToast()));
        type(register, R.id.act_register_verify_edit, "123456");
        type(register, R.id.act_register_nickname, "新家长");
        type(register, R.id.act_register_baby_name, "小新");
        type(register, R.id.act_register_password, "abc12345");
        type(register, R.id.act_register_confirm_password, "abc12345");
        click(register, R.id.act_register_next);
        TestServer.idleUntil(register::isFinishing);

        assertEquals("注册成功", TestServer.latestToast());
        // A successful registration also finishes the login screen beneath it, which returns the
        // user to MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(phone, user().getUserinfo().getPhone());
        click(main, R.id.act_main_mine);
        // The nickname appears on the Mine tab only after the user's data loads, hence the wait
        // instead of an immediate check.
        TestServer.idleUntil(() -> "新家长".equals(text(main, R.id.frag_mine_name)));
    }

    @Test
    public void logInByPasswordFromTheMineTab() {
        String phone = newParent("pass1234");
        MainActivity main = main();
        click(main, R.id.act_main_mine);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.act_password_login_phone, phone);
        type(login, R.id.login_password_edit, "pass1234");
        click(login, R.id.act_password_login);
        TestServer.idleUntil(login::isFinishing);

        assertEquals(phone, user().getUserinfo().getPhone());
        click(main, R.id.act_main_mine);
        // Once logged in, the Mine tap switches the pager to page 2 instead of starting the login
        // screen.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.act_main_viewPager)).getCurrentItem());
        assertEquals("家长" + phone.substring(7), text(main, R.id.frag_mine_name));
    }

    @Test
    public void logInBySmsCode() {
        String phone = newParent("pass1234");
        LoginActivity login = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.act_verif_login_tv);
        // This link swaps the login screen into its code layout, which shares the phone field with
        // the password layout.
        assertEquals(View.VISIBLE, login.findViewById(R.id.act_verif_lay).getVisibility());
        type(login, R.id.act_password_login_phone, phone);
        click(login, R.id.act_login_send_verify_code);
        TestServer.idleUntil(() -> "验证码已发送：123456".equals(TestServer.latestToast()));
        // After a send, the button shows a countdown ending in the seconds character.
        assertTrue(text(login, R.id.act_login_send_verify_code).endsWith("秒"));
        type(login, R.id.verify_code_ed, "123456");
        click(login, R.id.act_verif_login);
        TestServer.idleUntil(login::isFinishing);

        assertEquals(phone, user().getUserinfo().getPhone());
    }

    @Test
    public void logInWithWeChatThenRegisterWithTheOpenId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestServer.appToken();
        // A new auth code for each run, so the WeChat account is unknown to the server. The openid
        // it is stored under is "wx_" followed by the code, as checked below.
        String code = "auth" + freshPhone();
        LoginActivity login = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.act_login_weixin);
        // What WXEntryActivity posts when WeChat grants the SendAuth request.
        EventBus.getDefault().post(new EventUtils(10001, code));
        TestServer.idleUntil(login::isFinishing);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // An unknown WeChat account does not log in. LoginActivity finishes and hands over to
        // BindPhoneActivity.
        assertFalse(BaseApp.isLogin());

        click(bind, R.id.act_login_register_reg);
        RegisterActivity register = next(bind, RegisterActivity.class);
        String phone = freshPhone();
        type(register, R.id.act_register_phone, phone);
        click(register, R.id.act_register_verify);
        TestServer.idleUntil(() -> "验证码已发送：123456".equals(TestServer.latestToast()));
        type(register, R.id.act_register_verify_edit, "123456");
        type(register, R.id.act_register_nickname, "微信家长");
        type(register, R.id.act_register_password, "abc12345");
        type(register, R.id.act_register_confirm_password, "abc12345");
        click(register, R.id.act_register_next);
        TestServer.idleUntil(register::isFinishing);
        assertTrue(bind.isFinishing());
        // Registering from the bind screen links the WeChat openid to the new parent.
        assertEquals("wx_" + code, user().getOpenusers().get(0).getOpenid());

        // Dropping the cached user and repeating the WeChat login with the same code must now land
        // on the linked parent directly, with no bind screen.
        CacheUtils.remove("userInfo");
        LoginActivity again = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(again, R.id.act_login_weixin);
        EventBus.getDefault().post(new EventUtils(10001, code));
        TestServer.idleUntil(again::isFinishing);
        assertEquals(phone, user().getUserinfo().getPhone());
    }

    @Test
    public void resetAForgottenPasswordWhichLogsIn() {
        String phone = newParent("old12345");
        MainActivity main = main();
        click(main, R.id.act_main_mine);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.act_forget_password_tv);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.act_forgot_phone, phone);
        click(forgot, R.id.act_forgot_send_verify);
        TestServer.idleUntil(() -> "验证码已发送：123456".equals(TestServer.latestToast()));
        type(forgot, R.id.act_forgot_verify, "123456");
        type(forgot, R.id.act_forgot_password, "new12345");
        type(forgot, R.id.act_forgot_password_once, "new12345");
        click(forgot, R.id.act_forgot_login);
        TestServer.idleUntil(forgot::isFinishing);

        // The reset also logs the parent in: the user is cached and the Mine tab shows the
        // nickname.
        assertEquals("密码已重置", TestServer.latestToast());
        assertEquals(phone, user().getUserinfo().getPhone());
        click(main, R.id.act_main_mine);
        assertEquals("家长" + phone.substring(7), text(main, R.id.frag_mine_name));
        // A fresh password login with the new password then confirms that the server stored it.
        CacheUtils.remove("userInfo");
        logIn(phone, "new12345");
        assertEquals(phone, user().getUserinfo().getPhone());
    }

    @Test
    public void theAgreementPagesOpenFromLoginRegisterForgotAndSettings() throws Exception {
        // The privacy page is served over HTTP by TestServer under baseUrl, while the other
        // agreements are the app's own asset files.
        String privacy = TestServer.start().baseUrl() + "agreement/privacy.html";
        LoginActivity login = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertPage(login, R.id.act_login_protocol_tv, "用户协议", "file:////android_asset/brcagreement.html");
        assertPage(login, R.id.act_login_privacy, "隐私政策", privacy);
        click(login, R.id.act_login_register_reg);
        RegisterActivity register = next(login, RegisterActivity.class);
        assertPage(register, R.id.act_login_agreement, "用户注册协议", "file:////android_asset/brcagreement.html");
        assertPage(register, R.id.act_login_agreementPrivate, "隐私政策", privacy);
        // Still on the login screen: next() already consumed the register intent, so only the
        // forgot-password intent is waiting.
        click(login, R.id.act_forget_password_tv);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertPage(forgot, R.id.act_forgot_agreement, "用户注册协议", "file:////android_asset/brcagreement.html");
        assertPage(forgot, R.id.act_forgot_agreementPrivate, "隐私政策", privacy);

        // The settings and join screens are opened with a logged-in user, unlike the three screens
        // above.
        TestServer.logIn();
        SettActivity sett = TestServer.open(SettActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettActivity.class));
        assertPage(sett, R.id.act_sett_user, "用户协议", "file:////android_asset/brcagreement.html");
        assertPage(sett, R.id.act_sett_privacy, "隐私政策", privacy);
        assertPage(sett, R.id.act_sett_account, "如何注销帐号？", "file:////android_asset/cancellation.html");
        JoinSettleInPersonalActivity join = TestServer.open(JoinSettleInPersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinSettleInPersonalActivity.class));
        assertPage(join, R.id.act_join_personal_agreement, "示例线上平台服务协议", "file:////android_asset/platform_service_agree.html");
    }

    /** Clicks the link and checks the page WebActivity shows: its title and the address it loads. */
    private void assertPage(Activity from, int link, String title, String url) throws Exception {
        click(from, link);
        WebActivity web = next(from, WebActivity.class);
        assertEquals(title, text(web, R.id.act_web_title));
        assertEquals(url, ((X5WebView) web.findViewById(R.id.act_web_webView)).getUrl());
        if (url.startsWith("file:")) {
            try (InputStream page = web.getAssets().open(url.substring(url.lastIndexOf('/') + 1))) {
                assertTrue(page.read() >= 0);
            }
        } else {
            assertTrue(new String(served(url), StandardCharsets.UTF_8).contains("<h3>" + title + "</h3>"));
        }
    }

    /** A new parent logged in, from the Mine tab into SettActivity through the avatar. */
    private SettActivity settingsOfNewParent(String password) {
        // Registers, logs in through LoginActivity, then opens a new MainActivity so the Mine tab
        // shows the logged-in parent, whose avatar starts SettActivity.
        String phone = newParent(password);
        logIn(phone, password);
        MainActivity main = main();
        click(main, R.id.act_main_mine);
        click(main, R.id.frag_mine_avatar);
        return next(main, SettActivity.class);
    }

    @Test
    public void changeThePasswordFromSettings() {
        SettActivity sett = settingsOfNewParent("old12345");
        String phone = user().getUserinfo().getPhone();
        click(sett, R.id.act_sett_modifyPassword);
        ModifyPasswordActivity modify = next(sett, ModifyPasswordActivity.class);
        // The phone is masked as its first three digits, four stars, then everything from index 7;
        // "16601234567" shows as "166****4567".
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(modify, R.id.act_modify_password_phone));
        click(modify, R.id.act_modify_password_sendVerifyCode);
        // The phone comes from the logged-in user, so only the send is needed. The countdown text
        // shows the code was sent.
        TestServer.idleUntil(() -> text(modify, R.id.act_modify_password_sendVerifyCode).endsWith("秒"));
        type(modify, R.id.act_modify_password_verifyCode, "123456");
        type(modify, R.id.act_modify_password_setPassword, "new12345");
        type(modify, R.id.act_modify_password_againPassword, "new12345");
        click(modify, R.id.act_modify_password_save);
        TestServer.idleUntil(modify::isFinishing);

        // Dropping the cached user and logging in with the new password proves that the server
        // changed it.
        CacheUtils.remove("userInfo");
        logIn(phone, "new12345");
        assertEquals(phone, user().getUserinfo().getPhone());
    }

    @Test
    public void editTheParentProfileAndAvatar() throws Exception {
        // Granted before the avatar tap, because pickImage expects the tap to start the picker
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettActivity sett = settingsOfNewParent("pass1234");
        String phone = user().getUserinfo().getPhone();
        click(sett, R.id.act_sett_parentMsg);
        ParentActivity parent = next(sett, ParentActivity.class);
        assertEquals(phone, text(parent, R.id.act_sett_parent_inputPhone));
        click(parent, R.id.act_sett_parent_address);
        // Only the intent for AddressActivity is checked; that screen is not opened.
        assertEquals(AddressActivity.class.getName(), shadowOf(parent).getNextStartedActivity().getComponent().getClassName());

        File picked = File.createTempFile("avatar", ".png");
        // A small file whose exact bytes are compared with what the server serves after upload.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        pickImage(parent, R.id.act_sett_parent_avatar, picked.getPath());

        type(parent, R.id.act_sett_parent_inputName, "改过的名字");
        type(parent, R.id.act_sett_parent_inputEmail, "parent@example.com");
        type(parent, R.id.act_sett_parent_inputIntroduce, "爱读书");
        click(parent, R.id.act_sett_parent_save);
        TestServer.idleUntil(parent::isFinishing);

        // Saving finishes ParentActivity, and SettActivity shows the new name.
        assertEquals("改过的名字", text(sett, R.id.act_sett_name));
        UserBean.UserinfoBean saved = serverUser().getUserinfo();
        assertEquals("改过的名字", saved.getRealname());
        assertEquals("parent@example.com", saved.getEmail());
        assertEquals("爱读书", saved.getIntro());
        // The avatar address is on TestServer under tinyurl/, named with 14 digits and 32
        // upper-case hex digits and keeping .png. The address itself is the failure message.
        assertTrue(saved.getTinyurl(), saved.getTinyurl().matches(Pattern.quote(TestServer.start().baseUrl())
                + "tinyurl/\\d{14}[0-9A-F]{32}\\.png"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), served(saved.getTinyurl()));
    }

    /** Taps the avatar and hands the screen PictureSelector's result: the image at path. */
    private static void pickImage(Activity activity, int avatar, String path) {
        click(activity, avatar);
        // The avatar tap starts the picker for a result. Its intent is reused, so receiveResult
        // answers that exact request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType("image/png");
        // Delivered with RESULT_OK in the form PictureSelector.putIntentResult packs, holding one
        // LocalMedia with the path and an image/png type.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The logged-in parent as get-userinfo answers it. */
    private static UserBean serverUser() {
        // Asks the server, not the cache, using the logged-in user's id, and blocks for the first
        // answer, so the checks see what was actually saved.
        BaseModel<UserBean> answer = ApiManager.getApiService().getUserInfo(new Request().putRequest("userinfo")
                .putType("get-userinfo").put("uid", BaseApp.getUserId_2()).complete().toJson()).toBlocking().first();
        return answer.data;
    }

    /** What the address serves. */
    private static byte[] served(String url) throws Exception {
        // Reads the whole body at the address, whether from TestServer or an uploaded image.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void editTheChildProfileWithTheSexAndBirthdayPickers() throws Exception {
        // The stand-in server keeps birthdays as midnight in China, where the app's phones are.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SettActivity sett = settingsOfNewParent("pass1234");
        click(sett, R.id.act_sett_childMsg);
        ChildActivity child = next(sett, ChildActivity.class);
        // The child name newParent registered appears in the child profile.
        assertEquals("小宝", text(child, R.id.act_sett_child_inputName));

        click(child, R.id.act_sett_child_sex);
        // Wheel position 1 shows the female sex label on screen and is saved as gender "2".
        pick("确定", 1);
        assertEquals("女", text(child, R.id.act_sett_child_sex));
        click(child, R.id.act_sett_child_age);
        // The year, month and day wheels set to 2018, 5 and 20 show as "2018-05-20".
        pick("确认", 2018, 5, 20);
        assertEquals("2018-05-20", text(child, R.id.act_sett_child_age));
        type(child, R.id.act_sett_child_inputName, "小贝");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = File.createTempFile("child", ".png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        pickImage(child, R.id.act_sett_child_avatar, picked.getPath());
        click(child, R.id.act_sett_child_save);
        TestServer.idleUntil(child::isFinishing);

        UserBean saved = serverUser();
        assertEquals("小贝", saved.getChild_info().getName());
        assertEquals("2", saved.getChild_info().getGender());
        assertEquals("2018-05-20", TimeUtils.timeslashData(saved.getChild_info().getBirthday()));
        // The server's birthday equals the cached one, so saving also updated the cached user.
        assertEquals(saved.getChild_info().getBirthday(), user().getChild_info().getBirthday());
        assertArrayEquals(Files.readAllBytes(picked.toPath()), served(saved.getChild_info().getTinyurl()));
    }

    /** Turns the showing picker's wheels to values, in order, and taps its submit text. */
    private static void pick(String submit, int... values) {
        // Wheels receive values in the order collect() visits them. Extra values are ignored, and
        // wheels beyond the values are left as they are.
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker && wheel < values.length) {
                NumberPicker picker = (NumberPicker) view;
                int old = picker.getValue();
                picker.setValue(values[wheel++]);
                // NumberPicker.setValue does not call the change listener, so it is called here
                // with the old and new values, as a user's scroll would do.
                shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, picker.getValue());
            }
        }
        for (View view : views) {
            // Every TextView whose text equals the submit text is clicked, not just the first one.
            if (view instanceof TextView && submit.contentEquals(((TextView) view).getText())) {
                TestServer.click(view);
            }
        }
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        // Depth-first and parent before children. It does not descend into a NumberPicker, so the
        // picker's own child views are neither counted as wheels nor matched against the submit
        // text.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void signInDailyOnTheMineTabWithTheAccountSummary() {
        String phone = newParent("pass1234");
        logIn(phone, "pass1234");
        MainActivity main = main();
        click(main, R.id.act_main_mine);
        TextView signIn = main.findViewById(R.id.frag_mine_signIn);
        // The sign-in icon and the certification text both being set show that the tab has loaded
        // the sign-in state and the identity status.
        TestServer.idleUntil(() -> signIn.getCompoundDrawables()[0] != null
                && "未实名认证".equals(text(main, R.id.frag_mine_certification)));
        assertEquals("家长" + phone.substring(7), text(main, R.id.frag_mine_name));
        // A new account starts with 0 points and zero balances, each shown in its own format.
        assertEquals("0", text(main, R.id.frag_mine_integral));
        assertEquals("0.00", text(main, R.id.frag_mine_shell));
        assertEquals("0.0", text(main, R.id.frag_mine_allMoney));

        TestServer.click(signIn);
        // One sign-in adds one point, shown on the tab and saved in the cached user.
        TestServer.idleUntil(() -> "1".equals(text(main, R.id.frag_mine_integral)));
        assertEquals("签到成功，积分+1", TestServer.latestToast());
        assertEquals("1", user().getUserinfo().getScore());
        TestServer.click(signIn);
        // A second tap on the same day is refused with a toast, and the server's score stays at 1.
        assertEquals("今日已签到了！", TestServer.latestToast());
        assertEquals("1", serverUser().getUserinfo().getScore());
        click(main, R.id.frag_mine_mall);
        // The mall entry on the Mine tab switches the pager back to page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.act_main_viewPager)).getCurrentItem());
    }

    @Test
    public void logOutFromSettings() {
        SettActivity sett = settingsOfNewParent("pass1234");
        String token = BaseApp.getToken();
        click(sett, R.id.act_sett_logout);

        assertTrue(sett.isFinishing());
        assertFalse(BaseApp.isLogin());
        // Logging out drops the user but keeps the app token unchanged.
        assertEquals(token, BaseApp.getToken());
        // main is the field set by main() inside settingsOfNewParent. Logging out returns its
        // pager to page 0, and the Mine tab then starts LoginActivity again.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.act_main_viewPager)).getCurrentItem());
        click(main, R.id.act_main_mine);
        next(main, LoginActivity.class);
    }

    // ---- the input checks, branches and error paths of these jobs ----

    /** Clicks and returns the toast it brought (null if none). */
    private static String toastOf(Activity activity, int id) {
        // Clearing earlier toasts means null is returned when the click shows none.
        ShadowToast.reset();
        click(activity, id);
        return TestServer.latestToast();
    }

    @Test
    public void registerChecksItsFieldsInOrder() {
        RegisterActivity register = TestServer.open(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Sending a code with no phone asks for the phone first.
        assertEquals("请输入手机号", toastOf(register, R.id.act_register_verify));
        type(register, R.id.act_register_password, "123456789");
        // The password format is checked before the code is checked for presence. Nine digits with
        // no letter fail, and so do seven characters.
        assertEquals("密码必须是8到16的字母和数字组合", toastOf(register, R.id.act_register_next));
        type(register, R.id.act_register_password, "abc1234");
        assertEquals("密码必须是8到16的字母和数字组合", toastOf(register, R.id.act_register_next));
        type(register, R.id.act_register_password, "");
        // An empty password skips the format check, and the order then runs: code, password,
        // matching confirmation, nickname.
        assertEquals("请输入验证码", toastOf(register, R.id.act_register_next));
        type(register, R.id.act_register_verify_edit, "123456");
        assertEquals("请输入密码", toastOf(register, R.id.act_register_next));
        type(register, R.id.act_register_password, "abc12345");
        type(register, R.id.act_register_confirm_password, "abc12346");
        assertEquals("两次输入密码不一致", toastOf(register, R.id.act_register_next));
        type(register, R.id.act_register_confirm_password, "abc12345");
        assertEquals("请输入昵称", toastOf(register, R.id.act_register_next));
        type(register, R.id.act_register_nickname, "昵称");
        // On submit the phone is checked last, after every other field is filled.
        assertEquals("请输入手机号", toastOf(register, R.id.act_register_next));
        // No request went out, so the screen stays open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginChecksItsFieldsAndTellsTheServersAnswer() {
        // An app token first, so the wrong-password request reaches the server and gets an answer.
        TestServer.appToken();
        LoginActivity login = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("请输入手机号", toastOf(login, R.id.act_password_login));
        type(login, R.id.act_password_login_phone, "13800000000");
        assertEquals("请输入密码", toastOf(login, R.id.act_password_login));
        type(login, R.id.login_password_edit, "wrong-password");
        click(login, R.id.act_password_login);
        // The server's rejection is shown as a toast, and the screen stays open.
        TestServer.idleUntil(() -> "手机号或密码错误".equals(TestServer.latestToast()));

        click(login, R.id.act_verif_login_tv);
        // In code mode with a phone filled in, the missing code is reported. After the phone is
        // cleared, both the send and the login ask for the phone.
        assertEquals("请输入验证码", toastOf(login, R.id.act_verif_login));
        type(login, R.id.act_password_login_phone, "");
        assertEquals("请输入手机号", toastOf(login, R.id.act_login_send_verify_code));
        assertEquals("请输入手机号", toastOf(login, R.id.act_verif_login));
        assertFalse(login.isFinishing());
        assertFalse(BaseApp.isLogin());
    }

    @Test
    public void bindPhoneChecksItsFieldsThenBindsTheWeChatAccountToAPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // An existing parent, so the bind screen links the WeChat account to that phone instead of
        // creating a new user.
        String phone = newParent("pass1234");
        String code = "auth" + freshPhone();
        LoginActivity login = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.act_login_weixin);
        EventBus.getDefault().post(new EventUtils(10001, code));
        TestServer.idleUntil(login::isFinishing);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);

        // The bind screen uses the same view ids as the login screen's code layout and checks the
        // phone before the code.
        assertEquals("请输入手机号", toastOf(bind, R.id.act_login_send_verify_code));
        assertEquals("请输入手机号", toastOf(bind, R.id.act_verif_login));
        type(bind, R.id.act_password_login_phone, phone);
        assertEquals("请输入验证码", toastOf(bind, R.id.act_verif_login));
        click(bind, R.id.act_login_send_verify_code);
        TestServer.idleUntil(() -> "验证码已发送：123456".equals(TestServer.latestToast()));
        type(bind, R.id.verify_code_ed, "123456");
        click(bind, R.id.act_verif_login);
        TestServer.idleUntil(bind::isFinishing);
        assertEquals(phone, user().getUserinfo().getPhone());

        CacheUtils.remove("userInfo");
        LoginActivity again = TestServer.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(again, R.id.act_login_weixin);
        EventBus.getDefault().post(new EventUtils(10001, code));
        TestServer.idleUntil(again::isFinishing);
        // The second WeChat login with the same code lands on the bound parent.
        assertEquals(phone, user().getUserinfo().getPhone());
    }

    @Test
    public void forgotPasswordChecksItsFieldsInOrder() {
        ForgotPasswordActivity forgot = TestServer.open(ForgotPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class));
        assertEquals("请输入手机号", toastOf(forgot, R.id.act_forgot_send_verify));
        type(forgot, R.id.act_forgot_password, "123456789");
        assertEquals("密码必须是8到16的字母和数字组合", toastOf(forgot, R.id.act_forgot_login));
        // Seven digits fail the format check just as nine digits did.
        type(forgot, R.id.act_forgot_password, "1234567");
        assertEquals("密码必须是8到16的字母和数字组合", toastOf(forgot, R.id.act_forgot_login));
        type(forgot, R.id.act_forgot_password, "");
        assertEquals("请输入验证码", toastOf(forgot, R.id.act_forgot_login));
        type(forgot, R.id.act_forgot_verify, "123456");
        assertEquals("请输入密码", toastOf(forgot, R.id.act_forgot_login));
        type(forgot, R.id.act_forgot_password, "abc123456");
        assertEquals("两次输入密码不一致", toastOf(forgot, R.id.act_forgot_login));
        type(forgot, R.id.act_forgot_password_once, "abc123456");
        // As in registration, the phone is checked last on submit.
        assertEquals("请输入手机号", toastOf(forgot, R.id.act_forgot_login));
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void modifyPasswordChecksItsFieldsAndAWrongCodeKeepsTheOldPassword() {
        String phone = newParent("old12345");
        logIn(phone, "old12345");
        ModifyPasswordActivity modify = TestServer.open(ModifyPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class));
        // This screen has no phone field, since it uses the logged-in user's phone, so its checks
        // start with the password format.
        type(modify, R.id.act_modify_password_setPassword, "123456789");
        assertEquals("密码必须是8到16的字母和数字组合", toastOf(modify, R.id.act_modify_password_save));
        type(modify, R.id.act_modify_password_setPassword, "");
        assertEquals("请输入验证码", toastOf(modify, R.id.act_modify_password_save));
        // A code other than the server's 123456, so the save reaches the server and is rejected
        // there.
        type(modify, R.id.act_modify_password_verifyCode, "654321");
        assertEquals("请输入密码", toastOf(modify, R.id.act_modify_password_save));
        type(modify, R.id.act_modify_password_setPassword, "new12345");
        assertEquals("两次输入密码不一致", toastOf(modify, R.id.act_modify_password_save));
        type(modify, R.id.act_modify_password_againPassword, "new12345");
        click(modify, R.id.act_modify_password_save);
        TestServer.idleUntil(() -> "验证码错误".equals(TestServer.latestToast()));
        // After the rejection the screen stays open, and the old password still logs in below.
        assertFalse(modify.isFinishing());

        CacheUtils.remove("userInfo");
        logIn(phone, "old12345");
        assertEquals(phone, user().getUserinfo().getPhone());
    }

    @Test
    public void aFailedAvatarUploadIsToldAndNothingIsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String phone = newParent("pass1234");
        logIn(phone, "pass1234");
        ParentActivity parent = TestServer.open(ParentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ParentActivity.class));
        // The image path is in the temp directory and named after the phone, and no file is ever
        // written there, so the upload fails.
        pickImage(parent, R.id.act_sett_parent_avatar, new File(System.getProperty("java.io.tmpdir"), "gone-" + phone + ".png").getPath());
        type(parent, R.id.act_sett_parent_inputName, "不该保存");
        click(parent, R.id.act_sett_parent_save);

        TestServer.idleUntil(() -> "图片上传失败，请重试".equals(TestServer.latestToast()));
        assertFalse(parent.isFinishing());
        // The typed name was not saved: the server still holds the name given at registration.
        assertEquals("家长" + phone.substring(7), serverUser().getUserinfo().getRealname());
    }

    @Test
    public void aStaleTokenOnTheMineTabIsRefreshedAndEachRequestRetried() {
        String phone = newParent("pass1234");
        logIn(phone, "pass1234");
        MainActivity main = main();
        RecyclerView home = main.findViewById(R.id.frag_shopping_recyclerView);
        // The home list loads first, so its requests finish under a valid token before the stale
        // one is cached.
        TestServer.idleUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // Keeps the real refresh token but makes the access token stale, so the Mine tab's
        // requests are answered 40011 and must each refresh and retry.
        CacheUtils.put("TOKEN", new TokenBean("stale", BaseApp.getRefreshToken()));
        click(main, R.id.act_main_mine);
        TextView signIn = main.findViewById(R.id.frag_mine_signIn);
        TestServer.idleUntil(() -> signIn.getCompoundDrawables()[0] != null
                && "未实名认证".equals(text(main, R.id.frag_mine_certification)));

        // Each request is retried itself: the identity status does not open the join screens.
        for (String started : TestServer.startedActivities(main)) {
            assertFalse(started, started.contains("joinsettlein"));
        }
    }

    @Test
    public void aWebPageWithNeitherTagNorAddressLoadsNothing() {
        WebActivity web = TestServer.open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class));
        // With no extras the page shows an empty title and loads no address.
        assertEquals("", text(web, R.id.act_web_title));
        assertEquals(null, ((X5WebView) web.findViewById(R.id.act_web_webView)).getUrl());
    }
}
