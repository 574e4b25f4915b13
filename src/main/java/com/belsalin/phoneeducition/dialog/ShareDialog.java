/*
 * Runs as an activity shown as a dialog that shares the user's invitation poster. initView wires
 * the buttons and asks the presenter for the invitation QR code; getInvitation loads it into the
 * poster, or refreshes the token on code 40011 and then asks again. Tapping a share target hands
 * the poster view to WeiXinShareManager, and the dialog closes only if that hand-off succeeds.
 */
package com.belsalin.phoneeducition.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.iv.InvitationView;
import com.belsalin.phoneeducition.presenter.InvitationPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.wxapi.WeiXinShareManager;
import com.bumptech.glide.Glide;

/**
 * 分享海报（PostersActivity）：用户的邀请二维码（userinfo/my-qrcode）做成海报，
 * 以图片分享给微信好友或朋友圈。Activity shown as a dialog, started with no extras.
 */
public class ShareDialog extends BaseActivity<InvitationPresenter> implements InvitationView, View.OnClickListener {

    /**
     * The whole poster view is what gets shared, so ivQrcode must lie inside it.
     */
    private View mPoster;
    private ImageView ivQrcode;

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_share);
    }

    @Override
    protected void initView() {
        mPoster = findViewById(R.id.dialog_share_poster);
        ivQrcode = findViewById(R.id.dialog_share_qrcode);
        findViewById(R.id.dialog_share_wechat).setOnClickListener(this);
        findViewById(R.id.dialog_share_moments).setOnClickListener(this);
        findViewById(R.id.dialog_share_close).setOnClickListener(this);
        // Fetched at start so the QR code can be on the poster before the user picks a target.
        mPresenter.getInvitation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_share_wechat:
                share(WeiXinShareManager.WEIXIN_SHARE_TYPE_TALK);
                break;
            case R.id.dialog_share_moments:
                share(WeiXinShareManager.WEIXIN_SHARE_TYPE_FRIENDS);
                break;
            case R.id.dialog_share_close:
                finish();
                break;
        }
    }

    private void share(int shareType) {
        // On failure the dialog stays open so the user can retry or close it.
        if (WeiXinShareManager.getInstance(this).sharePoster(mPoster, shareType)) {
            finish();
        }
    }

    @Override
    public void getInvitation(String url, String code) {
        // Returns early so a 40011 response never reaches the image load below.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        // An empty or null url leaves the QR code area blank without an error.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(NetUtils.getImgUrl(url)).into(ivQrcode);
        }
    }

    @Override
    public void refreshToken(int type) {
        // Only type 1 refetches, matching the refreshToken(1) call above; any other type is
        // ignored here.
        if (type == 1) {
            mPresenter.getInvitation();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations, so the dialog closes without a transition.
        overridePendingTransition(0, 0);
    }
}
