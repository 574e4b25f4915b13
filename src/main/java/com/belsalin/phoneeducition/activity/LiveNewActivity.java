/*
 * Runs a student's live class screen that combines an Agora video call, Agora RTM peer messaging
 * with the teacher and a herewhite whiteboard room. initView reads the session ids from the
 * launching Intent and builds the whiteboard view. Once camera and microphone are granted,
 * initEngineAndJoinChannel starts the class clock, the RTC engine, the channel join, the RTM token
 * request and the whiteboard join. The presenter hands the RTM token back through getRTMToken,
 * which logs in to RTM. From then on, teacher messages mute or unmute the microphone, change the
 * star reward, unlock or lock drawing, or end the class, and onDestroy tears down RTC, RTM, the
 * whiteboard and both timers.
 */
package com.belsalin.phoneeducition.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.iv.LiveInView;
import com.belsalin.phoneeducition.presenter.LiveInPresenter;
import com.belsalin.phoneeducition.request.HandUpRequest;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.SvgaUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.belsalin.phoneeducition.views.DragView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.DeviceType;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.ViewMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the LiveInView of its LiveInPresenter; RTM login starts when the presenter delivers a
 * token through getRTMToken.
 */
public class LiveNewActivity extends BaseActivity<LiveInPresenter> implements LiveInView {

    @BindView(R.id.act_live_n_signal)
    ImageView ivSignal;
    @BindView(R.id.act_live_n_time)
    TextView tvTime;
    @BindView(R.id.act_live_n_videoLayout)
    DragView videoLayout;
    @BindView(R.id.act_live_n_skinRelativeLayout)
    RelativeLayout skin;
    @BindView(R.id.act_live_n_ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.act_live_n_choose)
    ImageView ivChoose;
    @BindView(R.id.act_live_n_pan)
    ImageView ivPan;
    @BindView(R.id.act_live_n_rectangular)
    ImageView ivRectangular;
    @BindView(R.id.act_live_n_round)
    ImageView ivRound;
    @BindView(R.id.act_live_n_text)
    ImageView ivText;
    @BindView(R.id.act_live_n_rubber)
    ImageView ivRubber;
    @BindView(R.id.act_live_n_minVideo)
    FrameLayout layoutMinVideo;
    @BindView(R.id.act_live_n_maxVideo)
    CardView layoutMaxVideo;
    @BindView(R.id.act_live_n_skin_layout)
    FrameLayout layoutShin;
    @BindView(R.id.act_live_n_skin_contrastText)
    TextView tvContrast;
    @BindView(R.id.act_live_n_skin_brightnessText)
    TextView tvBrightness;
    @BindView(R.id.act_live_n_skin_whiteningText)
    TextView tvWhitening;
    @BindView(R.id.act_live_n_skin_saturationText)
    TextView tvSaturation;
    @BindView(R.id.act_live_n_skin_contrast)
    SeekBar seekBarContrast;
    @BindView(R.id.act_live_n_skin_brightness)
    SeekBar seekBarBrightness;
    @BindView(R.id.act_live_n_skin_whitening)
    SeekBar seekBarWhitening;
    @BindView(R.id.act_live_n_skin_saturation)
    SeekBar seekBarSaturation;
    @BindView(R.id.act_live_n_layout1)
    LinearLayout layout1;
    @BindView(R.id.act_live_n_layout2)
    LinearLayout layout2;
    @BindView(R.id.act_live_n_layout3)
    LinearLayout layout3;
    @BindView(R.id.act_live_n_layout4)
    LinearLayout layout4;
    @BindView(R.id.act_live_n_layout5)
    LinearLayout layout5;
    @BindView(R.id.act_live_n_layout6)
    LinearLayout layout6;
    @BindView(R.id.act_live_n_layout7)
    LinearLayout layout7;
    @BindView(R.id.act_live_n_scale)
    RelativeLayout layoutScale;
    @BindView(R.id.act_live_n_videoTop)
    FrameLayout layoutVideoTop;
    @BindView(R.id.act_live_n_handup)
    ImageView ivHandup;
    @BindView(R.id.act_live_n_handupText)
    TextView tvHandUp;
    @BindView(R.id.act_live_n_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.act_live_n_speak)
    ImageView ivSpeak;
    @BindView(R.id.act_live_n_message1)
    TextView messageVideo;
    @BindView(R.id.act_live_n_message6)
    TextView messageRTM;
    @BindView(R.id.act_live_n_svgaImage)
    SVGAImageView svgaImageView;
    @BindView(R.id.act_live_n_undo)
    ImageView ivUndo;

