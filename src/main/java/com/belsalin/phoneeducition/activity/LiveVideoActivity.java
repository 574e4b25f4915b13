/*
 * Plays a live lesson and carries its chat: the live id, password and price come from the intent,
 * and the presenter is asked for the room's live info. The presenter's answer arrives in
 * getLiveVideoInfo, whose result code chooses between a token refresh, the coin payment screen,
 * WeChat pay, or starting the stream. On success, the room details are shown, an Agora RTC engine
 * joins the channel as a broadcast viewer, and an Agora RTM client logs in and joins the chat
 * channel of the same name. RTC user-info callbacks place the teacher's camera and screen-share
 * streams in two frames. RTM messages fill the chat list and apply kick or ban to this user, and
 * onDestroy tears both SDKs down.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.adapter.LiveVideoAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.LiveRTMBean;
import com.belsalin.phoneeducition.bean.LiveVideoBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.LiveVideoView;
import com.belsalin.phoneeducition.presenter.LiveVideoPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.belsalin.phoneeducition.views.popmenu.PopupMenu;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveVideoActivity extends BaseActivity<LiveVideoPresenter> implements OnRefreshListener, OnLoadMoreListener, LiveVideoView {
    @BindView(R.id.act_live_video_report)
    ImageView ivReport;
    @BindView(R.id.act_jz_video_bg)
    FrameLayout frameLayout;
    @BindView(R.id.act_jz_video_bg2)
    FrameLayout frameLayout2;
    @BindView(R.id.act_live_video_viewer)
    TextView mViewer;
    @BindView(R.id.act_live_video_fav)
    TextView mTvFav;
    @BindView(R.id.act_live_video_un_fav)
    TextView mTvUnFav;
    @BindView(R.id.act_live_video_follow)
    TextView mTvFollow;
    @BindView(R.id.act_live_video_share)
    TextView mTvShare;
    @BindView(R.id.act_video_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmarRefLay;
    private LiveVideoAdapter mAdapter;
    /**
     * Chat lines shown by the list. The adapter is built on this same list, so entries added here
     * appear after notifyDataSetChanged. Both our own sent messages and received "message" beans
     * are appended, always on the UI thread.
     */
    private List<LiveRTMBean> mDatas = new ArrayList<>();
    @BindView(R.id.act_video_edittext)
    EditText mEditVideoCommint;
    /**
     * Stays null until a "200" answer arrives. initializeEngine, joinChannel and initRTM
     * dereference it, which is why they are only called from that branch.
     */
    private LiveVideoBean.LiveInfo mLiveInfo;

    /**
     * Set by the RTM login callback. onDestroy logs out only when this is true, while the client
     * is released either way.
     */
    private boolean loginRTMState;
    @BindView(R.id.act_live_video_title)
    TextView mTvLivTitle;
    @BindView(R.id.act_video_lab)
    TextView mTvLivLab;
    @BindView(R.id.act_video_push)
    ImageView mPushMessage;
    private SurfaceView mRemoteView;
    private SurfaceView mRemoteView2;
    /**
     * Every presenter request in this class goes through this field, which initView fills from a
     * new createPresenter() call.
     */
    private LiveVideoPresenter mPresenter;
    private String mLiveId;
    private String mPassword;
    /**
     * Room owner's uid, taken from room info. onUserInfoUpdated builds the "user-" and "screen-"
     * account names from it to find the teacher's streams.
     */
    private String teacherId;
    /**
     * Forwarded unchanged to PaymentLiveActivity when the info request answers with code 43013.
     */
    private String mMoney;
    private RtcEngine mRtcEngine;
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;

    @Override
    protected LiveVideoPresenter createPresenter() {
        return new LiveVideoPresenter(LiveVideoActivity.this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_live_video);
    }

    @Override
    protected void initView() {
        mPresenter = createPresenter();
        mLiveId = getIntent().getStringExtra("live_id");
        mPassword = getIntent().getStringExtra("password");
        mMoney = getIntent().getStringExtra("money");

        // Pull-to-refresh and load-more are both switched off, so the refresh callbacks below do
        // nothing.
        mSmarRefLay.setEnableRefresh(false);//是否启用下拉刷新功能
        mSmarRefLay.setEnableLoadMore(false);//是否启用上拉加载功能
        mAdapter = new LiveVideoAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(LiveVideoActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        // First request for room data. The reply comes back asynchronously through
        // getLiveVideoInfo, and the RTC and RTM setup waits until then.
        mPresenter.getLiveInfo(mLiveId, mPassword, BaseApp.getUserId_2());
        //避免键盘挡住输入框
        View root = getWindow().getDecorView();
        View content = findViewById(android.R.id.content);
        // The listener runs on every layout pass of the decor view and pads the content when the
        // soft keyboard covers it.
        root.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalListener(root, content));
    }

    @OnClick({R.id.act_video_left_back, R.id.act_video_push, R.id.act_live_video_follow, R.id.act_live_video_report})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.act_live_video_report:
                showMenu(ivReport);
                break;
            case R.id.act_video_left_back:
                onBackPressed();
                break;
            case R.id.act_video_push:
                // Only an empty field is refused, so text made of spaces still passes. Sending
                // does nothing if the RTM channel was never created.
                if (mEditVideoCommint.length() > 0) {
                    sendChannelMessage(mEditVideoCommint.getText().toString());
                } else {
                    ToastUtils.ShowToast(LiveVideoActivity.this, "不能发送空消息");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The engine calls these handlers on its own thread. Only onUserInfoUpdated acts; it fires
     * once a remote user's string account is known together with its numeric uid.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

        }

        @Override
        public void onUserOffline(int uid, int reason) {

        }


        @Override
        public void onUserJoined(final int uid, int elapsed) {
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            // Switches to the UI thread because the setup methods create views and add them to
            // layouts.
            runOnUiThread(() -> {
                // The teacher publishes two accounts. With teacherId "42", account "user-42" is
                // the camera and goes to frameLayout2, while "screen-42" is the shared screen and
                // goes to frameLayout.
                if (TextUtils.equals(("user-" + teacherId), userInfo.userAccount)) {
                    setupRemoteVideo2(userInfo.uid);//老师视频
                }
                if (TextUtils.equals(("screen-" + teacherId), userInfo.userAccount)) {
                    setupRemoteVideo(userInfo.uid);//共享屏幕 ppt
                }
            });
        }

    };

    private void initializeEngine() {
        try {
            // The App ID comes from the live info. Any creation failure is rethrown as a
            // RuntimeException carrying the stack trace, which ends the activity.
            mRtcEngine = RtcEngine.create(getBaseContext(), mLiveInfo.getAgoraID(), mRtcEventHandler);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setChannelProfile() {
        // Live-broadcasting profile with video enabled must be set before joinChannel so remote
        // video streams are received.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.enableVideo();
    }

    private void joinChannel() {
        mRtcEngine.enableWebSdkInteroperability(true);
        // Joins with a string account, "user-" plus our own id, following the same naming scheme
        // the teacher's accounts are matched by.
        mRtcEngine.joinChannelWithUserAccount(mLiveInfo.getRTCToken(), mLiveInfo.getChannel(), "user-" + BaseApp.getUserId_2());
    }

    /**
     * Makes a new renderer SurfaceView, adds it to the screen-share frame and binds it to that
     * uid. Hidden mode fills the view keeping the aspect ratio and crops any overflow.
     */
    private void setupRemoteVideo(int uid) {
        mRemoteView = RtcEngine.CreateRendererView(this);
        frameLayout.addView(mRemoteView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

    }

    /**
     * Same as setupRemoteVideo, but for the teacher camera in the second frame.
     */
    private void setupRemoteVideo2(int uid) {
        mRemoteView2 = RtcEngine.CreateRendererView(this);
        frameLayout2.addView(mRemoteView2);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView2, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * Detaches only the screen-share view and clears the reference; the camera view is left in its
     * frame.
     */
    private void removeRemoteVideo() {
        if (mRemoteView != null) {
            frameLayout.removeView(mRemoteView);
        }
        mRemoteView = null;
    }

    /**
     * Creates the client, logs in, then creates and joins the channel named by the live info.
     * Login and join are asynchronous, and the join is issued without waiting for the login
     * callback.
     */
    public void initRTM() {
        // 创建 RTM 实例
        try {
            mRtmClient = RtmClient.createInstance(this, mLiveInfo.getAgoraID(), new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    Log.e("LiveNewActivity", "Connection state changes to "
                            + state + " reason: " + reason);
                }

                @Override
                public void onTokenExpired() {
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
                }
            });
        } catch (Exception e) {
            Log.e("LiveNewActivity", "RTM SDK init fatal error!");
            throw new RuntimeException("You need to check the RTM init process.");
        }
        // 登录 RTM 系统
        mRtmClient.login(mLiveInfo.getRTMToken(), "live-Audience-" + BaseApp.getUserId_2(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                loginRTMState = true;
                Log.e("LiveNewActivity", "RTM login success!");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                loginRTMState = false;
                Log.e("LiveNewActivity", "RTM login error!");
            }

        });

        // 创建频道实例并添加频道监听
        try {
            // If creation throws, the method returns with mRtmChannel still null, and
            // sendChannelMessage then returns at its guard.
            mRtmChannel = mRtmClient.createChannel(mLiveInfo.getChannel(), mRtmChannelListener);
        } catch (RuntimeException runtimeException) {
            Log.e("LiveNewActivity", "Fails to create channel. Maybe the channel ID is " +
                    "invalid, or already in use. See the API Reference for more information.");
            return;
        }
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.d("LiveNewActivity", "Successfully joins the channel!");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.d("LiveNewActivity", "join channel failure! errorCode = " + errorInfo.getErrorCode());
            }
        });
    }

    /**
     * 发消息
     */
    public void sendChannelMessage(String s) {
        // Quietly drops the message while RTM is not set up, for example before the info request
        // has succeeded.
        if (mRtmClient == null || mRtmChannel == null) {
            return;
        }
        // Sender profile comes from the cached user. If none is cached, nickname, real name and
        // avatar url are sent as empty strings.
        UserBean userInfo = null;
        if (CacheUtils.get("userInfo") != null) {
            userInfo = (UserBean) CacheUtils.get("userInfo");
        }
        String nickName = "";
        String realName = "";
        String tinyurl = "";
        if (userInfo != null) {
            nickName = userInfo.getUserinfo().getNickname();
            realName = userInfo.getUserinfo().getRealname();
            tinyurl = userInfo.getUserinfo().getTinyurl();
        }
        final LiveRTMBean liveRTMBean = new LiveRTMBean();
        liveRTMBean.setUid(BaseApp.getUserId_2());
        liveRTMBean.setType("message");
        liveRTMBean.setChild_id(BaseApp.getChildId());
        liveRTMBean.setNickname(nickName);
        liveRTMBean.setRealname(realName);
        // Unix seconds as a string: 1234567 ms divides to "1234".
        liveRTMBean.setTimestamp(System.currentTimeMillis() / 1000 + "");
        liveRTMBean.setContent(s);
        liveRTMBean.setTinyurl(tinyurl);
        liveRTMBean.setLevel("0");
        liveRTMBean.setStyle("0");
        // The JSON text is the wire format; receivers parse it back into LiveRTMBean in
        // onMessageReceived.
        String message = new Gson().toJson(liveRTMBean);
        RtmMessage rtmMessage = mRtmClient.createMessage();
        rtmMessage.setText(message);
        // The message is echoed locally only after the send succeeds, which also clears the input.
        // On failure nothing changes and the typed text stays.
        mRtmChannel.sendMessage(rtmMessage, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("LiveNewActivity", "sendChannelMessage onSuccess");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDatas.add(liveRTMBean);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(mDatas.size() - 1);
                        mEditVideoCommint.setText("");
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }

    /**
     * Only onMessageReceived acts. Every channel message is parsed as LiveRTMBean JSON and checked
     * for control types before being shown.
     */
    private RtmChannelListener mRtmChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int i) {
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            String msg = message.getText();
            fromMember.getUserId();
            // Gson fills the bean from the message text. Its uid and type fields are then read
            // without null checks.
            LiveRTMBean bean = new Gson().fromJson(msg, LiveRTMBean.class);
            Log.e("LiveNewActivity", "onMessageReceived = " + bean.toString());
            // The message targets this user if its child_id equals our non-empty child id, or its
            // uid equals our own user id. An empty local child id disables the first test.
            if ((!TextUtils.isEmpty(BaseApp.getChildId()) && BaseApp.getChildId().equals(bean.getChild_id())) ||
                    bean.getUid().equals(BaseApp.getUserId_2())) {
                //被T
                if (bean.getType().equals("kick")) {
                    // finish() only schedules the close, so the ban/unban update and the "message"
                    // check below still run for this message.
                    finish();
                }
                // Any targeted type other than "ban" enables the input box and send button again.
                final boolean banned = bean.getType().equals("ban");
                // 回调不在主线程，界面更新切回主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (banned) {
                            //被禁言,不能评论视频
                            mEditVideoCommint.setEnabled(false);
                            mEditVideoCommint.setHint("你已经被禁言");
                            mPushMessage.setEnabled(false);
                        } else {
                            mEditVideoCommint.setEnabled(true);
                            mEditVideoCommint.setHint("说些什么吧...");
                            mPushMessage.setEnabled(true);
                        }
                    }
                });
            }

            // Chat lines are shown whatever their sender, independent of the targeting test above.
            if (bean.getType().equals("message")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDatas.add(bean);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(mDatas.size() - 1);
                    }
                });

            }
        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {
        }

    };


    /**
     * Runs on the main thread. Type 10016 requests the live info again, which repeats the code
     * dispatch in getLiveVideoInfo. Type 10017 closes the screen; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        switch (utils.getType()) {
            case 10016:
                //刷新数据
                mPresenter.getLiveInfo(mLiveId, mPassword, BaseApp.getUserId_2());
                break;
            case 10017:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: leave RTC and drop the screen view, leave and release the RTM channel,
        // log out only if login succeeded, release the client, then destroy the engine singleton.
        // destroy runs even when no engine was created.
        super.onDestroy();
        //销毁直播
        /**leaveChannel and then destroy the RtcEngine instance.*/
        if (mRtcEngine != null) {
            leaveChannel();
            removeRemoteVideo();
        }
        if (mRtmChannel != null) {
            mRtmChannel.leave(null);
            mRtmChannel.release();
        }
        if (mRtmClient != null) {
            if (loginRTMState) {
                mRtmClient.logout(null);
            }
            mRtmClient.release();
        }
        RtcEngine.destroy();
    }

    private void leaveChannel() {
        // 任何已经注册的事件监听器在leaveChannel()之后就无效了
        mRtcEngine.leaveChannel();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 获取信息成功回调
     */
    @Override
    public void getLiveVideoInfo(LiveVideoBean liveVideoBean, String code) {
        // 40011 asks the presenter to refresh the token, whose callback refetches info. 43013
        // opens the coin payment screen with the price. 43014 starts WeChat pay for the returned
        // order. Only 200 starts the stream, and other codes are ignored.
        if ("40011".equals(code)) {
            mPresenter.refreshToken(1);
        } else if ("43013".equals(code)) {
            //需要金币
            PaymentLiveActivity.invoke(this, mLiveId, mMoney);
        } else if ("43014".equals(code)) {
            mPresenter.wechatPay(BaseApp.getUserId_2(), liveVideoBean.getOrder_id());
        } else if ("200".equals(code)) {
            mLiveInfo = liveVideoBean.getLiveinfo();
            // Fills the title, intro, viewer and like/dislike counts straight from room info.
            mTvLivTitle.setText(mLiveInfo.getRoomInfo().getTitle());
            mTvLivLab.setText(mLiveInfo.getRoomInfo().getIntro());
            mViewer.setText(mLiveInfo.getRoomInfo().getViewer());
            mTvFav.setText(mLiveInfo.getRoomInfo().getFav());
            mTvUnFav.setText(mLiveInfo.getRoomInfo().getUn_fav());
            if (liveVideoBean != null && mLiveInfo.getRoomInfo() != null) {
                teacherId = mLiveInfo.getRoomInfo().getUid();
            }
            // The engine has to exist before its profile is set and the channel joined. RTM setup
            // does not depend on RTC.
            initializeEngine();
            setChannelProfile();
            joinChannel();
            initRTM();
        }
    }

    /**
     * 微信支付
     */
    @Override
    public void wechatPayOrderSuccess(PayParamsBean payParamsBean) {
        // Builds a WeChat pay request from the server-signed parameters, registering the app
        // before sending. The payment outcome is not handled here.
        IWXAPI api = WXAPIFactory.createWXAPI(LiveVideoActivity.this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = payParamsBean.getPartnerId();
        request.prepayId = payParamsBean.getPrepayId();
        request.packageValue = payParamsBean.getPackageX();
        request.nonceStr = payParamsBean.getNonceStr();
        request.timeStamp = payParamsBean.getTimeStamp();
        request.sign = payParamsBean.getSign();
        api.sendReq(request);
    }

    @Override
    public void refreshToken(int tokenType) {
        // Closes the 40011 loop by asking for live info again with the same id and password;
        // tokenType is not read.
        mPresenter.getLiveInfo(mLiveId, mPassword, BaseApp.getUserId_2());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * The extra keys must match the ones initView reads.
     */
    public static void invoke(Context context, String liveId, String password, String money) {
        Intent intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("live_id", liveId);
        intent.putExtra("password", password);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * 避免键盘挡住输入框
     */
    @SuppressWarnings("deprecation")
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalListener(final View root, final View content) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                root.getRootView().getHeight();

                int[] location = new int[2];
                content.getLocationInWindow(location);

                // Measures how far the content's bottom lies below the visible window frame. For
                // example, content at y 0 that is 1920 tall, with r.bottom 1100 while the keyboard
                // is open, gives 820.
                int distanceToBottom = location[1] + content.getHeight() - r.bottom;
                int distance;
                // Gaps under 100 px, such as a navigation bar, count as no keyboard, so the
                // padding returns to zero.
                if (distanceToBottom < 100) {
                    distance = 0;
                } else {
                    distance = distanceToBottom;
                }
                if (distance != 0) {
                    // Padding is set only when it differs, because setPadding causes another
                    // layout pass that calls this listener again.
                    if (content.getPaddingBottom() != distance) {
                        content.setPadding(0, 0, 0, distance);
                    }
                } else {
                    if (content.getPaddingBottom() != 0) {
                        content.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    private PopupMenu mPopupMenu;

    /**
     * Inflates and measures a new menu on each call so its width is known before it is shown.
     */
    public void showMenu(View targetView) {
        View contentView = this.getLayoutInflater().inflate(R.layout.toolbar_menu, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupMenu = new PopupMenu((ViewGroup) contentView);

        mPopupMenu.setMenuItemBackgroundColor(0xffffff);
        mPopupMenu.setMenuItemHoverBackgroundColor(0xffffff);
        mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(View view) {
                switch (view.getId()) {
                    case R.id.popmenu_help_problem:
                        CommonProblemActivity.invoke(LiveVideoActivity.this, "School");
                        break;
                    case R.id.popmenu_report:
                        // Report opens only once room info has loaded, and it passes the room id.
                        if (mLiveInfo != null && mLiveInfo.getRoomInfo() != null) {
                            ReportActivity.invoke(LiveVideoActivity.this, "live", mLiveInfo.getRoomInfo().getId());
                        }
                        break;
                }
            }
        });
        float menusWidth = contentView.getMeasuredWidth();
        //根据view改变menu显示位置
        float x = targetView.getWidth() - menusWidth;

        if (mPopupMenu.isShowing())
            mPopupMenu.dismiss();
        else
            mPopupMenu.show(targetView, (int) x, 0);
    }
}
