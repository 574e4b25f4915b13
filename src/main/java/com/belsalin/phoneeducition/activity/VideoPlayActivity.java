/*
 * Plays one video with its details and a paged comment list, and lets the user comment, follow the
 * uploader, share, report and switch to another video from the collection dialog. initView reads
 * the series and video ids from the intent and asks the presenter for the video info. getVideoInfo
 * fills the screen, sets up the player once the poster frame loads or fails, and then requests
 * comment page mPage. Pull-to-refresh, load-more and a posted comment all lead to
 * getVideoCommentList, which replaces or appends to mDataComment, the list the adapter shows.
 * Responses with code "40011" ask the presenter for a token refresh, and refreshToken(type)
 * repeats the request that type names.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.adapter.OrderVideoCommentAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.VideoInfoBean;
import com.belsalin.phoneeducition.dialog.SharePlatformDialog;
import com.belsalin.phoneeducition.dialog.VideoCollectionDialog;
import com.belsalin.phoneeducition.iv.VideoPlayView;
import com.belsalin.phoneeducition.presenter.VideoPlayPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.belsalin.phoneeducition.views.popmenu.PopupMenu;
import com.belsalin.phoneeducition.wxapi.WeiXinShareManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's VideoPlayView, as the refresh and load-more listener of the refresh
 * layout, and as the collection dialog's selection listener.
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayPresenter> implements OnRefreshListener
          , OnLoadMoreListener
          , VideoPlayView
          , VideoCollectionDialog.DialogLisenter {
    /**
     * Series id from the intent. It is set to "0" when another video is picked in the collection
     * dialog.
     */
    private String mSeries_id;
    /**
     * Video id sent with comment requests. It starts from the intent, then is replaced by the id
     * in the loaded video info and by the dialog's choice.
     */
    private String mVideo_id;

    @BindView(R.id.jz_video)
    JzvdStd mMyJzvdStd;
    @BindView(R.id.act_video_name)
    TextView mTvVideoName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmarRefLay;
    @BindView(R.id.act_video_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_video_message)
    TextView mTvVideoMessage;
    @BindView(R.id.act_video_lab)
    TextView mTvVideoTab;
    @BindView(R.id.act_video_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.act_video_share)
    TextView mTvVideoShare;
    @BindView(R.id.act_video_like)
    TextView mTvVideoLike;
    @BindView(R.id.act_video_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.act_video_affiliation)
    TextView mTvTeacherInfo;
    @BindView(R.id.act_video_anthology)
    TextView mTvTAnthology;
    @BindView(R.id.act_video_avatar)
    ImageView mAvatar;
    @BindView(R.id.act_video_edittext)
    EditText mEditTvPush;
    @BindView(R.id.act_video_follow)
    TextView mTvFollow;
    @BindView(R.id.act_video_pay_report)
    ImageView ivReport;

    private VideoPlayPresenter mPresenter;
    private OrderVideoCommentAdapter mCommentAdpater;
    private VideoCollectionDialog mFragmentDialog;

    /**
     * The adapter gets this list in initView. It is only cleared and appended in place, so
     * notifyDataSetChanged on the adapter shows each change.
     */
    private List<VideoInfoBean.VideoComment> mDataComment = new ArrayList<>();

    /**
     * Null until a getVideoInfo response carries video info. Click handlers check it and show a
     * toast while it is missing.
     */
    private VideoInfoBean.VideoPlayBean mVideoInfoBean;

    /**
     * Comment page, starting at 1. Refresh, a posted comment and a dialog pick reset it to 1.
     * Load-more raises it, and getVideoCommentList lowers it again when that later page brings no
     * items.
     */
    private int mPage = 1;
    @Override
    protected VideoPlayPresenter createPresenter() {
        return new VideoPlayPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_video_play);
    }

    @Override
    protected void initView() {
        // A missing extra leaves the id null, and it is passed to the presenter as null.
        mSeries_id = getIntent().getStringExtra("series_id");
        mVideo_id = getIntent().getStringExtra("video_id");
        mPresenter = createPresenter();
        mMyJzvdStd.fullscreenButton.setVisibility(View.VISIBLE);
        mSmarRefLay.setOnLoadMoreListener(this);
        mSmarRefLay.setOnRefreshListener(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mCommentAdpater = new OrderVideoCommentAdapter(this, mDataComment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCommentAdpater);
        // Only the info is requested here. Comments are requested once the info response arrives.
        mPresenter.getVideoInfo(mSeries_id, mVideo_id);
        View decor = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // The listener runs on every layout pass of the decor view, including when the soft
        // keyboard opens or closes.
        decor.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decor, contentView));
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the press, for example to leave fullscreen, the activity is not
        // finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity pauses, so playback does not go on while the
        // screen is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If the next page comes back empty, getVideoCommentList steps mPage back, so the same
        // page is asked for next time. For example, page 3 empty leaves mPage at 2.
        mPage++;
        mPresenter.getVideoCommentList(mVideo_id, mPage, "0");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again at page 1 makes the response replace the list instead of appending to it.
        mPage = 1;
        mPresenter.getVideoCommentList(mVideo_id, mPage, "0");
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
     * One handler for all seven bound views, chosen by view id. The actions that need the loaded
     * info only show a toast while mVideoInfoBean is null.
     */
    @OnClick({R.id.act_video_anthology, R.id.act_video_share, R.id.act_video_avatar, R.id.act_video_push, R.id.act_video_follow, R.id.act_video_pay_report, R.id.act_video_left_back})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.act_video_anthology:
                if (mVideoInfoBean == null) {
                    ToastUtils.ShowToast(this, "获取视频信息失败");
                    break;
                }
                // The dialog lists the current series, and the picked video comes back through
                // dialogOnclick.
                mFragmentDialog = VideoCollectionDialog
                        .newInstance(mVideoInfoBean.getSeries_id(), mVideoInfoBean.getFilename());
                mFragmentDialog.show(getSupportFragmentManager(), "dialog");
                mFragmentDialog.setDialogLisenter(this);
                break;
            case R.id.act_video_avatar:
                if (mVideoInfoBean != null) {
                    TeacherInformationActivity.invoke(this, mVideoInfoBean.getUid());
                } else {
                    ToastUtils.ShowToast(this, "获取视频信息失败");
                }
                break;
            case R.id.act_video_push:
                // A comment is posted only when the input has text and the info is loaded.
                // Otherwise the same toast as the other branches is shown.
                if (mEditTvPush.length() > 0 && mVideoInfoBean != null) {
                    mPresenter.pushVideoComment(mVideo_id, "0"
                            , mVideoInfoBean.getUid()
                            , BaseApp.getUserId_2()
                            , mEditTvPush.getText().toString());
                } else {
                    ToastUtils.ShowToast(this, "获取视频信息失败");
                }
                break;
            case R.id.act_video_follow:
                if (mVideoInfoBean != null) {
                    mPresenter.setFollow(mVideoInfoBean.getUid());
                } else {
                    ToastUtils.ShowToast(this, "获取视频信息失败");
                }
                break;
            case R.id.act_video_pay_report:
                showMenu(ivReport);
                break;
            case R.id.act_video_left_back:
                onBackPressed();
                break;
            case R.id.act_video_share:
                if (mVideoInfoBean != null) {
                    sharePlatform();
                } else {
                    ToastUtils.ShowToast(this, "获取视频信息失败");
                }
                break;
        }
    }

    @Override
    public void getVideoInfo(BaseModel<VideoInfoBean> baseModel) {
        if(baseModel.code.equals("40011")){
            mPresenter.refreshToken(1);
            return;
        }
        // Missing data leaves the screen unchanged and requests no comments.
        if (baseModel.data == null || baseModel.data.getVideo_info() == null) {
            return;
        }
        Gson gson = new Gson();
        mVideoInfoBean = baseModel.data.getVideo_info();
        mTvVideoName.setText(mVideoInfoBean.getFilename());
        // frame(1L) tells Glide to decode the frame at 1 microsecond of the video file. That frame
        // becomes the poster image.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions().frame(1L))
                .load(mVideoInfoBean.getFilepath())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mMyJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        mMyJzvdStd.posterImageView.setImageDrawable(resource);
                        // Portrait videos stay portrait in fullscreen, landscape ones rotate
                        if (resource.getIntrinsicHeight() > resource.getIntrinsicWidth()) {
                            // These are static fields of Jzvd, so the values set here hold for
                            // every player until the next video sets them again.
                            Jzvd.FULLSCREEN_ORIENTATION = 1;
                            Jzvd.NORMAL_ORIENTATION = 1;
                            // The player is only set up once the poster frame has loaded or
                            // failed to load, so playback can't start before that.
                            mMyJzvdStd.setUp(mVideoInfoBean.getFilepath(), "");
                        } else {
                            Jzvd.FULLSCREEN_ORIENTATION = 0;
                            Jzvd.NORMAL_ORIENTATION = 1;
                            mMyJzvdStd.setUp(mVideoInfoBean.getFilepath(), "");
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the player is still set up, only without a poster, so the
                        // video can still be played.
                        mMyJzvdStd.setUp(mVideoInfoBean.getFilepath(), "");
                    }
                });
        mTvVideoMessage.setText(mVideoInfoBean.getName());
        // Tags hold a JSON array of strings, and each tag becomes "#tag# ". For example, ["a","b"]
        // gives "#a# #b# ". Empty tags clear the label so a previous video's tags do not remain.
        if (!TextUtils.isEmpty(mVideoInfoBean.getTags())) {
            List<String> labtable = gson.fromJson(mVideoInfoBean.getTags(), new TypeToken<List<String>>() {
            }.getType());
            StringBuffer buffer = new StringBuffer();
            for (String tag : labtable) {
                buffer.append("#").append(tag).append("# ");
            }
            mTvVideoTab.setText(buffer);
        }else{
            mTvVideoTab.setText("");
        }
        mTvCommentNum.setText(mVideoInfoBean.getComment() + " 评论");
        mTvVideoShare.setText(mVideoInfoBean.getShare());
        mTvVideoLike.setText(mVideoInfoBean.getFav());
        mTvTeacherName.setText(mVideoInfoBean.getRealname());
        Glide.with(this).load(NetUtils.getImgUrl(mVideoInfoBean.getTinyurl())).into(mAvatar);
        // user_info is a separate JSON string. The job text is set only when it is present;
        // otherwise the label keeps its earlier text.
        VideoInfoBean.UserInfo userInfo = gson.fromJson(mVideoInfoBean.getUser_info(), VideoInfoBean.UserInfo.class);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getJob())) {
                mTvTeacherInfo.setText(userInfo.getJob());
            }
        }
        // The id from the response replaces mVideo_id, so every later comment request uses it.
        // Then the current mPage is requested.
        mVideo_id = mVideoInfoBean.getVideo_id();
        mPresenter.getVideoCommentList(mVideo_id, mPage, "0");
    }

    @Override
    public void getVideoCommentList(BaseModel<VideoInfoBean> baseModel) {
        if(baseModel.code.equals("40011")){
            mPresenter.refreshToken(2);
            return;
        }
        if (baseModel.data != null && baseModel.data.getItems() != null) {
            if (mPage == 1) {
                mDataComment.clear();
            }
            mDataComment.addAll(baseModel.data.getItems());
            mCommentAdpater.notifyDataSetChanged();
        }else if(mPage == 1){
            mDataComment.clear();
            mCommentAdpater.notifyDataSetChanged();
        }
        if (mPage > 1 && (baseModel.data == null || baseModel.data.getItems() == null || baseModel.data.getItems().isEmpty())) {
            mPage--;
        }
        // Both indicators are finished whichever gesture started the request. This also happens on
        // empty replies, but not after the "40011" early return.
        mSmarRefLay.finishLoadMore();
        mSmarRefLay.finishRefresh();
    }

    @Override
    public void getVideoCollection(BaseModel<VideoInfoBean> baseModel) {
    }

    @Override
    public void pushVideoComment(BaseModel<VideoInfoBean> baseModel) {
        if(baseModel.code.equals("40011")){
            mPresenter.refreshToken(3);
            return;
        }
        if (baseModel.code.equals("200")) {
            mEditTvPush.setText("");
            mPage = 1;
            mPresenter.getVideoCommentList(mVideo_id, mPage, "0");
        }

    }

    @Override
    public void followStatus(BaseModel baseModel) {
        if(baseModel.code.equals("200")){
            mTvFollow.setText("已关注");
         }
    }

    @Override
    public void refreshToken(int type) {
        switch (type){
            case 1:
                mPresenter.getVideoInfo(mSeries_id, mVideo_id);
                break;
            case 2:
                mPresenter.getVideoCommentList(mVideo_id, mPage, "0");
                break;
            case 3:
                mPresenter.pushVideoComment(mVideo_id, "0"
                        , mVideoInfoBean.getUid()
                        , BaseApp.getUserId_2()
                        , mEditTvPush.getText().toString());
                break;
        }
    }

    /**
     * Starts this screen with the two extras that initView reads.
     */
    public static void invoke(Context context, String seriesId, String videoId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }

    @Override
    public void dialogOnclick(VideoInfoBean.VideoPlayBean bean) {
        mPage=1;
        mMyJzvdStd.reset();
        mMyJzvdStd.posterImageView.setImageDrawable(null);
        mSeries_id = "0";
        mVideo_id = bean.getVideo_id();
        mPresenter.getVideoInfo(mSeries_id, mVideo_id);
    }

    private PopupMenu mPopupMenu;

    /**
     * Shows the share dialog. Its callback builds the same content from the file path, filename
     * and name, and only the target constant depends on the type. Type values other than 1 and 2
     * do nothing.
     */
    public void sharePlatform() {
        SharePlatformDialog fragment = SharePlatformDialog.newInstance();
        fragment.show(getSupportFragmentManager(), "dialog");
        fragment.setDialogLisenter(new SharePlatformDialog.DialogLisenter() {
            @Override
            public void dialogOnclick(int type) {
                WeiXinShareManager manager = WeiXinShareManager.getInstance(VideoPlayActivity.this);
                // Type 1 shares to a WeChat chat, and type 2 to Moments. Both share the same video
                // content.
                if (type == 1) {
                    manager.shareByWebchat(manager.getShareContentVideo(
                            mVideoInfoBean.getFilepath(),
                            mVideoInfoBean.getFilename(),
                            mVideoInfoBean.getName(),
                            null), WeiXinShareManager.WEIXIN_SHARE_TYPE_TALK);
                } else if (type == 2) {
                    manager.shareByWebchat(manager.getShareContentVideo(
                            mVideoInfoBean.getFilepath(),
                            mVideoInfoBean.getFilename(),
                            mVideoInfoBean.getName(),
                            null), WeiXinShareManager.WEIXIN_SHARE_TYPE_FRIENDS);
                }
            }
        });
    }

    // Pads the content view so the soft keyboard does not cover the input
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // diffBottom is how far the content view's bottom sits below the visible frame's bottom.
        // For example, content ending at 2000 and a visible frame ending at 1200 gives a bottom
        // padding of 800. Gaps under 100 px count as 0 and remove the padding.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getRootView().getHeight();
                int[] location = new int[2];
                contentView.getLocationInWindow(location);
                int diffBottom = (location[1] + contentView.getHeight() - r.bottom);
                if (diffBottom < 100) {
                    diffBottom = 0;
                }
                if (diffBottom != 0) {
                    // Padding is written only when it differs. This keeps the layout pass it
                    // causes from changing the padding again.
                    if (contentView.getPaddingBottom() != diffBottom) {
                        contentView.setPadding(0, 0, 0, diffBottom);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Builds a new popup from the menu layout on each call. The x offset is the anchor width minus
     * the menu's measured width; for example, 48 - 300 = -252. The y offset is 0.
     */
    public void showMenu(View anchorView) {
        View bodyMenu = getLayoutInflater().inflate(R.layout.toolbar_menu, null);
        // measure(0, 0) uses UNSPECIFIED specs, so getMeasuredWidth returns the menu's natural
        // width before the menu is shown.
        bodyMenu.measure(0, 0);
        mPopupMenu = new PopupMenu((ViewGroup) bodyMenu);
        mPopupMenu.setMenuItemBackgroundColor(0xFFFFFF);
        mPopupMenu.setMenuItemHoverBackgroundColor(0xFFFFFF);
        mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(View itemView) {
                switch (itemView.getId()) {
                    case R.id.popmenu_report://举报
                        if (mVideoInfoBean != null) {
                            // The report uses the info's getId() value, not the video id used by
                            // the comment requests.
                            ReportActivity.invoke(VideoPlayActivity.this, "video", mVideoInfoBean.getId());
                        }
                        break;
                    case R.id.popmenu_help_problem://帮助与问题
                        CommonProblemActivity.invoke(VideoPlayActivity.this, "School");
                        break;
                }
            }
        });
        float xOff = 0;
        int menuWidth = bodyMenu.getMeasuredWidth();
        float popMarginRight = xOff - menuWidth;
        if (mPopupMenu.isShowing()) {
            mPopupMenu.dismiss();
            return;
        }
        mPopupMenu.show(anchorView, (int) (anchorView.getWidth() + popMarginRight), 0);
    }

}