    /**
     * Hand-up countdown, kept in a field so onDestroy can cancel one that is still running.
     */
    private CountDownTimer timer;

    /**
     * Created in initializeEngine; the seek-bar listeners, the skin reset and the RTM mute
     * handling all call it.
     */
    private RtcEngine mRtcEngine;
    /**
     * The local preview moves between layoutMinVideo and layoutShin, and the remote view moves
     * between layoutMaxVideo and layoutVideoTop; each lives in one container at a time.
     */
    private SurfaceView mLocalView;
    private SurfaceView mRemoteView;
    private DragView layoutVideo;
    private SvgaUtils svgaUtils;

    private WhiteboardView whiteboardView;
    private WhiteSdk whiteSdk;
    /**
     * Set only when the whiteboard join promise resolves, so every whiteboard action checks it for
     * null because the join is asynchronous.
     */
    private Room mRoom;

    private FrameLayout layout;
    private RtmClient mRtmClient;

    /**
     * Toolbar icons that setSelectItem clears before it highlights the chosen one.
     */
    private List<ImageView> imageViews;

    private String rtcToken;
    private String channel;
    /**
     * Also forms the RTM peer id "teacher-" plus this value, and is parsed as an int to match the
     * uid of the remote video stream.
     */
    private String teacherUid;     //老师uid
    private String agoraId;
    private String netlessUuid;
    private String netlessToken;
    private String classRoom;

    /**
     * Stars earned in this class, cached under the channel name so that reopening the same channel
     * restores the rating; it never drops below zero.
     */
    private int starNum;

