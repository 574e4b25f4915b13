/*
 * Shows the user's invitation QR code image. initView asks the presenter for the invitation, and
 * the presenter answers through getInvitation. On code 40011 the activity asks for a token refresh
 * of type 1, and that callback repeats the request. Any other code loads the returned url,
 * resolved by NetUtils.getImgUrl, into the image view with Glide.
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.iv.InvitationView;
import com.belsalin.phoneeducition.presenter.InvitationPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;

/**
 * 福利: the user's invitation QR code (userinfo/my-qrcode).
 */
public class InvitationActivity extends BaseActivity<InvitationPresenter> implements InvitationView {
    private ImageView ivQrcode;

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_invitation);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        findViewById(R.id.act_invitation_back).setOnClickListener(v -> finish());
        ivQrcode = findViewById(R.id.act_invitation_qrcode);
        mPresenter.getInvitation();
    }

    @Override
    public void getInvitation(String url, String code) {
        // The image is not loaded on this path; the retry started from refreshToken loads it.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        Glide.with(this).load(NetUtils.getImgUrl(url)).into(ivQrcode);
    }

    @Override
    public void refreshToken(int type) {
        // Refresh types other than 1 are ignored here.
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
}
