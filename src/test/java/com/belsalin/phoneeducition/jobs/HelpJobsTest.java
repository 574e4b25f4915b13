/*
 * Robolectric tests for the promoter centre, distribution tasks, invitations, the FAQ and its
 * per-screen help, the customer service chat and lecture sign-up. Each test logs in through
 * TestServer.logIn or registers a parent through newParent when it needs a user, opens
 * MainActivity, then follows screens by clicking and calling openStarted on the Intent the app
 * recorded. setUp grants storage permissions so the sign-up QR can be saved to a pictures folder.
 * The chat test logs in its own RTM client as the service side, receives what the app sends and
 * answers it.
 */
package com.belsalin.phoneeducition.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsalin.phoneeducition.MainActivity;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.TestServer;
import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.activity.InvitationActivity;
import com.belsalin.phoneeducition.activity.LiveNewActivity;
import com.belsalin.phoneeducition.activity.LiveVideoActivity;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.TaskActivity;
import com.belsalin.phoneeducition.activity.VideoPlayActivity;
import com.belsalin.phoneeducition.activity.WalletActivity;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemDetailsActivity;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemSearchActivity;
import com.belsalin.phoneeducition.activity.commonproblem.MainCommonProblemActivity;
import com.belsalin.phoneeducition.activity.commonproblem.OnlineServiceActivity;
import com.belsalin.phoneeducition.activity.lectureactivity.LectureActionActivity;
import com.belsalin.phoneeducition.activity.lectureactivity.SignUpActivity;
import com.belsalin.phoneeducition.activity.lectureactivity.SignUpSuccessActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.activity.promoter.PromoterMainActivity;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.dialog.ActionDialog;
import com.belsalin.phoneeducition.fragment.MineFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.donkingliang.labels.LabelsView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

