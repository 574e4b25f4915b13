/*
 * Shows an image in a dialog-style activity and joins the bargain activity named by the "act_id"
 * extra. When the user submits, the presenter joins the activity. joinBargainAction then keeps the
 * task id, goods cover, name and prices in fields and makes the first cut through userBargain.
 * userBargain opens BargainAgainDialog with the remaining price. A "40011" response from either
 * call leads to refreshToken with index 1 or 2, which reissues that same request using the saved
 * fields.
 */
package com.belsalin.phoneeducition.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.BargainJoinBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.BargainView;
import com.belsalin.phoneeducition.presenter.BargainPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BargainDialog extends BaseActivity<BargainPresenter> implements BargainView {

    @BindView(R.id.dialog_bargain_icon)
    RoundedImageView ivIcon;

    private String url;
    private String act_id;
    private String taskId;
    private String cover, name, price;
    /**
     * Remaining price. joinBargainAction sets it to activity price minus bargain price minus
     * bargain section, and userBargain then lowers it by the amount it returns.
     */
    private float bargainPrice;
    /**
     * Both are set to BaseApp.getUserId_2() when the join succeeds, and are reused unchanged if
     * userBargain has to be retried.
     */
    private String actUid, helper;//发起者uid,助力者uid

    @Override
    protected BargainPresenter createPresenter() {
        return new BargainPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_bargain);
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        act_id = getIntent().getStringExtra("act_id");
        Glide.with(this)
                .load(NetUtils.getImgUrl(url))
                .into(ivIcon);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animation resources closes the activity with no transition.
        overridePendingTransition(0,0);
    }

    @OnClick({R.id.dialog_bargain_back, R.id.dialog_bargain_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bargain_back:
                finish();
                break;
            case R.id.dialog_bargain_submit:
                mPresenter.joinBargainAction(act_id);
                break;
        }
    }

    /**
     * The extra keys "url" and "act_id" must match the ones initView reads back.
     */
    public static void invoke(Context context, String imgUrl, String act_id) {
        Intent intent = new Intent(context, BargainDialog.class);
        intent.putExtra("url", imgUrl);
        intent.putExtra("act_id", act_id);
        context.startActivity(intent);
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
    public void getBargainList(BargainBean bargainBean, String code) {

    }

    @Override
    public void joinBargainAction(BargainJoinBean bargainJoinBean, String code) {
        // refreshToken(1) below reissues joinBargainAction with the same act_id once the token has
        // been refreshed.
        if (TextUtils.equals(code,"40011")){
            mPresenter.refreshToken(1);
            return;
        }

        // Any other code, or a response with no items, leaves the fields untouched and makes no
        // bargain call.
        if (TextUtils.equals(code,"200") && bargainJoinBean != null && bargainJoinBean.getItems() != null){
            taskId = bargainJoinBean.getItems().getTask_id();
            actUid = BaseApp.getUserId_2();
            helper = BaseApp.getUserId_2();
            cover = bargainJoinBean.getItems().getGoods_cover();
            name = bargainJoinBean.getItems().getGoods_name();
            price = bargainJoinBean.getItems().getActivity_price();
            // For example, activity price "99", bargain price "10.5" and section "3" give 99 −
            // 10.5 − 3 = 85.5. A non-numeric string makes Float.parseFloat throw, and a null one
            // throws NullPointerException.
            bargainPrice = formatFloat(Float.parseFloat(bargainJoinBean.getItems().getActivity_price()) - Float.parseFloat(bargainJoinBean.getItems().getBargain_price())-Float.parseFloat(bargainJoinBean.getItems().getBargain_section()));
            mPresenter.userBargain(act_id, actUid, helper, taskId);
        }
    }

    /**
     * Rounds to at most two decimals using DecimalFormat's default half-even rounding and drops
     * trailing zeros. For example, 85.456 gives "85.46" and 85.50 gives "85.5". Locale.US keeps
     * '.' as the separator that Float.parseFloat expects.
     */
    private float formatFloat(float f) {
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(f));
    }

    @Override
    public void getTopClass(ShopTopClassBean shopTopClassBean, String code) {

    }

    @Override
    public void userBargain(String price, String code) {
        if (TextUtils.equals(code,"40011")){
            mPresenter.refreshToken(2);
            return;
        }

        if (TextUtils.equals(code,"200")){
            ToastUtils.ShowToast(this,"成功选择商品");
            // Here price is the amount just cut, while this.price is the activity price. For
            // example, 85.5 − 4.2 gives 81.3.
            bargainPrice = formatFloat(bargainPrice - Float.parseFloat(price));
            // Passes the task id, cover, name, activity price, remaining price as text, an empty
            // string and the amount cut, in that order.
            BargainAgainDialog.invoke(this,taskId, cover, name, this.price, bargainPrice+"", "", price);
            EventBus.getDefault().post(new EventUtils(10013));
            finish();
        }
    }

    /**
     * Index 1 repeats the join, and index 2 repeats userBargain with actUid, helper and taskId
     * kept from the join. Any other value does nothing.
     */
    @Override
    public void refreshToken(int index) {
        if (index == 1){
            mPresenter.joinBargainAction(act_id);
        }else if (index == 2){
            mPresenter.userBargain(act_id, actUid, helper, taskId);
        }
    }
}