    /**
     * Request code that onRequestPermissionsResult matches before it reads the results.
     */
    private static final int PERMISSION_REQ_ID = 22;

    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0] as the audio result and
     * grantResults[1] as the camera result.
     */
    private static final String[] REQUESTED_PERMISSIONS = {     //请求权限
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Default beauty values; skin reset restores exactly these, and seek-bar progress 1, 70, 50
     * and 10 map back to them, the last three divided by 100.
     */
    private int skinContrast = 1;
    private float skinBrightness = 0.7f;
    private float skinWhitening = 0.5f;
    private float skinSaturation = 0.1f;

    /**
     * RGB stroke colour copied into member when the room is joined.
     */
    private int[] strokeColor = new int[]{0, 0, 0};
    /**
     * Shared drawing state reused by the pen, shape, eraser and text tools, so the stroke colour
     * and any text size set earlier carry over; the selector tool uses a fresh MemberState
     * instead.
     */
    private MemberState member;

    /**
     * True only after RTM login succeeds; it gates the hand-up button and the logout in
     * leaveChannel.
     */
    private boolean loginRTMState = false;

    /**
     * Built on the main thread without a Looper argument, so it binds to the main looper and
     * handleMessage runs on the UI thread even when RTM callbacks post to it from another thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The what code 1 to 5 picks which banner to hide; a banner already gone, for example
            // one closed with its button, is left as it is.
            switch (msg.what){
                case 1: if (layout1.getVisibility() == View.VISIBLE) layout1.setVisibility(View.GONE); break;
                case 2: if (layout2.getVisibility() == View.VISIBLE) layout2.setVisibility(View.GONE); break;
                case 3: if (layout3.getVisibility() == View.VISIBLE) layout3.setVisibility(View.GONE); break;
                case 4: if (layout4.getVisibility() == View.VISIBLE) layout4.setVisibility(View.GONE); break;
                case 5: if (layout5.getVisibility() == View.VISIBLE) layout5.setVisibility(View.GONE); break;
            }
        }
    };

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected LiveInPresenter createPresenter() {
        return new LiveInPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        // The window flags are set before setContentView, so the layout is inflated into a
        // fullscreen window that keeps the screen on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_new);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Every session id comes from the launching Intent; getStringExtra yields null for a
        // missing extra.
        agoraId = getIntent().getStringExtra("agoraId");
        rtcToken = getIntent().getStringExtra("rtcToken");
        channel = getIntent().getStringExtra("channel");
        netlessUuid = getIntent().getStringExtra("netlessUuid");
        netlessToken = getIntent().getStringExtra("netlessToken");
        teacherUid = getIntent().getStringExtra("teacherUid");
        classRoom = getIntent().getStringExtra("classRoom");

        imageViews = new ArrayList<>();
        imageViews.add(ivPan);
        imageViews.add(ivRectangular);
        imageViews.add(ivRound);
        imageViews.add(ivText);
        imageViews.add(ivRubber);
        imageViews.add(ivChoose);

        member = new MemberState();

        // The avatar is loaded only when a cached user exists; Glide shows the placeholder while
        // loading and the same drawable on error.
        if (CacheUtils.get("userInfo") != null){
            UserBean bean = (UserBean) CacheUtils.get("userInfo");
            Glide.with(this).load(NetUtils.getImgUrl(bean.getUserinfo().getTinyurl()))
                    .apply(new RequestOptions().placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar)).into(ivAvatar);
        }

        layout = findViewById(R.id.act_live_n_layout);

        layoutVideo = findViewById(R.id.act_live_n_videoLayout);
        // A long press turns on dragging of the floating video box; a plain click, set in
        // initializeEngine, shows the scale overlay instead.
        layoutVideo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                layoutVideo.setDrag(true);
                return true;
            }
        });

        // The whiteboard view is created in code and fills layout; WhiteSdk must be built on this
        // view before joinRoom can use it.
        whiteboardView = new WhiteboardView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(whiteboardView, params);

        //初始化白板
        whiteSdk = new WhiteSdk(whiteboardView, this, new WhiteSdkConfiguration(DeviceType.touch, 10, 0.1));

        svgaUtils = new SvgaUtils(this, svgaImageView);
        svgaUtils.initAnimator();

        // checkSelfPermission requests both permissions and returns false when the one it checks
        // is missing. With ||, a missing audio permission skips the camera check, so only one
        // request is made. When both are granted the class starts now; otherwise startup waits for
        // onRequestPermissionsResult.
        if (!checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID)
                || !checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
        } else {
            initEngineAndJoinChannel();
        }

        // Restores the stars saved for this channel by the reward messages.
        if (CacheUtils.get(channel) != null){
            starNum = (int) CacheUtils.get(channel);
            ratingbar.setRating(starNum);
        }

        // Each listener stores its value, updates its label and re-applies all four values,
        // because BeautyOptions is rebuilt whole every time.
        seekBarContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Contrast keeps the raw integer progress, and its label shows the number without
                // a percent sign.
                skinContrast = progress;
                tvContrast.setText(""+progress);
                mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(skinContrast, skinBrightness, skinWhitening, skinSaturation));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100: progress 70 gives 0.7 and the label "70%".
                skinBrightness = progress / 100f;
                tvBrightness.setText(progress + "%");
                mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(skinContrast, skinBrightness, skinWhitening, skinSaturation));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        seekBarWhitening.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                skinWhitening = progress / 100f;
                tvWhitening.setText(progress+ "%");
                mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(skinContrast, skinBrightness, skinWhitening, skinSaturation));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        seekBarSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                skinSaturation = progress / 100f;
                tvSaturation.setText(progress+"%");
                mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(skinContrast, skinBrightness, skinWhitening, skinSaturation));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    }

    /**
     * Clears the background of every tool icon, then gives the chosen one the selection frame, so
     * only one icon stays highlighted.
     */
    private void setSelectItem(ImageView imageView) {
        //选中之后 背景框线改变
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setBackground(null);
        }
        imageView.setBackground(getResources().getDrawable(R.drawable.live_select_bg));
    }

    /**
     * Creates the RTM client with the app id and logs in as "students-" plus the child id, using
     * the token the presenter fetched.
     */
    public void initRTM(String token){
        try {
            // A failed createInstance is rethrown as a RuntimeException, which ends the activity
            // instead of going on without messaging.
            mRtmClient = RtmClient.createInstance(this, agoraId,new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(final int state, final int reason) {
                    Log.e("LiveNewActivity","Connection state changes to " + state + " reason: " + reason);
                }

                @Override
                public void onMessageReceived(final RtmMessage message, final String peerId) {
                    // Runs on the RTM SDK's thread, so view changes go through runOnUiThread and
                    // banner hiding goes through handler.
                    String text = message.getText();
                    Log.e("LiveNewActivity", "Message received  from " + peerId + text);

                    // Messages from any peer other than "teacher-" plus teacherUid are ignored.
                    if (!TextUtils.equals(peerId, "teacher-" + teacherUid)) return;

                    if (!TextUtils.isEmpty(text)){
                        try {
                            JSONObject jsonObject = new JSONObject(text);
                            // getString throws JSONException when the text is not JSON or has no
                            // "type"; the catch below drops such a message, and unknown types
                            // match no branch.
                            String msg = jsonObject.getString("type");

                            if (TextUtils.equals(msg, "studentMute")){
                                // Recording volume 0 silences the student's microphone in the
                                // call; 100 restores the normal level.
                                mRtcEngine.adjustRecordingSignalVolume(0);
                                runOnUiThread(()->{
                                    ivSpeak.setImageResource(R.drawable.live_no_speak);
                                    if (layout3.getVisibility() == View.GONE) layout3.setVisibility(View.VISIBLE);
                                });
                                // The muted banner, what code 3, is hidden three seconds after it
                                // appears.
                                handler.sendEmptyMessageDelayed(3, 3000);
                            }else if (TextUtils.equals(msg, "studentVolume")){
                                mRtcEngine.adjustRecordingSignalVolume(100);
                                runOnUiThread(()->{
                                    ivSpeak.setImageResource(R.drawable.live_speak);
                                    if (layout2.getVisibility() == View.GONE) layout2.setVisibility(View.VISIBLE);
                                });
                                handler.sendEmptyMessageDelayed(2, 3000);
                            }else if (TextUtils.equals(msg, "sendToReward")){
                                // The count is incremented, then cached under the channel: 2 stars
                                // plus a reward gives 3, which is stored and shown.
                                starNum++;
                                CacheUtils.put(channel, starNum);
                                runOnUiThread(()->{
                                    ratingbar.setRating(starNum);
                                    svgaUtils.startAnimator("add_gift");
                                });
                            }else if (TextUtils.equals(msg, "sendToUnReward")){
                                // Removal floors at zero: at 0 the count stays 0, but it is still
                                // cached and the remove animation still plays.
                                if (starNum > 0) starNum--;
                                CacheUtils.put(channel, starNum);
                                runOnUiThread(()->{
                                    ratingbar.setRating(starNum);
                                    svgaUtils.startAnimator("remove_gift");
                                });
                            }else if (TextUtils.equals(msg, "agreedToWhiteBord")){
                                // Before the room has joined, a permission change from the teacher
                                // is ignored.
                                if (mRoom == null) return;
                                runOnUiThread(()->{
                                    // disableOperations(false) lets the student draw; follower
                                    // mode and the camera lock are applied again so the student
                                    // keeps the teacher's view.
                                    mRoom.disableOperations(false);
                                    mRoom.setViewMode(ViewMode.Follower);
                                    mRoom.disableCameraTransform(true);
                                    if (layout4.getVisibility() == View.GONE) layout4.setVisibility(View.VISIBLE);
                                });
                                handler.sendEmptyMessageDelayed(4, 3000);
                            }else if (TextUtils.equals(msg, "refuseToWhiteBord")){
                                if (mRoom == null) return;
                                runOnUiThread(()->{
                                    mRoom.disableOperations(true);
                                    mRoom.setViewMode(ViewMode.Follower);
                                    mRoom.disableCameraTransform(true);
                                    if (layout5.getVisibility() == View.GONE) layout5.setVisibility(View.VISIBLE);
                                });
                                handler.sendEmptyMessageDelayed(5, 3000);
                            }else if (TextUtils.equals(msg, "classOver")){
                                // The class screen closes and the comment screen opens with the
                                // classRoom id.
                                finish();
                                Intent intent = new Intent(LiveNewActivity.this, ClassCommentActivity.class);
                                intent.putExtra("classRoom", classRoom);
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onTokenExpired() {
                }
            });
        } catch (Exception e) {
            Log.e("LiveNewActivity", "RTM SDK init fatal error!");
            throw new RuntimeException("You need to check the RTM init process.");
        }

        // The login callbacks also arrive off the UI thread; a failure shows the error code in
        // layout6.
        mRtmClient.login(token, "students-" + BaseApp.getChildId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.e("LiveNewActivity", "login success!");
                loginRTMState = true;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("LiveNewActivity", "login failure!");
                loginRTMState = false;
                runOnUiThread(()->{
                    messageRTM.setText("加入RTM失败 - " + errorInfo.getErrorCode());
                    if (layout6.getVisibility() == View.GONE){
                        layout6.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Passed to RtcEngine.create; its callbacks arrive off the main thread, hence runOnUiThread in
     * each.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            // Masking with 0xFFFFFFFFL logs the uid as unsigned: -1 is logged as 4294967295.
            runOnUiThread(() -> Log.v("LiveNewActivity", "Join channel success, uid: " + (uid & 0xFFFFFFFFL)));
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(() -> {
                Log.v("LiveNewActivity", "First remote video decoded, uid: " + (uid & 0xFFFFFFFFL));
                // Only the stream whose uid equals the parsed teacherUid is bound to the remote
                // view; other decoded streams are not shown.
                if (uid == Integer.parseInt(teacherUid)){
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> Log.v("LiveNewActivity", "User offline, uid: " + (uid & 0xFFFFFFFFL)));
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // uid 0 reports the local user's own network; other uids are ignored. Quality 1 to 2
            // shows good, 3 to 4 middle and 5 to 6 bad, and any other code leaves the icon
            // unchanged.
            if (uid != 0) return;
            runOnUiThread(()->{
                switch (txQuality) {
                    case 1:
                    case 2:
                        ivSignal.setImageDrawable(getResources().getDrawable(R.drawable.net_good));
                        break;
                    case 3:
                    case 4:
                        ivSignal.setImageDrawable(getResources().getDrawable(R.drawable.net_middle));
                        break;
                    case 5:
                    case 6:
                        ivSignal.setImageDrawable(getResources().getDrawable(R.drawable.net_bad));
                        break;
                }
            });
        }
    };

    /**
     * The engine must exist before the video config, the local video and the join. The RTM token
     * request and the whiteboard join start asynchronous work, and the clock starts first so it
     * counts from the join attempt.
     */
    private void initEngineAndJoinChannel() {
        mhandle.postDelayed(timeRunable, 1000);
        // This is our usual steps for joining
        // a channel and starting a call.
        initializeEngine();
        setupVideoConfig();
        setupLocalVideo();
        joinChannel();
        mPresenter.getRTMToken();
        joinRoom(netlessUuid, netlessToken);
    }

    /**
     * Returns true when already granted; otherwise it requests both permissions and returns false
     * so the caller waits for the result.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQ_ID) {
            // Both indices are read because both permissions are requested together; if either is
            // denied, a toast is shown and the screen closes.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.ShowLongToast(this, "Need permissions " + Manifest.permission.RECORD_AUDIO + "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                finish();
                return;
            }

            // Here we continue only if all permissions are granted.
            initEngineAndJoinChannel();
        }
    }

//      在注册IRtcEngineEventHandler对象后，必须调用此方法以加入通道
    private void joinChannel() {
        String token;
        if (TextUtils.isEmpty(rtcToken)) {
            token = null; // default, no token
        } else {
            token = rtcToken;
        }

        // The RTC uid is the child id parsed as an int, the same uid given to the local
        // VideoCanvas.
        int uid = Integer.parseInt(BaseApp.getChildId());

        // Allows a user to join a channel.
        mRtcEngine.joinChannel(token, channel, "", uid);

    }

    //创建一个RtcEngine对象
    private void initializeEngine() {
        try {
            // The remote view is created up front and placed in the large card, so
            // setupRemoteVideo only has to bind it to a uid.
            mRtcEngine = RtcEngine.create(this, agoraId, mRtcEventHandler);
            mRemoteView = RtcEngine.CreateRendererView(this);
            layoutMaxVideo.addView(mRemoteView);

            layoutVideo.setOnClickListener((v)->{
                layoutScale.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            // Any engine setup error is wrapped with its stack trace into a RuntimeException.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

//    设置SDK的视频配置
    private void setupVideoConfig() {
        // Enable video module
        mRtcEngine.enableVideo();

        // Sends 320x240 video at 15 frames per second with a fixed portrait orientation.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
    }

//将本地视频显示到屏幕上
    private void setupLocalVideo() {
        // Create a SurfaceView object for local user rendering
        // 创建一个SurfaceView 类的对象展示本地用户
        mLocalView = RtcEngine.CreateRendererView(this);
        // Keeps the small local SurfaceView drawn above the remote SurfaceView.
        mLocalView.setZOrderMediaOverlay(true);
        layoutMinVideo.addView(mLocalView);
        // Configure the controlled video display
        // 配置本地视频显示
        mRtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN,Integer.parseInt(BaseApp.getChildId())));
        // Applies the current beauty values at once, so the preview starts with the defaults.
        mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(skinContrast, skinBrightness, skinWhitening, skinSaturation));
    }

//渲染远程视频
    private void setupRemoteVideo(int uid) {
        // Setup video stream
        mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The tag records which uid renders into this view.
        mRemoteView.setTag(uid);
    }

    /**
     * Detaches the remote view from the large card and drops the reference, so mRemoteView is null
     * afterwards.
     */
    private void removeRemoteVideo(){
        if(mRemoteView != null){
            layoutMaxVideo.removeView(mRemoteView);
        }

        mRemoteView = null;
    }

    //加入白板房间
    private void joinRoom(String uuid, String roomToken){
        // Gson is used only to serialise the room state for the log.
        Gson gson = new Gson();
        whiteSdk.joinRoom(new RoomParams(uuid, roomToken), new AbstractRoomCallbacks() {
            @Override
            public void onPhaseChanged(RoomPhase phase) {
                Log.v("->onPhaseChanged:", phase.name());
            }

            @Override
            public void onRoomStateChanged(RoomState state) {
                Log.v("->onRoomStateChanged:", gson.toJson(state));
            }
        }, new Promise<Room>() {
            @Override
            public void then(Room room) {
                // mRoom is assigned here; until then tool clicks and teacher whiteboard messages
                // return early. The room starts read-only, in follower mode and with the camera
                // fixed, and the pen with the stroke colour is preset so drawing works as soon as
                // the teacher unlocks it.
                mRoom = room;
                room.disableOperations(true);
                member.setStrokeColor(strokeColor);
                member.setCurrentApplianceName("pencil");
                mRoom.setMemberState(member);
                room.setViewMode(ViewMode.Follower);
                room.disableCameraTransform(true);
                Log.v("Promise -> then:", "join in room success");
            }

            @Override
            public void catchEx(SDKError t) {
                // A failed join shows the layout7 banner, and no retry is made.
                Log.v("Promise -> catchEx:", t.getMessage());
                runOnUiThread(()->{
                    if (layout7.getVisibility() == View.GONE){
                        layout7.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @OnClick({R.id.act_live_n_back, R.id.act_live_n_undo, R.id.act_live_n_choose, R.id.act_live_n_pan, R.id.act_live_n_rectangular,
            R.id.act_live_n_round, R.id.act_live_n_text, R.id.act_live_n_rubber, R.id.act_live_n_report, R.id.act_live_n_skinCare,
            R.id.act_live_n_videoTop, R.id.act_live_n_skin_reset, R.id.act_live_n_skin_save, R.id.act_live_n_scale, R.id.act_live_n_layout1_close,
            R.id.act_live_n_layout2_close, R.id.act_live_n_layout3_close, R.id.act_live_n_layout4_close, R.id.act_live_n_layout5_close,
            R.id.common_prolem, R.id.act_live_n_handup})
    public void onViewClicked(View view) {
        // The close buttons use the same visibility check as handler, so a banner closed by hand
        // and later hit by its delayed message stays hidden.
        switch (view.getId()) {
            case R.id.act_live_n_layout1_close: if (layout1.getVisibility() == View.VISIBLE) layout1.setVisibility(View.GONE); break;
            case R.id.act_live_n_layout2_close: if (layout2.getVisibility() == View.VISIBLE) layout2.setVisibility(View.GONE); break;
            case R.id.act_live_n_layout3_close: if (layout3.getVisibility() == View.VISIBLE) layout3.setVisibility(View.GONE); break;
            case R.id.act_live_n_layout4_close: if (layout4.getVisibility() == View.VISIBLE) layout4.setVisibility(View.GONE); break;
            case R.id.act_live_n_layout5_close: if (layout5.getVisibility() == View.VISIBLE) layout5.setVisibility(View.GONE); break;
            // A View can have only one parent, so the remote view is removed from one container
            // before it is added to the other; adding it while still attached throws
            // IllegalStateException.
            case R.id.act_live_n_scale:
                layoutScale.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                ivAvatar.setVisibility(View.GONE);
                ivSpeak.setVisibility(View.GONE);
                layoutMaxVideo.removeView(mRemoteView);
                layoutVideoTop.addView(mRemoteView);
                break;
            // Reverses the scale case: it shows the small overlays again and moves the remote view
            // back into the large card.
            case R.id.act_live_n_videoTop:
                videoLayout.setVisibility(View.VISIBLE);
                ivAvatar.setVisibility(View.VISIBLE);
                ivSpeak.setVisibility(View.VISIBLE);
                layoutVideoTop.removeView(mRemoteView);
                layoutMaxVideo.addView(mRemoteView);
                break;
            case R.id.act_live_n_skinCare:
                // The local preview moves into the skin panel so beauty changes can be seen live;
                // save moves it back.
                layoutMinVideo.removeView(mLocalView);
                layoutShin.addView(mLocalView);
                skin.setVisibility(View.VISIBLE);
                break;
            case R.id.act_live_n_skin_reset:
                skinContrast = 1;
                skinBrightness = 0.7f;
                skinWhitening = 0.5f;
                skinSaturation = 0.1f;
                // setProgress fires onProgressChanged when the value changes, which applies the
                // options again; the explicit call below covers bars that already sit at the
                // defaults.
                seekBarContrast.setProgress(1);
                seekBarBrightness.setProgress(70);
                seekBarWhitening.setProgress(50);
                seekBarSaturation.setProgress(10);
                mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(skinContrast, skinBrightness, skinWhitening, skinSaturation));
                break;
            case R.id.act_live_n_skin_save:
                layoutShin.removeView(mLocalView);
                layoutMinVideo.addView(mLocalView);
                skin.setVisibility(View.GONE);
                break;
            case R.id.act_live_n_choose:
                if (mRoom == null) return;
                // The selector gets a fresh MemberState, so the shared member keeps its pen
                // settings.
                MemberState state = new MemberState();
                state.setCurrentApplianceName("selector");
                mRoom.setMemberState(state);
                setSelectItem(ivChoose);
                break;
            case R.id.act_live_n_pan:
                if (mRoom == null) return;
                member.setCurrentApplianceName("pencil");
                mRoom.setMemberState(member);
                setSelectItem(ivPan);
                break;
            case R.id.act_live_n_rectangular:
                if (mRoom == null) return;
                member.setCurrentApplianceName("rectangle");
                mRoom.setMemberState(member);
                setSelectItem(ivRectangular);
                break;
            case R.id.act_live_n_round:
                if (mRoom == null) return;
                member.setCurrentApplianceName("ellipse");
                mRoom.setMemberState(member);
                setSelectItem(ivRound);
                break;
            case R.id.act_live_n_rubber:
                if (mRoom == null) return;
                member.setCurrentApplianceName("eraser");
                mRoom.setMemberState(member);
                setSelectItem(ivRubber);
                break;
            case R.id.act_live_n_text:
                if (mRoom == null) return;
                member.setCurrentApplianceName("text");
                // Text size is 20dp converted to pixels for this screen.
                member.setTextSize(Density.dip2px(this, 20));
                mRoom.setMemberState(member);
                setSelectItem(ivText);
                break;
            case R.id.act_live_n_report:
                ReportActivity.invoke(this, "classroom", classRoom);
                break;
            case R.id.common_prolem:
                CommonProblemActivity.invoke(this, "Live-ppt");
                break;
            case R.id.act_live_n_back:
                showBackDialog();
                break;
            case R.id.act_live_n_undo:
                if (mRoom == null) return;
                // Clears the current whiteboard scene with cleanScene(true).
                mRoom.cleanScene(true);
                break;
            case R.id.act_live_n_handup:
                // Hand-up needs an RTM login. It swaps the icon for a five-second countdown that
                // ticks each second and shows whole seconds left, for example 3400 ms shows "3",
                // then restores the icon.
                if (!loginRTMState) return;
                if (tvHandUp.getVisibility() == View.GONE) tvHandUp.setVisibility(View.VISIBLE);
                if (ivHandup.getVisibility() == View.VISIBLE) ivHandup.setVisibility(View.GONE);
                timer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvHandUp.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        tvHandUp.setVisibility(View.GONE);
                        ivHandup.setVisibility(View.VISIBLE);
                    }
                }.start();

                // The JSON body has type "raiseHand", plus the student as "child_" and the child
                // id and the name when a cached user exists; otherwise the message bean stays
                // empty.
                HandUpRequest request = new HandUpRequest();
                request.setType("raiseHand");
                HandUpRequest.MessageBean bean = new HandUpRequest.MessageBean();
                if (CacheUtils.get("userInfo") != null) {
                    UserBean userBean = (UserBean) CacheUtils.get("userInfo");
                    bean.setStudent("child_" + userBean.getUserinfo().getChild_id());
                    bean.setName(userBean.getChild_info().getName());
                }
                request.setMessage(bean);
                // Sent to the same teacher peer id that incoming messages are checked against.
                sendPeerMessage("teacher-" + teacherUid, new Gson().toJson(request));
                break;
        }
    }

    /**
     * Offline messaging is enabled so a teacher who is briefly away can still receive the message;
     * success and failure are both ignored.
     */
    public void sendPeerMessage(String peerId, String msg) {
        RtmMessage message = mRtmClient.createMessage();
        message.setText(msg);
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = true;
        mRtmClient.sendMessageToPeer(peerId, message, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) { }
            @Override
            public void onFailure(ErrorInfo errorInfo) { }
        });
    }

    private void showBackDialog() {
        // The positive button finishes the screen; the negative button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("是否确认退出？")
                .setPositiveButton("确认", (dialog, which) -> finish())
                .setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();

        int color = getResources().getColor(R.color.colorPrimary);

        // getButton returns null until the dialog is shown, so the buttons are styled after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);//最后设置
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);//最后设置
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        Window dialogWindow = dialog.getWindow();
        // The dialog is 240dp wide and its height wraps its content.
        dialogWindow.setLayout(Density.dip2px(this, 240), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDestroy() {
        // The channel is left before the engine is destroyed, because leaveChannel needs
        // mRtcEngine.
        leaveChannel();

        RtcEngine.destroy();    //销毁引擎

        // The whiteboard view is cleared and destroyed, then the room is disconnected.
        whiteboardView.removeAllViews();
        whiteboardView.destroy();

        if (whiteSdk != null) {
            whiteSdk = null;
        }
        if (mRoom != null){
            mRoom.disconnect();
        }

        if (mhandle != null) {
            // Stops the clock runnable and resets the elapsed count.
            mhandle.removeCallbacks(timeRunable);
            timeusedinsec = 0;
        }

        if (timer != null) timer.cancel();

        // Last: the base unbinds the views, and leaving the channel still detaches the remote
        // view from its card.
        super.onDestroy();
    }

    /**
     * Logs out only if the login succeeded, but releases the client even after a failed login,
     * then clears it.
     */
    private void leaveChannel() {
        if(mRtcEngine != null) {
            removeRemoteVideo();
            // Stops any last-mile network probe test before leaving.
            mRtcEngine.stopLastmileProbeTest();
            mRtcEngine.leaveChannel();  //离开
            if (loginRTMState) mRtmClient.logout(null);
        }
        if (mRtmClient != null) {
            mRtmClient.release();
            mRtmClient = null;
        }
    }

    /**
     * Seconds elapsed since the class started, shown in tvTime.
     */
    private int timeusedinsec;
    private Handler mhandle = new Handler();
    /**
     * Reposts itself every second on mhandle until onDestroy removes it.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {

            timeusedinsec++;
            // Example: 3725 seconds gives hours 1, mins 2 and secs 5, which read "01:02:05"; each
            // part below 10 gets a leading zero.
            int hours = timeusedinsec/3600%60;
            int mins = timeusedinsec/60%60;
            int secs = timeusedinsec%60;

            StringBuffer stopwatchstring = new StringBuffer();
            if (hours<10){
                stopwatchstring.append("0"+hours+":");
            }else{
                stopwatchstring.append(hours+":");
            }

            if (mins<10){
                stopwatchstring.append("0"+mins+":");
            }else{
                stopwatchstring.append(mins+":");
            }

            if (secs<10){
                stopwatchstring.append("0"+secs);
            }else{
                stopwatchstring.append(secs+"");
            }

            tvTime.setText(stopwatchstring.toString());
            mhandle.postDelayed(this, 1000);
        }
    };

    @Override
    public void refreshToken(int value) {

    }

    /**
     * The presenter delivers the fetched RTM token here, which starts the RTM login.
     */
    @Override
    public void getRTMToken(String rtmToken) {
        initRTM(rtmToken);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