/**
 * The promoter centre, distribution tasks, inviting friends, the FAQ with its
 * context help, the customer service chat and signing up for a lecture event.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    @Before
    public void setUp() {
        TestServer.startedBefore();
        TestServer.appToken();
        // Granted on the application's shadow before any screen opens; the QR save in the sign-up
        // test writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestServer.closeAll();
    }

    @Test
    public void thePromoterCentreOpensAndGoesBack() {
        TestServer.logIn();
        // The Mine entry under this id opens the promoter centre.
        TestServer.click(mine().getView().findViewById(R.id.frag_mine_about_us));
        PromoterMainActivity promoter = openStarted(PromoterMainActivity.class);

        TestServer.click(promoter.findViewById(R.id.act_promoter_back));
        assertTrue(promoter.isFinishing());
    }

    @Test
    public void distributionTasksWithTheRulesAndTheShare() {
        TestServer.logIn();
        TestServer.click(mine().getView().findViewById(R.id.frag_mine_distribution));
        TaskActivity tasks = openStarted(TaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.act_task_recyclerView);
        // Five tasks are listed; laying out the last row checks the list renders all of them.
        assertEquals(5, list.getAdapter().getItemCount());
        assertNotNull(row(list, 4));

        View rules = tasks.findViewById(R.id.act_task_content);
        // Compared with the starting visibility rather than a fixed value, so the rules toggle
        // passes whichever state it starts in.
        int shown = rules.getVisibility();
        TestServer.click(tasks.findViewById(R.id.act_task_rules));
        assertTrue(rules.getVisibility() != shown);
        TestServer.click(tasks.findViewById(R.id.act_task_shareBtn));
        // the share goes to WeChat Moments, which is not installed here
        TestServer.idleUntil(() -> "未安装".equals(TestServer.latestToast()));
    }

    @Test
    public void inviteFriendsShowsMyQrCode() {
        TestServer.logIn();
        TestServer.click(mine().getView().findViewById(R.id.frag_mine_walfare));
        InvitationActivity invitation = openStarted(InvitationActivity.class);
        ImageView qrcode = invitation.findViewById(R.id.act_invitation_qrcode);

        // The QR image is loaded asynchronously, so the test waits for a drawable.
        TestServer.idleUntil(() -> qrcode.getDrawable() != null);
        TestServer.click(invitation.findViewById(R.id.act_invitation_back));
        assertTrue(invitation.isFinishing());
    }

    @Test
    public void readTheFaqByCategoryAndSearchIt() {
        TestServer.logIn();
        TestServer.click(mine().getView().findViewById(R.id.frag_mine_game));
        MainCommonProblemActivity faq = openStarted(MainCommonProblemActivity.class);
        LabelsView labels = faq.findViewById(R.id.act_main_common_labels);
        RecyclerView list = faq.findViewById(R.id.act_common_problem_recv);
        // Labels and questions load separately; both must be present before reading them.
        TestServer.idleUntil(() -> labels.getChildCount() == 5 && list.getAdapter().getItemCount() > 0);
        assertEquals("购买课程", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("如何购买课程？", text(row(list, 0), R.id.item_common_problem_title));

        // The fourth label filters the list; waiting on the first title tells when the new
        // questions are in.
        TestServer.click(labels.getChildAt(3));
        TestServer.idleUntil(() -> "如何提现？".equals(text(row(list, 0), R.id.item_common_problem_title)));
        assertEquals(3, list.getAdapter().getItemCount());
        TestServer.click(row(list, 0));
        CommonProblemDetailsActivity details = openStarted(CommonProblemDetailsActivity.class);
        TestServer.idleUntil(() -> "如何提现？".equals(text(details, R.id.act_common_details_title)));

        // Search opens from the FAQ screen, which stays open behind the details screen.
        TestServer.click(faq.findViewById(R.id.act_common_problem_search));
        CommonProblemSearchActivity search = openStarted(CommonProblemSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.act_common_search_recyclerView);
        ((EditText) search.findViewById(R.id.act_common_search_edit)).setText("退课");
        TestServer.click(search.findViewById(R.id.act_common_search_submit));
        // Results arrive asynchronously after submitting.
        TestServer.idleUntil(() -> found.getAdapter().getItemCount() > 0);
        assertEquals("如何退课？", text(row(found, 0), R.id.item_common_problem_title));
    }

    @Test
    public void aSearchNeedsWordsAndMayFindNothing() {
        // Opened without logging in and with no Intent extras.
        CommonProblemSearchActivity search = TestServer.open(CommonProblemSearchActivity.class, null);
        View empty = search.findViewById(R.id.act_common_search_empty);
        TestServer.click(search.findViewById(R.id.act_common_search_submit));
        // Submitting an empty field only shows a toast; nothing is searched.
        assertEquals("请输入搜索内容", TestServer.latestToast());

        ((EditText) search.findViewById(R.id.act_common_search_edit)).setText("没有这样的问题");
        TestServer.click(search.findViewById(R.id.act_common_search_submit));
        // A search without matches shows the empty view and leaves the list with no items.
        TestServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.act_common_search_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theContextHelpShowsTheFaqOfItsScreen() {
        MainActivity main = TestServer.open(MainActivity.class, null);
        // Before logging in, the main screen's help opens the shopping part of the FAQ.
        TestServer.click(main.findViewById(R.id.common_prolem));
        CommonProblemActivity shopping = openStarted(CommonProblemActivity.class);
        RecyclerView list = shopping.findViewById(R.id.act_common_problem_recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("如何购买课程？", text(row(list, 0), R.id.item_common_problem_title));
        TestServer.click(row(list, 1));
        CommonProblemDetailsActivity details = openStarted(CommonProblemDetailsActivity.class);
        // The details screen loads the picked question, the second of the list.
        TestServer.idleUntil(() -> "免费课程需要付款吗？".equals(text(details, R.id.act_common_details_title)));

        // the other screens name their own part of the FAQ
        TestServer.logIn();
        // On the school tab the same help entry asks for the "School" part.
        TestServer.click(main.findViewById(R.id.act_main_school));
        assertEquals("School", help(main.findViewById(R.id.common_prolem)));
        // Each screen is opened directly with the extras it reads, then its help entry or menu is
        // used.
        AboutClassActivity about = TestServer.open(AboutClassActivity.class, intent(AboutClassActivity.class).putExtra("is_booking", "0"));
        assertEquals("AboutClass", help(about.findViewById(R.id.common_prolem)));
        ShopDetailsActivity goods = TestServer.open(ShopDetailsActivity.class, intent(ShopDetailsActivity.class).putExtra("goodId", "104"));
        // Screens with a menu button reach help through a popup item instead of a direct entry.
        assertEquals("Shopping", helpFromMenu(goods.findViewById(R.id.act_shop_details_report)));
        VideoPlayActivity video = TestServer.open(VideoPlayActivity.class, intent(VideoPlayActivity.class)
                .putExtra("series_id", "0").putExtra("video_id", "1"));
        assertEquals("School", helpFromMenu(video.findViewById(R.id.act_video_pay_report)));
        LiveVideoActivity live = TestServer.open(LiveVideoActivity.class, intent(LiveVideoActivity.class)
                .putExtra("live_id", "1").putExtra("password", "").putExtra("money", "0.00"));
        assertEquals("School", helpFromMenu(live.findViewById(R.id.act_live_video_report)));
        LiveNewActivity lesson = TestServer.open(LiveNewActivity.class, intent(LiveNewActivity.class));
        assertEquals("Live-ppt", help(lesson.findViewById(R.id.common_prolem)));
        WalletActivity wallet = TestServer.open(WalletActivity.class, null);
        TestServer.click(wallet.findViewById(R.id.common_prolem));
        Intent walletHelp = TestServer.started(CommonProblemActivity.class);
        // The wallet's help Intent carries its part of the FAQ in the "type" extra.
        assertEquals("Wallet", walletHelp.getStringExtra("type"));
        // Opening that Intent shows the wallet questions, three of them.
        CommonProblemActivity money = TestServer.open(CommonProblemActivity.class, walletHelp);
        RecyclerView moneyList = money.findViewById(R.id.act_common_problem_recyclerView);
        TestServer.idleUntil(() -> moneyList.getAdapter().getItemCount() == 3);
        assertEquals("如何提现？", text(row(moneyList, 0), R.id.item_common_problem_title));
    }

    @Test
    public void chatWithTheCustomerService() {
        UserBean parent = newParent();
        // The app's own peer id in the chat is this prefix plus the child id, as the received
        // sender id below checks.
        String student = "question-students-" + parent.getUserinfo().getChild_id();
        // Filled by the service client's listener with pairs of sender peer id and message text.
        List<String[]> received = new ArrayList<>();
        // the customer service's side of the chat
        RtmClient service = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "stub-agora-appid", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                // Only incoming messages are recorded; connection and token events are ignored.
                received.add(new String[]{peerId, message.getText()});
            }

            @Override
            public void onTokenExpired() {
            }
        });
        // Logs the service side in under this peer id with an empty token, so the app's messages
        // reach it.
        service.login("", "question-service-2", null);
        // The finally block logs the service client out even when an assertion fails.
        try {
            TestServer.click(mine().getView().findViewById(R.id.frag_mine_game));
            MainCommonProblemActivity faq = openStarted(MainCommonProblemActivity.class);
            TestServer.click(faq.findViewById(R.id.act_customer_service));
            OnlineServiceActivity chat = openStarted(OnlineServiceActivity.class);
            RecyclerView list = chat.findViewById(R.id.act_online_recyclerview);
            // The chat opens with four items: the greeting at row 1 and a block of five suggested
            // questions at row 2.
            TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
            assertEquals("Hi,认证家长，很高兴为您服务，有问题尽管咨询！", text(row(list, 1), R.id.item_live_video_msg));
            RecyclerView questions = row(list, 2).findViewById(R.id.act_online_problem_recycler);
            assertEquals(5, questions.getAdapter().getItemCount());

            EditText input = chat.findViewById(R.id.act_online_edittext);
            TestServer.click(chat.findViewById(R.id.act_online_push));
            // Sending with an empty input sends nothing.
            assertTrue(received.isEmpty());
            input.setText("孩子的课可以补吗？");
            TestServer.click(chat.findViewById(R.id.act_online_push));
            // One message per send, from the app's peer id, carrying JSON with the text as content
            // and the parent's uid.
            assertEquals(1, received.size());
            assertEquals(student, received.get(0)[0]);
            JsonObject asked = new Gson().fromJson(received.get(0)[1], JsonObject.class);
            assertEquals("孩子的课可以补吗？", asked.get("content").getAsString());
            assertEquals(parent.getUserinfo().getUid(), asked.get("uid").getAsString());
            // Sending clears the input and adds the text as the chat's fifth item, row 4.
            assertEquals("", input.getText().toString());
            assertEquals("孩子的课可以补吗？", text(row(list, 4), R.id.item_live_video_msg));

            RtmMessage answer = service.createMessage();
            // The answer carries content, realname and a timestamp in seconds, the fields the app
            // shows.
            answer.setText("{\"content\":\"可以，在约课里预约补课\",\"realname\":\"客服小美\",\"timestamp\":\""
                    + System.currentTimeMillis() / 1000 + "\"}");
            service.sendMessageToPeer(student, answer, new SendMessageOptions(), null);
            // The reply is added as a sixth item showing the sender's realname and text.
            TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 6);
            assertEquals("客服小美", text(row(list, 5), R.id.item_live_video_name));
            assertEquals("可以，在约课里预约补课", text(row(list, 5), R.id.item_live_video_msg));

            // the chat is kept on the phone: opened again, it shows the earlier messages first
            TestServer.click(chat.findViewById(R.id.act_online_service_back));
            TestServer.click(faq.findViewById(R.id.act_customer_service));
            OnlineServiceActivity again = openStarted(OnlineServiceActivity.class);
            RecyclerView history = again.findViewById(R.id.act_online_recyclerview);
            // Reopened, the chat shows seven items with the saved question and answer at rows 1
            // and 2, ahead of the new greeting.
            TestServer.idleUntil(() -> history.getAdapter().getItemCount() == 7);
            assertEquals("孩子的课可以补吗？", text(row(history, 1), R.id.item_live_video_msg));
            assertEquals("可以，在约课里预约补课", text(row(history, 2), R.id.item_live_video_msg));

            // another batch of suggestions takes the place of the first
            RecyclerView.Adapter<?> first = ((RecyclerView) row(history, 5).findViewById(R.id.act_online_problem_recycler)).getAdapter();
            TestServer.click(row(history, 5).findViewById(R.id.item_online_change_msg));
            // The change button swaps the suggestion block's adapter without adding a chat item.
            TestServer.idleUntil(() -> ((RecyclerView) row(history, 5).findViewById(R.id.act_online_problem_recycler)).getAdapter() != first);
            assertEquals(7, history.getAdapter().getItemCount());
            // a suggested question opens its answer
            RecyclerView suggested = row(history, 5).findViewById(R.id.act_online_problem_recycler);
            // The title is read before the click so the details screen can be matched to the
            // tapped question.
            String title = text(row(suggested, 0), R.id.act_online_service_ask);
            TestServer.click(row(suggested, 0));
            CommonProblemDetailsActivity details = openStarted(CommonProblemDetailsActivity.class);
            TestServer.idleUntil(() -> title.equals(text(details, R.id.act_common_details_title)));
        } finally {
            service.logout(null);
        }
    }

    @Test
    public void signUpForTheBannersLectureAndSaveItsQr() {
        UserBean parent = newParent();
        MainActivity main = TestServer.open(MainActivity.class, null);
        View lecture = firstBanner(main);
        TestServer.click(lecture);
        LectureActionActivity action = openStarted(LectureActionActivity.class);
        // The first banner leads to the lecture with actionId "1".
        assertEquals("1", action.getIntent().getStringExtra("actionId"));
        TestServer.click(action.findViewById(R.id.act_lecture_submit));
        SignUpActivity signUp = openStarted(SignUpActivity.class);
        // The sign-up form shows the parent's realname and phone as given to newParent.
        assertEquals("用户名：认证家长", text(signUp, R.id.act_sign_up_name));
        assertEquals("联系电话：" + parent.getUserinfo().getPhone(), text(signUp, R.id.act_sign_up_phone));
        TestServer.click(signUp.findViewById(R.id.act_sign_up_push));
        SignUpSuccessActivity success = openStarted(SignUpSuccessActivity.class);
        // Submitting finishes the form and opens the success screen with a QR.
        assertTrue(signUp.isFinishing());
        ImageView qrcode = success.findViewById(R.id.lecture_activity_sign_qrc_img);
        TestServer.idleUntil(() -> qrcode.getDrawable() != null);

        // A long press saves the QR; the file lands in a folder named after the public pictures
        // directory with "_bright" appended, a sibling rather than a subfolder.
        qrcode.performLongClick();
        assertEquals("保存图片成功", TestServer.latestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "_bright").listFiles();
        // Exactly one non-empty file is expected, so each run must start with that folder empty or
        // missing.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        TestServer.click(success.findViewById(R.id.lecture_act_back));
        // Leaving the success screen also finishes the lecture screen behind it.
        assertTrue(action.isFinishing());
        // signed up: the banner now opens the QR
        TestServer.click(lecture);
        // Once signed up, the banner skips the form and opens the success screen for that lecture.
        assertEquals("1", TestServer.started(SignUpSuccessActivity.class).getStringExtra("act_id"));
    }

    @Test
    public void signUpFromThePopupAndComeBackThroughTheEntrance() {
        newParent();
        MainActivity main = TestServer.open(MainActivity.class, null);
        // Opening the main screen shows the lecture popup, whose button leads to the lecture with
        // actionId "2".
        ActionDialog popup = openStarted(ActionDialog.class);
        TestServer.click(popup.findViewById(R.id.dialog_action_btn));
        LectureActionActivity action = openStarted(LectureActionActivity.class);
        assertTrue(popup.isFinishing());
        assertEquals("2", action.getIntent().getStringExtra("actionId"));
        TestServer.click(action.findViewById(R.id.act_lecture_submit));
        TestServer.click(openStarted(SignUpActivity.class).findViewById(R.id.act_sign_up_push));
        SignUpSuccessActivity success = openStarted(SignUpSuccessActivity.class);
        TestServer.click(success.findViewById(R.id.lecture_activity_sign_view));
        // The success screen's view entry opens the wallet.
        TestServer.started(WalletActivity.class);
        TestServer.click(success.findViewById(R.id.lecture_act_info));
        LectureActionActivity info = openStarted(LectureActionActivity.class);
        // Opened from the success screen, the lecture screen hides its sign-up button, finishes
        // the success screen and leaves the earlier lecture screen open.
        assertEquals(View.GONE, info.findViewById(R.id.act_lecture_submit).getVisibility());
        assertTrue(success.isFinishing());
        assertFalse(action.isFinishing());

        View entrance = main.findViewById(R.id.frag_shopping_action);
        // After sign-up the shop home shows the lecture entrance, which opens the success screen
        // for lecture "2".
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_shopping_action_layout).getVisibility());
        TestServer.click(entrance);
        assertEquals("2", TestServer.started(SignUpSuccessActivity.class).getStringExtra("act_id"));
    }

    @Test
    public void theLectureNeedsALoginAndItsPromptsClose() {
        MainActivity main = TestServer.open(MainActivity.class, null);
        ActionDialog popup = openStarted(ActionDialog.class);
        // Without a login, the popup button, the banner, the entrance and the lecture's sign-up
        // each start LoginActivity, and the popup stays open.
        TestServer.click(popup.findViewById(R.id.dialog_action_btn));
        TestServer.started(LoginActivity.class);
        assertFalse(popup.isFinishing());
        TestServer.click(firstBanner(main));
        TestServer.started(LoginActivity.class);
        TestServer.click(main.findViewById(R.id.frag_shopping_action));
        TestServer.started(LoginActivity.class);
        LectureActionActivity action = TestServer.open(LectureActionActivity.class, intent(LectureActionActivity.class).putExtra("actionId", "1"));
        TestServer.click(action.findViewById(R.id.act_lecture_submit));
        TestServer.started(LoginActivity.class);

        // The popup's back button closes it.
        TestServer.click(popup.findViewById(R.id.dialog_action_back));
        assertTrue(popup.isFinishing());
        View entrance = main.findViewById(R.id.frag_shopping_action_layout);
        assertEquals(View.VISIBLE, entrance.getVisibility());
        // The entrance's close button hides the whole entrance layout.
        TestServer.click(main.findViewById(R.id.frag_shopping_action_back));
        assertEquals(View.GONE, entrance.getVisibility());
    }

    // ---- helpers ----

    /** The first banner's page on the shop home (swiped to), once the banners have loaded. */
    private static View firstBanner(MainActivity main) {
        Banner banner = main.findViewById(R.id.frag_shopping_banner);
        // The Banner's first child is the ViewPager that holds its pages.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Waits for the banners to load, then measures and lays out the pager at 1080 by 400 so
        // its pages get positions.
        TestServer.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        // the banner loops: page 1 shows the first image
        pager.setCurrentItem(1, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the one whose left edge equals the pager's scroll; for example
            // with pages 1080 wide, page 1 sits at left 1080 when scrollX is 1080.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no banner page shown");
    }

    /** Registers a fresh parent and logs them in as RegisterActivity does. */
    private UserBean newParent() {
        // The realname given here is the name the chat greeting and the sign-up form are checked
        // against.
        return TestServer.newParent(17300000000L, "认证家长", "小认");
    }

    /** Clicks the screen's help entry; the part of the FAQ the help screen is asked for. */
    private static String help(View entry) {
        TestServer.click(entry);
        // The help screen's Intent carries the FAQ part in its "type" extra.
        return TestServer.started(CommonProblemActivity.class).getStringExtra("type");
    }

    /** Opens the screen's menu and picks its help item; the part of the FAQ asked for. */
    private static String helpFromMenu(View menu) {
        TestServer.click(menu);
        // The menu shows as a PopupWindow; the application shadow hands back the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return help(popup.getContentView().findViewById(R.id.popmenu_help_problem));
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Opens the activity of the type that the app last started, with the Intent it was started with. */
    private <T extends Activity> T openStarted(Class<T> type) {
        // Because the recorded Intent is reused, the extras the app put on it reach the opened
        // screen as they would on a device.
        return TestServer.open(type, TestServer.started(type));
    }

    /** Main → the Mine tab. */
    private MineFragment mine() {
        MainActivity main = TestServer.open(MainActivity.class, null);
        TestServer.click(main.findViewById(R.id.act_main_mine));
        // Returns the first MineFragment attached after switching to the Mine tab, failing when
        // there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /**
     * Same as the View overload, looking the id up in the activity's whole window.
     */
    private static String text(Activity in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the adapter to hold the row, then measures the list 1080 wide and up to 20000 high
     * and lays it out so RecyclerView binds view holders; rows beyond that height get no holder
     * and fail the assertion.
     */
    private static View row(RecyclerView list, int index) {
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > index);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, holder);
        return holder.itemView;
    }
}
