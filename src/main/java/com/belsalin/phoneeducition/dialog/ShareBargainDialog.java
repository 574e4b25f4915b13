/*
 * Runs as an activity shown as a dialog that lets the user share a bargain with others. invoke
 * packs the task and goods details into the Intent; initView reads them, fills the poster views,
 * loads the cover into ivIcon and asks the presenter for the task's QR code. If the request
 * answers code 40011, the token is refreshed and the QR code requested again. share builds a web
 * page message when htmlUrl is set, using ivIcon's bitmap as thumbnail, and otherwise hands the
 * poster view to WeiXinShareManager.
 */
package com.belsalin.phoneeducition.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.BargainCodeBean;
import com.belsalin.phoneeducition.bean.BargainDetailsBean;
import com.belsalin.phoneeducition.bean.BargainHelperBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.BargainDetailsView;
import com.belsalin.phoneeducition.presenter.BargainDetailsPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.wxapi.WeiXinShareManager;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享砍价：把砍价链接（htmlUrl），没有链接时把砍价海报图片（带任务的二维码，get-qrcode），发给微信好友或朋友圈。
 * Once handed to WeChat it posts 10010, which closes BargainAgainDialog, and closes itself.
 */
public class ShareBargainDialog extends BaseActivity<BargainDetailsPresenter> implements View.OnClickListener, BargainDetailsView {

    /**
     * title, price and bargainPrice are read once in initView and reused to build the share text.
     */
    private String title;
    private String price;
    private String bargainPrice;
    private String htmlUrl;
    private View mPoster;
    private ImageView ivIcon;
    /**
     * Kept so the QR code can be requested again after a token refresh.
     */
    private String taskId;

    /**
     * Each value travels as an Intent extra; url is the cover image path and htmlUrl the page
     * link, which may be empty.
     */
    public static void invoke(Context context, String taskId, String url, String title,
                              String price, String bargainPrice, String htmlUrl) {
        Intent intent = new Intent(context, ShareBargainDialog.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        intent.putExtra("bargainPrice", bargainPrice);
        intent.putExtra("htmlUrl", htmlUrl);
        context.startActivity(intent);
    }

    @Override
    protected BargainDetailsPresenter createPresenter() {
        return new BargainDetailsPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_share_bargain);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        bargainPrice = getIntent().getStringExtra("bargainPrice");
        htmlUrl = getIntent().getStringExtra("htmlUrl");
        mPoster = findViewById(R.id.dialog_share_bargain_poster);
        // mPoster is the view handed over for a poster share, so the QR code and text must be
        // inside it to be part of the shared image.
        ivIcon = findViewById(R.id.dialog_share_bargain_icon);
        ((TextView) findViewById(R.id.dialog_share_bargain_name)).setText(title);
        ((TextView) findViewById(R.id.dialog_share_bargain_price)).setText("原价：￥" + price);
        ((TextView) findViewById(R.id.dialog_share_bargain_bargainPrice)).setText("已砍至：￥" + bargainPrice);
        // ivIcon also supplies the thumbnail for a web page share, so a share before this load
        // finishes uses whatever the view shows at that moment.
        Glide.with(this).load(NetUtils.getImgUrl(getIntent().getStringExtra("url"))).into(ivIcon);
        findViewById(R.id.dialog_share_bargain_wechat).setOnClickListener(this);
        findViewById(R.id.dialog_share_bargain_moments).setOnClickListener(this);
        findViewById(R.id.dialog_share_bargain_close).setOnClickListener(this);
        taskId = getIntent().getStringExtra("taskId");
        // The QR code is fetched at start, not at share time, so it can be on the poster before
        // the user taps a target.
        mPresenter.getBargainCode(taskId);
    }

    @Override
    public void getBargainCode(BargainCodeBean bean, String code) {
        // 40011 triggers a token refresh; the presenter then calls refreshToken below, which
        // repeats the request.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else if (bean != null) {
            Glide.with(this).load(NetUtils.getImgUrl(bean.getQrcode())).into((ImageView) findViewById(R.id.dialog_share_bargain_qrcode));
        }
    }

    @Override
    public void refreshToken(int type) {
        // Repeats the request whatever type the presenter reports.
        mPresenter.getBargainCode(taskId);
    }

    /**
     * Required by BargainDetailsView but not needed on this screen.
     */
    @Override
    public void getBargainDetails(BargainDetailsBean.InfoBean infoBean, String code) {
    }

    @Override
    public void getBargainHelper(BargainHelperBean bargainHelperBean, String code) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_share_bargain_wechat:
                share(WeiXinShareManager.WEIXIN_SHARE_TYPE_TALK);
                break;
            case R.id.dialog_share_bargain_moments:
                share(WeiXinShareManager.WEIXIN_SHARE_TYPE_FRIENDS);
                break;
            case R.id.dialog_share_bargain_close:
                finish();
                break;
        }
    }

    /**
     * Example with title "课程", bargainPrice "20" and price "99": the message title is "帮我砍一刀：课程"
     * and the description "已砍至￥20，原价￥99"; a missing extra shows as the text null after
     * concatenation.
     */
    private void share(int shareType) {
        WeiXinShareManager manager = WeiXinShareManager.getInstance(this);
        boolean shared;
        if (!TextUtils.isEmpty(htmlUrl)) {
            shared = manager.shareByWebchat(manager.getShareContentWebpage("帮我砍一刀：" + title,
                    "已砍至￥" + bargainPrice + "，原价￥" + price, htmlUrl,
                    WeiXinShareManager.getViewBitmap(ivIcon)), shareType);
        } else {
            // Both callers pass no link yet, so the poster itself is shared.
            shared = manager.sharePoster(mPoster, shareType);
        }
        // The event is posted and the screen closed only when the manager reports the share handed
        // off; otherwise the dialog stays open so the user can try again.
        if (shared) {
            EventBus.getDefault().post(new EventUtils(10010));
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations, so the dialog disappears at once rather than sliding out.
        overridePendingTransition(0, 0);
    }
}
