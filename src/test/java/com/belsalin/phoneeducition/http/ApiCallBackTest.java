/*
 * Checks how ApiCallBack sorts a reply by its code, by calling onNext directly with hand-built
 * BaseModel replies and no network. Codes in the success set reach onSuccess with no toast. Code
 * 40021 posts EventUtils type 10015 and toasts the server's message. Any other code, a null code
 * or a null reply reaches neither onSuccess nor the event bus. The test subscribes itself on the
 * default EventBus around each test to collect the posted event types.
 */
package com.belsalin.phoneeducition.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.event.EventUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {
    private final List<String> succeeded = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();
    /**
     * Records only the code of each reply that reaches onSuccess, so the lists compare what was
     * routed, not what the model holds.
     */
    private final ApiCallBack<BaseModel<Object>> callBack = new ApiCallBack<BaseModel<Object>>() {
        @Override
        public void onSuccess(BaseModel<Object> model) {
            succeeded.add(model.code);
        }
    };

    @Subscribe
    public void onEvent(EventUtils event) {
        events.add(event.getType());
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static BaseModel<Object> reply(String code, String message) {
        BaseModel<Object> model = new BaseModel<>();
        model.code = code;
        model.message = message;
        return model;
    }

    @Test
    public void theSuccessSetReachesOnSuccessWithoutAToast() {
        // assertEquals compares whole lists, so each reply must reach onSuccess exactly once and
        // in the order it was sent.
        List<String> successSet = Arrays.asList("0", "48", "200", "201", "202", "40011", "43013", "43014", "470002", "46005", "46006");
        for (String code : successSet) {
            callBack.onNext(reply(code, "请求成功"));
        }
        assertEquals(successSet, succeeded);
        // Null means no toast was shown at all, even though every reply carried a message.
        assertNull(TestServer.latestToast());
    }

    @Test
    public void refreshTokenExpiredPostsEvent10015Only() {
        callBack.onNext(reply("40021", "refresh_token过期"));
        assertTrue(succeeded.isEmpty());
        assertEquals(Arrays.asList(10015), events);
        // A 40021 reply does both things: it posts 10015 and shows the server's message.
        assertEquals("refresh_token过期", TestServer.latestToast());
    }

    @Test
    public void otherCodesOnlyToastTheServersMessage() {
        callBack.onNext(reply("90000", "密码错误"));
        callBack.onNext(reply(null, ""));
        callBack.onNext(null);
        assertTrue(succeeded.isEmpty());
        assertTrue(events.isEmpty());
        // The last toast is still the 90000 message, so neither the reply with a null code and
        // empty message nor the null reply shows a toast of its own. None of the three posts an
        // event.
        assertEquals("密码错误", TestServer.latestToast());
    }
}
