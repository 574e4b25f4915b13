/*
 * Shows the signed-in user's own page: avatar, name, score, balance, frozen and total money, daily
 * sign-in state and identity-verification state, plus entries that open other screens.
 * initLazyView binds the views and sorts them into two lists that setThemeTint recolours by
 * gender. It fills the page from the cached UserBean or asks MinePresenter, then requests sign-in
 * and identity status. Every presenter answer returns through a MineView callback; on code "40011"
 * the callback calls mPresenter.refreshToken with a type number, and refreshToken(int) sends the
 * matching request again. EventBus events and pull-to-refresh reload parts of the page, the events
 * only once isCreate is set.
 */
package com.belsalin.phoneeducition.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.activity.ClassProgressActivity;
import com.belsalin.phoneeducition.activity.CommentActivity;
import com.belsalin.phoneeducition.activity.CommissionActivity;
import com.belsalin.phoneeducition.activity.EarningsActivity;
import com.belsalin.phoneeducition.activity.InvitationActivity;
import com.belsalin.phoneeducition.activity.MembersActivity;
import com.belsalin.phoneeducition.activity.SettActivity;
import com.belsalin.phoneeducition.activity.TaskActivity;
import com.belsalin.phoneeducition.activity.TeacherActivity;
import com.belsalin.phoneeducition.activity.VerifiedActivity;
import com.belsalin.phoneeducition.activity.WalletActivity;
import com.belsalin.phoneeducition.activity.commonproblem.MainCommonProblemActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInApprovedActivity;
import com.belsalin.phoneeducition.activity.joinsettlein.JoinSettleInPersonalActivity;
import com.belsalin.phoneeducition.activity.order.OrderActivity;
import com.belsalin.phoneeducition.activity.promoter.PromoterMainActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.VerifiedBean;
import com.belsalin.phoneeducition.bean.userlogininfo.SignBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.MineView;
import com.belsalin.phoneeducition.presenter.MinePresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MineFragment extends LazyFragment implements MineView, OnRefreshListener {

    /**
     * Fields bound by ButterKnife in initLazyView; they hold no views before that call.
     */
    @BindView(R.id.frag_mine_mall)
    TextView tvMall;
    @BindView(R.id.frag_mine_name)
    TextView tvName;
    @BindView(R.id.frag_mine_signIn)
    TextView tvSignIn;
    @BindView(R.id.frag_mine_pay)
    TextView tvPay;
    @BindView(R.id.frag_mine_order)
    TextView tvOrder;
    @BindView(R.id.frag_mine_earnings)
    TextView tvEarnings;
    @BindView(R.id.frag_mine_wallet)
    TextView tvWallet;
    @BindView(R.id.frag_mine_about_class)
    TextView tvAboutClass;
    @BindView(R.id.frag_mine_progress)
    TextView tvProgress;
    @BindView(R.id.frag_mine_teacher)
    TextView tvTeacher;
    @BindView(R.id.frag_mine_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.frag_mine_cancel_class)
    TextView tvCancelClass;
    @BindView(R.id.frag_mine_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.frag_mine_integral)
    TextView tvIntegral;
    @BindView(R.id.frag_mine_shell)
    TextView tvShell;
    @BindView(R.id.frag_mine_money_left)
    View leftView;
    @BindView(R.id.frag_mine_money_right)
    View rightView;
    @BindView(R.id.frag_mine_yesterdayMoney)
    TextView tvYesterdayMoney;
    @BindView(R.id.frag_mine_yesterdayMoneyText)
    TextView tvYesterdayMoneyText;
    @BindView(R.id.frag_mine_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.frag_mine_allMoneyText)
    TextView tvAllMoneyText;
    @BindView(R.id.frag_mine_freezeMoney)
    TextView tvFreezeMoney;
    @BindView(R.id.frag_mine_freezeMoneyText)
    TextView tvFreezeMoneyText;
    @BindView(R.id.frag_mine_layout)
    RelativeLayout layout;
    @BindView(R.id.frag_mine_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_mine_commission)
    TextView tvCommission;
    @BindView(R.id.frag_mine_certification)
    TextView tvCertification;

    /**
     * Set in initLazyView and released in destroyData.
     */
    Unbinder unbinder;
    private MinePresenter mPresenter;
    /**
     * Withdrawable balance string last shown by initData, passed to CommissionActivity; null until
     * initData has run with non-null userinfo.
     */
    private String money;
    /**
     * Entries whose compound drawables take the tint colour in setThemeTint; textLists below holds
     * the header texts that take the text colour instead.
     */
    private List<TextView> textViews;
    private List<TextView> textLists;
    /**
     * Starts true, so tapping sign-in before signinStatus has answered shows the "already signed
     * in" toast rather than sending a sign-in request.
     */
    private boolean isSignIn = true;

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The lists must be filled before initData runs below, because initData calls
        // setThemeTint, which walks both lists.
        textViews = new ArrayList<>();
        textLists = new ArrayList<>();
        textViews.add(tvMall);
        textViews.add(tvPay);
        textViews.add(tvOrder);
        textViews.add(tvEarnings);
        textViews.add(tvWallet);
        textViews.add(tvAboutClass);
        textViews.add(tvProgress);
        textViews.add(tvTeacher);
        textViews.add(tvEvaluation);
        textViews.add(tvCancelClass);

        textLists.add(tvName);
        textLists.add(tvSignIn);
        textLists.add(tvIntegral);
        textLists.add(tvShell);
        textLists.add(tvAllMoneyText);
        textLists.add(tvAllMoney);
        textLists.add(tvFreezeMoney);
        textLists.add(tvFreezeMoneyText);
        textLists.add(tvYesterdayMoney);
        textLists.add(tvYesterdayMoneyText);
        // Created before any request below, since every branch uses it.
        mPresenter = createPresenter();
        // Cached user info fills the page with no request; otherwise the getUserInfo callback
        // fills it when the answer arrives.
        if (CacheUtils.get("userInfo") != null) {
            bean = ((UserBean) CacheUtils.get("userInfo"));
            initData(bean);
        } else {
            mPresenter.getUserInfo();
        }
        // Sign-in and identity status are requested on every view creation, whether or not the
        // cache was used.
        mPresenter.signinStatus();
        mPresenter.authIdentityStatus();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        // Set last, so the event handlers, which touch views and mPresenter, do nothing until
        // binding and presenter creation are done.
        isCreate = true;
    }

    /**
     * Current user, taken from the cache, from the getUserInfo answer, or updated in place by
     * signin, which reads its score.
     */
    private UserBean bean;

    /**
     * Does nothing when userinfo is null. Gender picks the theme: "0" gives black text and black
     * tint, "1" white text and blue tint, "2" white text and red tint; any other value leaves the
     * previous colours.
     */
    private void initData(UserBean bean) {
        if (bean.getUserinfo() != null) {
            Glide.with(mContext).load(NetUtils.getImgUrl(bean.getUserinfo().getTinyurl()))
                    .centerCrop()
                    .apply(new RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar))
                    .into(ivAvatar);
            tvName.setText(bean.getUserinfo().getRealname());
            tvIntegral.setText(bean.getUserinfo().getScore());
            tvShell.setText(bean.getUserinfo().getMoney());
            money = bean.getUserinfo().getMoney();
            tvCommission.setText("佣金可提现 | ￥" + bean.getUserinfo().getMoney());
            // Total is money plus frozen money as floats, e.g. "12.5" and "3" show "15.5"; a value
            // that Float.parseFloat cannot read throws here.
            tvAllMoney.setText(Float.parseFloat(bean.getUserinfo().getMoney())
                    + Float.parseFloat(bean.getUserinfo().getFreeze_money())+"" );
            tvFreezeMoney.setText(bean.getUserinfo().getFreeze_money());
            if (TextUtils.equals("0", bean.getUserinfo().getGender())) {
                //默认
                setThemeTint(Color.rgb(0, 0, 0), Color.rgb(0, 0, 0),
                        R.drawable.mine_black_shell_bg, getResources().getDrawable(R.drawable.mine_unknown_bg),
                        getResources().getDrawable(R.drawable.mine_sign_unknown_bg));
            } else if (TextUtils.equals("1", bean.getUserinfo().getGender())) {
                //男
                setThemeTint(Color.rgb(255, 255, 255), Color.rgb(25, 150, 252),
                        R.drawable.mine_shell_bg, getResources().getDrawable(R.drawable.mine_boy_bg),
                        getResources().getDrawable(R.drawable.mine_sign_boy_bg));
            } else if (TextUtils.equals("2", bean.getUserinfo().getGender())) {
                //女
                setThemeTint(Color.rgb(255, 255, 255), Color.rgb(253, 80, 67),
                        R.drawable.mine_shell_bg, getResources().getDrawable(R.drawable.mine_girl_bg),
                        getResources().getDrawable(R.drawable.mine_sign_girl_bg));
            }
        }
    }

    /**
     * Below API 23 nothing is tinted, so the drawables keep their own colours.
     */
    private void setDrawableColor(TextView view, int color) {
        /**
         * 修改复合drawable的颜色
         */
        if (Build.VERSION.SDK_INT >= 23) {
            view.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
    }
    //是否已实名认证
    private boolean iis_auth=false;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frag_mine;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return false;
    }

    @Override
    protected void destroyData() {
        // Null when initLazyView never ran, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void loadLazyData() {

    }

    /**
     * The ten menu entries get tintColor on their drawables and the ten header texts get
     * textColor. The score, shell and sign-in drawables and the two divider views take textColor
     * rather than tintColor, so they match the header text. The score and shell labels share one
     * background resource.
     */
    private void setThemeTint(int textColor, int tintColor,
                              int shellBgRes, Drawable layoutBg, Drawable signBg) {

        for (int i = 0; i < textViews.size(); i++) {
            setDrawableColor(textViews.get(i), tintColor);
        }
        for (int i = 0; i < textLists.size(); i++) {
            textLists.get(i).setTextColor(textColor);
        }
        tvShell.setBackgroundResource(shellBgRes);
        tvIntegral.setBackgroundResource(shellBgRes);
        setDrawableColor(tvIntegral, textColor);
        setDrawableColor(tvShell, textColor);
        setDrawableColor(tvSignIn, textColor);

        leftView.setBackgroundColor(textColor);
        rightView.setBackgroundColor(textColor);
        layout.setBackground(layoutBg);
        tvSignIn.setBackground(signBg);
    }


    @OnClick({R.id.frag_mine_withdrawal, R.id.frag_mine_about_class, R.id.frag_mine_order,
            R.id.frag_mine_pay, R.id.frag_mine_game, R.id.frag_mine_wallet, R.id.frag_mine_teacher,
            R.id.frag_mine_mall, R.id.frag_mine_members, R.id.frag_mine_earnings, R.id.frag_mine_distribution,
            R.id.frag_mine_about_us, R.id.frag_mine_cancel_class, R.id.frag_mine_walfare,
            R.id.frag_mine_evaluation, R.id.frag_mine_signIn, R.id.frag_mine_progress,
            R.id.frag_mine_sett, R.id.frag_mine_avatar,R.id.frag_mine_certification,
            R.id.frag_mine_freezeMoneyText})
    public void onViewClicked(View view) {
        // Each case maps one tapped id to a screen, an event or a presenter call.
        switch (view.getId()) {
            case R.id.frag_mine_withdrawal:
                //提现
                CommissionActivity.invoke(mContext, money);
                break;
            case R.id.frag_mine_about_class:
                //约课
                AboutClassActivity.invoke(mContext, "0");
                break;
            case R.id.frag_mine_order:
                //我的订单
                BaseActivity.invoke(getContext(), OrderActivity.class);
                break;
            case R.id.frag_mine_pay:
                //我的预购
                Intent intent = new Intent(getContext(), OrderActivity.class);
                // Same screen as "my orders" but with the "orderType" extra "pre-payment".
                intent.putExtra("orderType", "pre-payment");
                startActivity(intent);
                break;
            case R.id.frag_mine_game:
                //常见问题
                MainCommonProblemActivity.invoke(getActivity());
                break;
            case R.id.frag_mine_wallet:
                //钱包
                BaseActivity.invoke(getContext(), WalletActivity.class);
                break;
            case R.id.frag_mine_teacher:
                //我的老师
                BaseActivity.invoke(getContext(), TeacherActivity.class);
                break;
            case R.id.frag_mine_mall:
                //商城
                EventBus.getDefault().post(new EventUtils(10003));
                break;
            case R.id.frag_mine_sett:
                //申请入驻
                mPresenter.joinSettleStatus();
                break;

            case R.id.frag_mine_members:
                //会员中心
                BaseActivity.invoke(getContext(), MembersActivity.class);
                break;
            case R.id.frag_mine_earnings:
                //收益
                BaseActivity.invoke(getContext(), EarningsActivity.class);
                break;
            case R.id.frag_mine_distribution:
                //分销任务
                BaseActivity.invoke(getContext(), TaskActivity.class);
                break;
            case R.id.frag_mine_about_us:
                //推广员申请
                BaseActivity.invoke(getContext(), PromoterMainActivity.class);
                break;
            case R.id.frag_mine_cancel_class:
                //退课
                AboutClassActivity.invoke(mContext, "1");
                break;
            case R.id.frag_mine_walfare:
                //福利
                BaseActivity.invoke(getContext(), InvitationActivity.class);
                break;
            case R.id.frag_mine_evaluation:
                //评论
                BaseActivity.invoke(getContext(), CommentActivity.class);
                break;
            case R.id.frag_mine_signIn:
                // A request is sent only while isSignIn is false; success or failure is handled in
                // the signin callback.
                if (!isSignIn) {
                    mPresenter.signin();
                } else {
                    ToastUtils.ShowToast(mContext, "今日已签到了！");
                }
                break;
            case R.id.frag_mine_progress:
                //课程进度
                BaseActivity.invoke(getContext(), ClassProgressActivity.class);
                break;
            case R.id.frag_mine_avatar:
                Intent avatarIntent = new Intent(getBaseActivity(), SettActivity.class);
                String transitionName = getString(R.string.avatar);
                View transitionView = ivAvatar;
                // Shared-element transition: the avatar is paired, by the transition name from
                // R.string.avatar, with a view of the same name in the started screen.
                ActivityOptions options = ActivityOptions.
                        makeSceneTransitionAnimation(getBaseActivity(), transitionView, transitionName);
                startActivity(avatarIntent, options.toBundle());
                break;
            case R.id.frag_mine_certification://实名认证
                // Opens verification with an empty VerifiedBean; once verified, authIdentityStatus
                // disables this view, so taps stop arriving here.
                VerifiedActivity.invoke(getContext(), new VerifiedBean());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        // 10004 reloads from the cache with no user-info request but asks for sign-in status
        // again; 10014 asks the server for user info and identity status. Both are ignored before
        // isCreate is set.
        switch (utils.getType()) {
            case 10004:
                if (isCreate) {
                    bean = (UserBean) CacheUtils.get("userInfo");
                    initData(bean);
                    mPresenter.signinStatus();
                }
                break;
            case 10014:
                if (isCreate) {
                    mPresenter.getUserInfo();
                    mPresenter.authIdentityStatus();
                }
                break;
        }
    }

    /**
     * Set at the end of initLazyView and read by eventBus.
     */
    private boolean isCreate = false;

    /**
     * The type is the one each callback passes to mPresenter.refreshToken on code "40011". It
     * picks the request to send again: 1 user info, 2 sign-in status, 3 sign in, 4 join-settle
     * status, 5 identity status.
     */
    @Override
    public void refreshToken(int type) {
        // Each branch repeats exactly one request, so the callback that answers it runs again with
        // the new result.
        if (type == 1) {
            mPresenter.getUserInfo();
        } else if (type == 2) {
            mPresenter.signinStatus();
        } else if (type == 3) {
            mPresenter.signin();
        }else if (type ==4){
            mPresenter.joinSettleStatus();
        } else if (type == 5) {
            mPresenter.authIdentityStatus();
        }
    }

    @Override
    public void showLoading() {
        // Loading dialogs belong to the hosting BaseActivity.
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }

    @Override
    public void getUserInfo(UserBean bean, String code) {
        // On "40011" the refresh spinner is not finished here; it stays until the retried
        // request's callback reaches the else branch.
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(1);
        } else {
            // A null bean keeps whatever the page already shows, but the spinner is still finished
            // and event 10019 is still posted.
            if (bean != null) {
                this.bean = bean;
                CacheUtils.put("userInfo", bean);
                initData(bean);
            }
            mRefreshLayout.finishRefresh();
            EventBus.getDefault().post(new EventUtils(10019));
        }
    }

    @Override
    public void signinStatus(SignBean bean, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(2);
        } else {
            // Any code other than "40011" takes this branch, and bean must then be non-null.
            isSignIn = bean.isSign();
            //签到状态
            Drawable more = getResources().getDrawable(R.drawable.mine_sign_more);
            // setCompoundDrawables uses each drawable's current bounds, so bounds are set to the
            // intrinsic minimum size first; without them the icons would have zero size.
            more.setBounds(0, 0, more.getMinimumWidth(), more.getMinimumHeight());
            // Both states keep the "more" arrow on the right and differ only in the left icon.
            if (isSignIn) {
                //已签到
                Drawable drawable = getResources().getDrawable(R.drawable.mine_sign_in);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSignIn.setCompoundDrawables(drawable, null, more, null);
            } else {
                //未签到
                Drawable drawable = getResources().getDrawable(R.drawable.mine_sign_in_false);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSignIn.setCompoundDrawables(drawable, null, more, null);
            }

        }
    }

    @Override
    public void signin(String message, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(3);
        } else {
            // Every code other than "40011" takes this branch: the signed-in icon is set and the
            // server's message is shown.
            Drawable right = getResources().getDrawable(R.drawable.mine_sign_in);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            Drawable more = getResources().getDrawable(R.drawable.mine_sign_more);
            more.setBounds(0, 0, more.getMinimumWidth(), more.getMinimumHeight());
            tvSignIn.setCompoundDrawables(right, null, more, null);
            ToastUtils.ShowToast(mContext, message);
            isSignIn = true;
            // Score is raised locally by one, e.g. "20" becomes "21", then cached and redrawn by
            // initData, so no user-info request is needed; a score that Integer.parseInt cannot
            // read throws.
            int score = Integer.parseInt(bean.getUserinfo().getScore()) + 1;
            bean.getUserinfo().setScore(score + "");
            CacheUtils.put("userInfo", bean);
            initData(bean);
        }
    }

    @Override
    public void joinSettleStatus(BaseModel model) {
        if (TextUtils.equals(model.code, "40011")) {
            mPresenter.refreshToken(4);
        } else {
            // "201" opens the personal application form; "202" opens the approved screen with 1,
            // "200" with 0, and any other code with 2.
            switch (model.code) {
                case "201":
                    BaseActivity.invoke(getContext(), JoinSettleInPersonalActivity.class);
                    break;
                case "202":
                    JoinSettleInApprovedActivity.invoke(getActivity(), 1);
                    break;
                case "200":
                    JoinSettleInApprovedActivity.invoke(getActivity(), 0);
                    break;
                default:
                    JoinSettleInApprovedActivity.invoke(getActivity(), 2);
                    break;
            }
        }

    }

    @Override
    public void authIdentityStatus(BaseModel model) {
        if (TextUtils.equals(model.code, "40011")) {
            mPresenter.refreshToken(5);
        } else {
            // Only "200" changes the label; other codes leave it as it was.
            if (TextUtils.equals(model.code, "200")) {
                Gson gson = new Gson();
                // model.data is serialised back to JSON and parsed as a JsonObject, so "is_auth"
                // can be read whatever type Gson gave data; a missing field throws at
                // get(...).getAsBoolean().
                String t = gson.toJson(model.data);
                JsonObject object = gson.fromJson(t, JsonObject.class);
                iis_auth = object.get("is_auth").getAsBoolean();
                Log.e("xxx","xxx iis_auth = "+iis_auth);
                // Verified disables the view; the unverified branch resets text and background but
                // does not change the enabled state.
                if (iis_auth) {
                    tvCertification.setText("已认证");
                    tvCertification.setBackgroundResource(R.drawable.certification_bg_yes);
                    tvCertification.setEnabled(false);
                } else {
                    tvCertification.setText("未实名认证");
                    tvCertification.setBackgroundResource(R.drawable.certification_bg);

                }

            }

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Only user info and sign-in status are reloaded; the spinner is finished in the
        // getUserInfo callback, not here.
        mPresenter.getUserInfo();
        mPresenter.signinStatus();
    }
}
