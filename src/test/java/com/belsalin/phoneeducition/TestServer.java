package com.belsalin.phoneeducition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.http.ApiService;
import com.belsalin.phoneeducition.http.Request;
import com.belsalin.phoneeducition.request.TokenRequest;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.MD5;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: one stand-in server on a loopback port for the whole run, the setting that points
 * the app at it, waiting for answers on the main looper, the screens a test opens, new parents,
 * and the text of the app's own toasts.
 */
public final class TestServer {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static final AtomicInteger PHONES = new AtomicInteger();
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
        rearmClickGuards();
        return server;
    }

    /**
     * Re-arms the libraries' static click guards, which outlive a test: ButterKnife's debounce
     * flag (set back only by a post to the main looper, which the end of a test may drop) and
     * PictureSelector's time of its last open (a second open within 800 ms is ignored).
     */
    public static void rearmClickGuards() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastOpen.setAccessible(true);
            lastOpen.setLong(null, System.currentTimeMillis() - 1000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the server and empties the cache but for the marks of an app started before: no
     * statement, no first-run login.
     */
    public static void startedBefore() {
        start();
        CacheUtils.removeAll();
        CacheUtils.put("FirstStartApp", "1");
        CacheUtils.put("STATEMENT", "1");
    }

    /**
     * Opens the screen of type with the intent (created, started, resumed, visible), for
     * closeAll to destroy.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return closeLater(Robolectric.buildActivity(type, intent).setup()).get();
    }

    /**
     * Keeps the controller of a screen opened otherwise, for closeAll to destroy; the controller.
     */
    public static <T extends Activity> ActivityController<T> closeLater(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    /**
     * Destroys the screens opened through open and closeLater, newest first.
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).destroy();
        }
        OPENED.clear();
    }

    /**
     * Waits until the app starts an activity of the type; its Intent. Started Intents are kept for
     * the whole app, and others started meanwhile (the shop home starts its ActionDialog on its
     * own) are skipped.
     */
    public static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The Intent from started last; it must be for type.
     */
    public static Intent lastStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs the main looper for millis of wall time, long enough for the stand-in server to have
     * answered: for answers that would change nothing visible.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Idles the main looper, where presenters deliver, until done or 10 s have passed.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /**
     * Caches an app token as the shop home does at the app's start (TokenPresenter), for tests
     * that open a screen directly.
     */
    public static void appToken() {
        CacheUtils.put("TOKEN", ApiManager.getApiService().getToken(new TokenRequest()).toBlocking().first().data);
    }

    /**
     * Logs the seeded parent (13800000000 / 123456) in through LoginActivity, as a user does.
     */
    public static void logIn() {
        logIn("13800000000", "123456");
    }

    /**
     * Logs phone in by password through LoginActivity, as a user does.
     */
    public static void logIn(String phone, String password) {
        if (BaseApp.getToken().isEmpty()) {
            appToken();
        }
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.act_password_login_phone)).setText(phone);
        ((EditText) login.get().findViewById(R.id.login_password_edit)).setText(password);
        click(login.get().findViewById(R.id.act_password_login));
        idleUntil(BaseApp::isLogin);
        login.destroy();
    }

    /**
     * Registers phone as RegisterActivity does (register-vcode, then phone-register with the code
     * 123456) through the app's client; the server's answer.
     */
    public static BaseModel register(String phone, String password, String realname, String childName) {
        ApiService api = ApiManager.getApiService();
        api.getVerifyCode(new Request().putRequest("login").putType("register-vcode").put("phone", phone)
                .complete().toJson()).toBlocking().first();
        return api.register(new Request().putRequest("register").putType("phone-register")
                .put("realname", realname).put("phone", phone).put("vcode", "123456")
                .put("password", MD5.md5(password)).put("children_name", childName).put("openid", "")
                .complete().toJson()).toBlocking().first();
    }

    /**
     * Registers a fresh parent (password 123456) with a phone from firstPhone on, trying five
     * phones at the most, and logs them in as RegisterActivity does; the parent.
     */
    public static UserBean newParent(long firstPhone, String realname, String childName) {
        BaseModel registered = null;
        for (int tries = 0; tries < 5 && (registered == null || !"200".equals(registered.code)); tries++) {
            String phone = String.valueOf(firstPhone + (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000L);
            registered = register(phone, "123456", realname, childName);
        }
        assertEquals(registered.message, "200", registered.code);
        Gson gson = new Gson();
        UserBean user = gson.fromJson(gson.toJson(registered.data), UserBean.class);
        CacheUtils.put("userInfo", user);
        return user;
    }

    /**
     * Clicks the view and runs what the click posted: ButterKnife's click listeners take no
     * further click until the main looper has run.
     */
    public static void click(View view) {
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The class names of the activities that activity started, oldest first; reading empties the list.
     */
    public static List<String> startedActivities(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add(0, intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }

    /**
     * The text of the latest toast shown through ToastUtils' layout, or null.
     */
    public static String latestToast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv_message)).getText().toString();
    }
}
