/*
 * Runs a customer-service chat screen: it loads saved chat history from a local database, sorts it
 * by time and inserts date headers, then shows it in a bottom-anchored list. A token request comes
 * first, and its callback starts the RTM client and logs in. Login success posts a greeting and
 * asks for the common-problem list. Messages typed by the user go to a single service peer and are
 * saved once the send callback accepts them. Incoming peer messages are saved too, while
 * greetings, date headers and the problem widget are only held in the shared in-memory list that
 * the adapter renders.
 */
package com.belsalin.phoneeducition.activity.commonproblem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.OnLineServiceAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.bean.OnlineRTMBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.db.OnLineServiceRTMDao;
import com.belsalin.phoneeducition.iv.OnLineServicesView;
import com.belsalin.phoneeducition.presenter.OnLineServicesPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

//在线客服
public class OnlineServiceActivity extends BaseActivity<OnLineServicesPresenter> implements OnLineServicesView, OnLineServiceAdapter.ChangeBatchListener {
    @BindView(R.id.act_online_push_lay)
    View mView;
    @BindView(R.id.act_online_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_online_edittext)
    EditText mEditOnLineCommint;
    @BindView(R.id.act_online_push)
    ImageView mPushMessage;

    //数据库持久化
    private OnLineServiceRTMDao mSqliteDao;

    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    /**
     * Backing list for the adapter, mixing rows from the database with display-only items (type
     * "2" date headers, type "3" problem widget, system type "4" texts); it is replaced by the
     * query result in initView and must not be reassigned once the adapter holds it.
     */
    private List<OnlineRTMBean> mDatas = new ArrayList<>();
    /**
     * Peer id that sendPeerMessage addresses every outgoing user message to.
     */
    private String mOnLineServiceId = "question-service-2";//服务号ID
    /**
     * Empty until getTRMToken fills it together with APP_ID; initRTM reads both, so it must only
     * run after that callback.
     */
    private String mRTMToken = "";
    private String APP_ID = "";
    private UserBean userBean = null;
    private String nickName = "";
    private String realName = "";
    private String tinyurl = "";

    private RtcEngine mRtcEngine;

    private OnLineServiceAdapter mAdapter;
    /**
     * Set by the login callbacks: true on success, false on failure.
     */
    private boolean loginStatus;

    private int mCommonIndex = -1;//用于在刷新数据的时候，已经有了常见问题控件则直接更新数据，本地保存需要更新的
    private final String TAG = OnlineServiceActivity.class.getSimpleName();

    /**
     * The same list instance is handed to the type-3 item, so clearing and refilling it in
     * getProblemList changes what that item renders.
     */
    private ArrayList<CommonProblemBean.ItemsBean> mProblemList = new ArrayList<>();

    @Override
    protected OnLineServicesPresenter createPresenter() {
        return new OnLineServicesPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_online_service);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // Only starts the token request; RTM creation and login happen later in getTRMToken, so
        // nothing can be sent until then.
        mPresenter.getRTMToken();

        mSqliteDao = new OnLineServiceRTMDao(this);
        // Raw database rows, before initData sorts them and inserts date headers.
        mDatas = mSqliteDao.queryForAll();

        initData();

        if (CacheUtils.get("userInfo") != null) {
            userBean = (UserBean) CacheUtils.get("userInfo");
        }
        // Without cached user info, nickName, realName and tinyurl stay empty strings and are sent
        // that way.
        if (userBean != null) {
            nickName = userBean.getUserinfo().getNickname();
            realName = userBean.getUserinfo().getRealname();
            tinyurl = userBean.getUserinfo().getTinyurl();
        }

