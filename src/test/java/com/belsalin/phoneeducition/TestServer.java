package com.belsalin.phoneeducition;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.request.TokenRequest;
import com.belsalin.phoneeducition.utils.CacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: one stand-in server on a loopback port for the whole run, the setting that points
 * the app at it, waiting for answers on the main looper, and the text of the app's own toasts.
 */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
        return server;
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
        if (BaseApp.getToken().isEmpty()) {
            appToken();
        }
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.act_password_login_phone)).setText("13800000000");
        ((EditText) login.get().findViewById(R.id.login_password_edit)).setText("123456");
        click(login.get().findViewById(R.id.act_password_login));
        idleUntil(BaseApp::isLogin);
        login.destroy();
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
