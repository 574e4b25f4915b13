/*
 * Personal settings screen: it shows the app version, the cached user's avatar and real name, and
 * a header icon that shrinks as the page scrolls. Each row opens another activity or a WebActivity
 * page chosen by an int. Logout clears the cache but keeps selected keys, posts events 10003 and
 * 10005, and finishes. Because it is registered with EventBus, event 10004 reloads the avatar and
 * name from the cache.
 */
package com.belsalin.phoneeducition.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SettActivity 个人设置
 */
public class SettActivity extends BaseActivity {

    @BindView(R.id.act_sett_scrollView)
    NestedScrollView mNestedScrollView;//滚动布局
    @BindView(R.id.act_sett_icon)
    ImageView ivIcon;//图标
    @BindView(R.id.act_sett_version)
    TextView tvVersion;//版本
    @BindView(R.id.act_sett_avatar)
    RoundedImageView ivAvatar;//头像
    @BindView(R.id.act_sett_name)
    TextView tvName;//姓名

    /**
     * Read from the "userInfo" cache entry in initView and read again when event 10004 arrives.
     */
    private UserBean userBean;//用户信息

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_sett);
    }

    @Override
    protected void initView() {
        // If the version lookup fails, packageName returns null and the label reads "vnull".
        tvVersion.setText("v" + packageName(this));

        // Without cached user info, or when getUserinfo is null, the avatar and name keep their
        // layout defaults.
        if (CacheUtils.get("userInfo") != null) {
            userBean = (UserBean) CacheUtils.get("userInfo");
            if (userBean.getUserinfo() != null) {
                // The relative tinyurl is turned into a full URL by NetUtils. The default avatar
                // drawable shows while loading and if loading fails.
                Glide.with(this)
                        .load(NetUtils.getImgUrl(userBean.getUserinfo().getTinyurl()))
                        .centerCrop()
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.avatar)//加载成功之前占位图
                                .error(R.drawable.avatar))//加载错误之后的错误图
                        .into(ivAvatar);
                tvName.setText(userBean.getUserinfo().getRealname());
            }
        }

        // Example: the header height is 321dp converted to px, minus scrollY. At density 2 that is
        // 642px, and at scrollY 100 it becomes 542px. requestLayout applies the new height.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            ivIcon.getLayoutParams().height = Density.dip2px(this, 321) - scrollY;
            ivIcon.requestLayout();
        });
    }

    @OnClick({R.id.act_sett_parentMsg, R.id.act_sett_childMsg, R.id.act_sett_modifyPassword, R.id.act_sett_user,
            R.id.act_sett_privacy, R.id.act_sett_account, R.id.act_sett_back, R.id.act_sett_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_sett_parentMsg:
                //家长信息
                startActivity(new Intent(this, ParentActivity.class), ActivityOptions.makeSceneTransitionAnimation(this, ivAvatar, getString(R.string.avatar)).toBundle());
                break;
            case R.id.act_sett_childMsg:
                //孩子信息
                invoke(this, ChildActivity.class);
                break;
            case R.id.act_sett_modifyPassword:
                //变更密码
                invoke(this, ModifyPasswordActivity.class);
                break;
            case R.id.act_sett_user:
                //用户协议
                WebActivity.invoke(this, 4);
                break;
            case R.id.act_sett_privacy:
                //隐私政策
                WebActivity.invoke(this, 2);
                break;
            case R.id.act_sett_account:
                WebActivity.invoke(this, 3);
                break;
            case R.id.act_sett_back:
                //返回
                onBackPressed();
                break;
            case R.id.act_sett_logout:
                //退出登录
                logout();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils eventUtils) {
        //刷新家长信息
        if (eventUtils.getType() == 10004) {
            userBean = (UserBean) CacheUtils.get("userInfo");
            if (userBean.getUserinfo() != null) {
                Glide.with(this)
                        .load(NetUtils.getImgUrl(userBean.getUserinfo().getTinyurl()))
                        .centerCrop()
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.avatar)//加载成功之前占位图
                                .error(R.drawable.avatar))//加载错误之后的错误图
                        .into(ivAvatar);
                tvName.setText(userBean.getUserinfo().getRealname());
            }
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // 清除数据
        float targetDensity = (float) CacheUtils.get("TARGET_DENSITY");
        // Both values must be read before removeAll wipes the cache; reading them afterwards would
        // find nothing to restore.
        TokenBean tokenBean = (TokenBean) CacheUtils.get("TOKEN");
        CacheUtils.removeAll();// 此方法 清除缓存的时候也会清除TARGET_DENSITY的内容，缓存一定要在最下边
        // Written back after the wipe so that these entries survive logout.
        CacheUtils.put("FirstStartApp", "1");
        CacheUtils.put("TARGET_DENSITY", targetDensity);// 再次缓存系统默认数据
        CacheUtils.put("TOKEN", tokenBean);// 再次缓存
        // Tells other EventBus subscribers about the logout with types 10003 and 10005 before this
        // screen closes.
        EventBus.getDefault().post(new EventUtils(10003));
        EventBus.getDefault().post(new EventUtils(10005));
        finish();
    }

    /**
     * Returns this app's versionName, not its package name. The result is null when the lookup
     * throws NameNotFoundException.
     */
    private String packageName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo packageInfo = manager.getPackageInfo(
                    context.getPackageName(), 0);
            name = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