        // The adapter shares the mDatas instance, so later add-then-notify calls on mDatas are
        // what update the screen.
        mAdapter = new OnLineServiceAdapter(this, mDatas);
        mAdapter.setOnListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages visible when the list is shorter than
        // the screen.
        manager.setStackFromEnd(true);//从底部开始填充元素
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setAdapter(mAdapter);

        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // The listener runs on every layout pass of the window and adjusts the content padding for
        // the soft keyboard.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
    }


    @OnClick({R.id.act_online_push, R.id.act_online_service_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_online_service_back://返回按钮
                onBackPressed();
                break;
            case R.id.act_online_push://发送消息
                // Empty input is ignored; type "1" marks the user's own message.
                if (mEditOnLineCommint.length() > 0) {
                    sendPeerMessage(mEditOnLineCommint.getText().toString(), "1");
                }
                break;
        }
    }

    //初始化RTM并登录
    public void initRTM() {
        // The login id is built from the child id, so each child logs in as a separate RTM user.
        String userId = "question-students-" + BaseApp.getChildId();
        try {
            mRtmClient = RtmClient.createInstance(mContext, APP_ID, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    Log.e("OnlineServiceActivity", "Connection state changes to "
                            + state + " reason: " + reason);
                }

                @Override
                public void onMessageReceived(final RtmMessage rtmMessage, final String peerId) {
                    // SDK callbacks arrive off the main thread; the list, database and views are
                    // touched only inside this posted runnable.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String mContent = rtmMessage.getText();
                            // The text must be a JSON object with string fields content, realname
                            // and timestamp; a missing field makes get return null and the
                            // getAsString call throws.
                            JsonObject msg_infoObject = new Gson().fromJson(mContent, JsonObject.class);
                            String content = msg_infoObject.get("content").getAsString();
                            String realname = msg_infoObject.get("realname").getAsString();
                            String timestamp = msg_infoObject.get("timestamp").getAsString();

                            OnlineRTMBean msgModel = new OnlineRTMBean();
                            // Incoming messages are shown as type "4" and, unlike system
                            // greetings, are saved to the database.
                            msgModel.setMessageType("4");
                            msgModel.setUid("");
                            msgModel.setNickname("");
                            msgModel.setRealname(realname);
                            msgModel.setTinyurl("");
                            msgModel.setTimestamp(timestamp);
                            msgModel.setContent(content);
                            mDatas.add(msgModel);
                            mSqliteDao.add(msgModel);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(mDatas.size() - 1);
                        }
                    });
                }

                @Override
                public void onTokenExpired() {

                }
            });
        } catch (Exception e) {
            Log.e("OnlineServiceActivity", "RTM SDK init fatal error!");
            // A failed client creation is turned into an unchecked exception, which stops the
            // activity.
            throw new RuntimeException("You need to check the RTM init process.");
        }

        // Login uses the token and APP_ID that getTRMToken stored just before calling this method.
        mRtmClient.login(mRTMToken, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                loginStatus = true;
                Log.d("OnlineServiceActivity", "login success!");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty type "2" item acts as a time header carrying the current time,
                        // placed above the greeting.
                        sendSystemMessage("", "2");
                        String content = "Hi," + realName + "，很高兴为您服务，有问题尽管咨询！";
                        sendSystemMessage(content,"4");
                        // The problem list is requested only after login, so the widget always
                        // follows the greeting.
                        mPresenter.getProblemList();
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                loginStatus = false;
                Log.d("OnlineServiceActivity", "login failure! = " + errorInfo.getErrorCode());
                Log.d("OnlineServiceActivity", "login failure! = " + errorInfo.getErrorDescription());

            }
        });

    }

    /**
     * 初始化频道
     */
    public void initChannel() {
        try {
            // The channel listener below receives this channel's events.
            mRtmChannel = mRtmClient.createChannel("service-brc", mRtmChannelListener);
        } catch (RuntimeException e) {
            Log.e("OnlineServiceActivity", "Fails to create channel. Maybe the channel ID is " +
                    "invalid, or already in use. See the API Reference for more information.");
        }

        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.d("OnlineServiceActivity", "Successfully joins the channel!");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.d("OnlineServiceActivity", "join channel failure! errorCode = " + errorInfo.getErrorCode());
            }
        });
    }

    /**
     * 发送频道消息
     */
    public void sendChannelMessage(String content, String type) {
        // Sends a message to the joined channel without adding it to mDatas or the database; both
        // result callbacks ignore the outcome.
        OnlineRTMBean model = new OnlineRTMBean();
        model.setMessageType(type);
        // Types "2" and "4" go out without user identity; other types carry the user's uid and
        // names.
        if(type.equals("2")||type.equals("4")){
            model.setUid("");
            model.setNickname("");
            model.setRealname("");
        }else {
            model.setUid(BaseApp.getUserId_2());
            model.setNickname(nickName);
            model.setRealname(realName);
        }

        // Timestamps are whole seconds as strings, e.g. 1700000000123 ms becomes "1700000000";
        // initData multiplies them back by 1000.
        model.setTimestamp("" + System.currentTimeMillis() / 1000);
        model.setContent(content);
        model.setTinyurl(tinyurl);

        Gson gson = new Gson();
        String msg_info = gson.toJson(model);

        RtmMessage message = mRtmClient.createMessage();
        message.setText(msg_info);

        mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * 发送系统消息
     */
    public void sendSystemMessage(String content, String type) {
        // Shows a message locally as the service; it is not saved, so after reopening only the
        // database history returns and login posts a fresh greeting.
        OnlineRTMBean model = new OnlineRTMBean();
        model.setMessageType(type);
        model.setUid("");
        model.setNickname("");
        model.setRealname("在线客服");
        model.setTinyurl("");
        model.setTimestamp("" + System.currentTimeMillis() / 1000);
        model.setContent(content);

        mDatas.add(model);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(mDatas.size() - 1);
    }


    /**
     * 发送对方消息
     */
    public void sendPeerMessage(final String content, String type) {
        // Before the token callback has created the client, a tap on send does nothing and the
        // text stays in the box.
        if (mRtmClient == null) {
            return;
        }
        final OnlineRTMBean model = new OnlineRTMBean();
        model.setMessageType(type);
        model.setUid(BaseApp.getUserId_2());
        model.setNickname(nickName);
        model.setRealname(realName);
        model.setTinyurl(tinyurl);
        // Peer messages also carry phone and child id, which channel messages do not.
        model.setPhone(BaseApp.getPhone());
        model.setChild_id(BaseApp.getChildId());
        model.setTimestamp("" + System.currentTimeMillis() / 1000);
        model.setContent(content);

        Gson gson = new Gson();
        String msg_info = gson.toJson(model);

        RtmMessage message = mRtmClient.createMessage();
        message.setText(msg_info);

        SendMessageOptions options = new SendMessageOptions();
        // Offline and historical messaging let the service peer receive the message later if it is
        // not online.
        options.enableOfflineMessaging = true;
        options.enableHistoricalMessaging = true;

        mRtmClient.sendMessageToPeer(mOnLineServiceId, message, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.e("xxx", "onSuccess = ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message is saved and shown only after the SDK reports success, so
                        // the list never holds a send that was rejected.
                        mSqliteDao.add(model);
                        mDatas.add(model);
                        mAdapter.notifyItemInserted(mDatas.size() - 1);
                        mRecyclerView.scrollToPosition(mDatas.size() - 1);
                        mEditOnLineCommint.setText("");
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("xxx", "errorInfo = " + errorInfo.toString());
                // Error code 4 is handled like success (saved, shown, input cleared); any other
                // failure leaves the text in the box and stores nothing.
                if (errorInfo.getErrorCode() == 4) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSqliteDao.add(model);
                            mDatas.add(model);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(mDatas.size() - 1);
                            mEditOnLineCommint.setText("");
                        }
                    });
                }

            }
        });
    }

    /**
     * Passed to createChannel in initChannel; reads the text and sender of channel messages but
     * does not change the list.
     */
    private RtmChannelListener mRtmChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int i) {

        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final RtmChannelMember rtmChannelMember) {
            String text = rtmMessage.getText();
            String peer = rtmChannelMember.getUserId();
        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {

        }
    };

    /**
     * Sorts mDatas by timestamp and inserts a type "2" header before the first message and
     * wherever the calendar day changes. Example: messages on days A, A, B become [H(A), A1, A2,
     * H(B), B1]. An empty list stays empty, and a timestamp that is not a number throws
     * NumberFormatException.
     */
    public void initData() {
        Comparator<OnlineRTMBean> comparator = new Comparator<OnlineRTMBean>() {
            @Override
            public int compare(OnlineRTMBean o1, OnlineRTMBean o2) {
                long timestamp1 = Long.parseLong(o1.getTimestamp());
                long timestamp2 = Long.parseLong(o2.getTimestamp());
                // Explicit comparison instead of subtracting, so the result cannot overflow an
                // int.
                return timestamp1 < timestamp2 ? -1 : timestamp1 == timestamp2 ? 0 : 1;
            }
        };
        Collections.sort(mDatas, comparator);//先通过时间对数据进行排序

        for (int i = 0; i < mDatas.size(); i++) {
            // The loop bound is re-read on every pass because insertions grow the list while it
            // runs.
            if (i == 0) {
                //在第一个位置添加时间条目，时间取排序后的第一条
                OnlineRTMBean model = new OnlineRTMBean();
                model.setMessageType("2");
                model.setUid("");
                model.setNickname("");
                model.setRealname("在线客服");
                model.setTinyurl("");
                model.setTimestamp(mDatas.get(0).getTimestamp());
                model.setContent("");
                mDatas.add(0, model);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Seconds are turned into milliseconds and formatted as a day in the device's
                // default time zone, so the grouping follows local dates.
                long gmt = Long.parseLong(mDatas.get(i - 1).getTimestamp()) * 1000L;
                String sd = dateFormat.format(new Date(gmt));
                long gmt1 = Long.parseLong(mDatas.get(i).getTimestamp()) * 1000L;
                String sd2 = dateFormat.format(new Date(gmt1));
                if (!sd.equals(sd2)) {
                    OnlineRTMBean model = new OnlineRTMBean();
                    model.setMessageType("2");
                    model.setUid("");
                    model.setNickname("");
                    model.setRealname("在线客服");
                    model.setTinyurl("");
                    model.setTimestamp(mDatas.get(i).getTimestamp());
                    model.setContent("");
                    // After inserting, the next pass compares the new header with the message it
                    // was copied from; they share a timestamp, so no second header is added.
                    mDatas.add(i, model);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logout comes before release, while the client is still usable.
        if (null != mRtmClient) {
            mRtmClient.logout(null);
            mRtmClient.release();
        }
    }

    /**
     * Starts this screen from any activity with the extra "type" set to 1.
     */
    public static void invoke(Activity activity) {
        Intent intent = new Intent(activity, OnlineServiceActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener
            (final View decorView, final View contentView) {

        // Watches layout changes to keep the input area above the soft keyboard.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                decorView.getRootView().getHeight();

                int[] location = new int[2];
                contentView.getLocationInWindow(location);

                // contentView 底部被键盘遮挡的高度
                int h = location[1] + contentView.getHeight() - r.bottom;
                // Gaps under 100 px count as no keyboard. Example: content bottom at 1920 and
                // visible bottom at 1100 gives a padding of 820, while a gap of 80 gives 0.
                if (h < 100) {
                    h = 0;
                }
                if (h != 0) {
                    if (contentView.getPaddingBottom() != h) {
                        // 避免键盘未收起时重复计算并设置padding
                        contentView.setPadding(0, 0, 0, h);
                    }
                } else if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }

            }
        };
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getTRMToken(BaseModel data) {
        // Only code "200" with data starts RTM; any other reply leaves the client null, so sends
        // are ignored.
        if (data.code.equals("200") && data.data != null) {
            Gson gson = new Gson();
            String str = gson.toJson(data.data);
            JsonObject object = gson.fromJson(str, JsonObject.class);
            // The token and app id are read from the RTMToken and APPID fields of the response
            // data.
            mRTMToken = object.get("RTMToken").getAsString();
            APP_ID = object.get("APPID").getAsString();
            initRTM();
        }
    }

    @Override
    public void getProblemList(CommonProblemBean data, String msg) {
        if (data != null && data.getQuestions() != null) {
            mProblemList.clear();
            mProblemList.addAll(data.getQuestions());
            //发送常见问题控件
            OnlineRTMBean model = new OnlineRTMBean();
            model.setMessageType("3");
            model.setUid("");
            model.setNickname("");
            model.setRealname("");
            model.setTinyurl("");
            model.setCommonProblem(mProblemList);
            model.setTimestamp("" + System.currentTimeMillis() / 1000);
            model.setContent("content");

            // mCommonIndex is -1 until the first widget is added; later items are only appended,
            // so the index keeps pointing at that widget.
            if (mCommonIndex >= 0) {
                //替换
                mDatas.get(mCommonIndex).setCommonProblem(mProblemList);
                mAdapter.notifyItemChanged(mCommonIndex);
            } else {
                //新添
                mDatas.add(model);
                mCommonIndex = mDatas.size() - 1;
                mAdapter.notifyItemChanged(mCommonIndex);
                mRecyclerView.scrollToPosition(mDatas.size() - 1);
                String content = "没有找到对应问题吗？您可以在下方输入 详细问题，继续进行咨询哦～";
                // The hint after the widget is added only the first time, not on each refresh.
                sendSystemMessage(content,"4");
            }
        }
    }

    @Override
    public void refreshToken(int requestCode) {
        // Code 1 retries the token request and code 2 retries the problem list; other codes are
        // ignored.
        if (requestCode == 1) {
            mPresenter.getRTMToken();
        } else if (requestCode == 2) {
            mPresenter.getProblemList();
        }
    }

    @Override
    public void onChangeBatchListener() {
        // A new batch request refreshes the widget in place through getProblemList.
        mPresenter.getProblemList();
    }

}
