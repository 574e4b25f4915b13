/*
 * Runs the version check through VersionPresenter against TestServer to show how an expired access
 * token is handled. The anonymous view behaves like a real screen: a 40011 answer makes it call
 * presenter.refreshToken, and the view's refreshToken callback issues the same check again. The
 * view and the presenter call each other through the presenter field, so the presenter must be
 * assigned before the first getNewVersion. The first test expects the refresh to succeed, be
 * retried and change only the cached access token. The second expects an unusable refresh token to
 * post event 10015 without any retry.
 */
package com.belsalin.phoneeducition.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.bean.VersionMessageBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.http.ApiManager;
import com.belsalin.phoneeducition.iv.VersionInfoView;
import com.belsalin.phoneeducition.presenter.VersionPresenter;
import com.belsalin.phoneeducition.request.TokenRequest;
import com.belsalin.phoneeducition.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A request answered 40011 refreshes the token through BasePresenter.refreshToken against the
 * stand-in server, and the view's retry then goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    /**
     * Each code passed to the view's getNewVersion, in arrival order. The first test expects 40011
     * then 200, and the second expects only the single 40011.
     */
    private final List<String> codes = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();
    /**
     * Set only by an answer other than 40011; the first test waits for it to become non-null.
     */
    private VersionMessageBean newest;
    private VersionPresenter presenter;

    /** Handles the answers as MainActivity does: 40011 refreshes, the refresh re-checks. */
    private final VersionInfoView view = new VersionInfoView() {
        @Override
        public void getNewVersion(VersionMessageBean bean, String code) {
            codes.add(code);
            // On 40011 the bean is not kept, and a refresh of type 1 is asked for instead. The
            // presenter field is read at call time, so it must already hold the presenter.
            if ("40011".equals(code)) {
                presenter.refreshToken(1);
            } else {
                newest = bean;
            }
        }

        @Override
        public void refreshToken(int type) {
            // This retry is the only way the view reaches a second getNewVersion, so the second
            // answer appears only after a refresh has succeeded.
            presenter.getNewVersion("1.1.3");
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    };

    @Subscribe
    public void onEvent(EventUtils event) {
        events.add(event.getType());
    }

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void aStaleTokenIsRefreshedAndTheRequestRetried() {
        // Fetches a real token pair so the refresh token is one the server accepts; only the
        // access token is then swapped for "stale".
        TokenBean issued = ApiManager.getApiService().getToken(new TokenRequest()).toBlocking().first().data;
        CacheUtils.put("TOKEN", new TokenBean("stale", issued.getRefresh_token()));
        presenter = new VersionPresenter(view);

        presenter.getNewVersion("1.1.3");
        TestServer.idleUntil(() -> newest != null);

        assertEquals("40011", codes.get(0));
        assertEquals("200", codes.get(1));
        assertEquals("1.2.0", newest.getVersion());
        TokenBean cached = CacheUtils.get("TOKEN");
        // The refresh replaced the cached access token but kept the refresh token that was issued.
        assertNotEquals("stale", cached.getToken());
        assertEquals(issued.getRefresh_token(), cached.getRefresh_token());
    }

    @Test
    public void anUnknownRefreshTokenPostsEvent10015() {
        // A refresh token the server does not know makes the refresh itself fail.
        CacheUtils.put("TOKEN", new TokenBean("stale", "unknown"));
        // Registered before the request so event 10015 cannot be posted before a subscriber
        // exists.
        EventBus.getDefault().register(this);
        presenter = new VersionPresenter(view);

        presenter.getNewVersion("1.1.3");
        TestServer.idleUntil(() -> events.contains(10015));
        EventBus.getDefault().unregister(this);

        // One recorded code means the failed refresh led to no retry, so the view saw only the
        // 40011 answer.
        assertEquals(1, codes.size());
    }
}
