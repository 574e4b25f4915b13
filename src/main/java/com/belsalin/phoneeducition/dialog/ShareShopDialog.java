/*
 * invoke packs name, goods_id, price and imgUrl into the launch Intent, and initView reads them
 * back once to fill the poster, wire the three buttons and ask the presenter for the goods QR
 * code. The presenter replies through getShopQRcode. A code of 40011 sends
 * presenter.refreshToken(1), and the refreshToken(1) callback repeats the QR request with the
 * stored goodsId. Sharing hands the whole poster view and a share type to WeiXinShareManager.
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
import com.belsalin.phoneeducition.iv.QRcodeView;
import com.belsalin.phoneeducition.presenter.QRcodePresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.wxapi.WeiXinShareManager;
import com.bumptech.glide.Glide;

/**
 * 商品海报：商品图、名称、价格和用户的商品二维码（mall-category/shop-qrcode），
 * 海报图片分享给微信好友或朋友圈。Activity shown as a dialog.
 */
public class ShareShopDialog extends BaseActivity<QRcodePresenter> implements QRcodeView, View.OnClickListener {

    private String goodsId;
    /**
     * The poster container, passed whole to sharePoster, so everything inside it, including the QR
     * image once loaded, is what gets shared.
     */
    private View mPoster;
    private ImageView ivQrcode;

    public static void invoke(Context context, String name, String goods_id, String price, String imgUrl) {
        Intent intent = new Intent(context, ShareShopDialog.class);
        intent.putExtra("name", name);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("price", price);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected QRcodePresenter createPresenter() {
        return new QRcodePresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_share_shop);
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getStringExtra("goods_id");
        mPoster = findViewById(R.id.dialog_share_shop_poster);
        ivQrcode = findViewById(R.id.dialog_share_shop_qrcode);
        ((TextView) findViewById(R.id.dialog_share_shop_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.dialog_share_shop_price)).setText("￥" + getIntent().getStringExtra("price"));
        Glide.with(this).load(getIntent().getStringExtra("imgUrl"))
                .into((ImageView) findViewById(R.id.dialog_share_shop_icon));
        findViewById(R.id.dialog_share_shop_wechat).setOnClickListener(this);
        findViewById(R.id.dialog_share_shop_moments).setOnClickListener(this);
        findViewById(R.id.dialog_share_shop_close).setOnClickListener(this);
        // Sent last, after goodsId and ivQrcode are assigned, because the reply loads into
        // ivQrcode and a token retry reads goodsId.
        mPresenter.getShopQRcode(goodsId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_share_shop_wechat:
                share(WeiXinShareManager.WEIXIN_SHARE_TYPE_TALK);
                break;
            case R.id.dialog_share_shop_moments:
                share(WeiXinShareManager.WEIXIN_SHARE_TYPE_FRIENDS);
                break;
            case R.id.dialog_share_shop_close:
                finish();
                break;
        }
    }

    private void share(int shareType) {
        // A false result leaves the screen open, so the user can try again or pick the other
        // target.
        if (WeiXinShareManager.getInstance(this).sharePoster(mPoster, shareType)) {
            finish();
        }
    }

    @Override
    public void getShopQRcode(String qrCode, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        // A null or empty qrCode leaves the QR image blank. Otherwise the value goes through
        // NetUtils.getImgUrl before Glide loads it.
        if (!TextUtils.isEmpty(qrCode)) {
            Glide.with(this).load(NetUtils.getImgUrl(qrCode)).into(ivQrcode);
        }
    }

    @Override
    public void refreshToken(int type) {
        // This screen only ever asks for refresh type 1, so any other type is ignored.
        if (type == 1) {
            mPresenter.getShopQRcode(goodsId);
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
        // Zero for both animation resources turns off the exit transition, so the screen vanishes
        // at once instead of sliding.
        overridePendingTransition(0, 0);
    }
}
