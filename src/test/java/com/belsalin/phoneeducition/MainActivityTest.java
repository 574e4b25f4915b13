/*
 * Checks how MainActivity starts under Robolectric, with TestServer's server running and the cache
 * emptied before each test. With nothing cached, the first run starts LoginActivity and shows
 * StatementDialog. With the FirstStartApp and STATEMENT marks cached, the shop home loads without
 * the statement, the school tab asks for a login, and back only finishes the activity on the
 * second press. When the server's version answer is v1.2.0, UpgradeVersionDialog appears. Each
 * test starts its activity through start(), and tearDown destroys it.
 */
package com.belsalin.phoneeducition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.dialog.StatementDialog;
import com.belsalin.phoneeducition.dialog.UpgradeVersionDialog;
import com.belsalin.phoneeducition.utils.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start from the launcher, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestServer.start();
        // Emptying the cache makes every run behave as the app's first, unless a test writes the
        // start marks itself.
        CacheUtils.removeAll();
    }

    @After
    public void tearDown() {
        // All three tests call start(), so controller is set by the time this runs.
        controller.destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Searches only the fragments added to the activity's own fragment manager, not their child
     * fragments, and returns the first of that type or null.
     */
    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void firstRunOpensLoginAndShowsTheStatement() {
        MainActivity main = start();

        assertTrue(TestServer.startedActivities(main).contains(LoginActivity.class.getName()));
        assertTrue(shown(main, StatementDialog.class) != null);
    }

    @Test
    public void laterRunsShowTheShopHomeGateTheTabsAndExitOnASecondBack() {
        CacheUtils.put("FirstStartApp", "1");
        CacheUtils.put("STATEMENT", "1");
        MainActivity main = start();
        RecyclerView recommended = main.findViewById(R.id.frag_shopping_recyclerView);
        // The list only gets items once the shop home's requests have been answered, so this wait
        // stands for the page having loaded.
        TestServer.idleUntil(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);

        assertTrue(shown(main, StatementDialog.class) == null);
        // Reading startedActivities here also clears the record, so the check after the click sees
        // only what the click started.
        assertFalse(TestServer.startedActivities(main).contains(LoginActivity.class.getName()));
        // No one is logged in, so tapping the school tab starts LoginActivity instead of opening
        // the tab.
        TestServer.click(main.findViewById(R.id.act_main_school));
        assertTrue(TestServer.startedActivities(main).contains(LoginActivity.class.getName()));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and keeps the activity open; the second press
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", TestServer.latestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionOffersTheUpgrade() {
        CacheUtils.put("FirstStartApp", "1");
        CacheUtils.put("STATEMENT", "1");
        MainActivity main = start();
        // The dialog is only shown once the version answer arrives, hence the wait rather than a
        // direct lookup.
        TestServer.idleUntil(() -> shown(main, UpgradeVersionDialog.class) != null);
        UpgradeVersionDialog dialog = shown(main, UpgradeVersionDialog.class);

        TextView version = dialog.getDialog().findViewById(R.id.dialog_upgrade_version_code);
        assertEquals("v1.2.0", version.getText().toString());
        TestServer.click(dialog.getDialog().findViewById(R.id.dialog_upgrade_version));
        // Tapping upgrade shows the app's browser toast, takes the dialog off the fragment manager
        // and leaves MainActivity running.
        assertEquals("请下载浏览器", TestServer.latestToast());
        assertTrue(shown(main, UpgradeVersionDialog.class) == null);
        assertFalse(main.isFinishing());
    }
}
