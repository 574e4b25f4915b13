/*
 * Hosts a three-page ViewPager (shopping, school, mine), driven by radio buttons and swipes, and
 * sends the user to LoginActivity instead of the school or mine page when BaseApp reports no
 * login. On start it shows a statement dialog once and asks the VersionPresenter for a newer
 * version. The presenter answers through getNewVersion, which either re-requests after a token
 * refresh (code "40011") or shows an upgrade dialog; that dialog's callbacks finish the activity
 * or open a browser. Clicks (onViewClicked) and swipes (onPageSelected) both keep the checked
 * button, the status bar tint and the help icon in step.
 */
package com.belsalin.phoneeducition;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.VersionMessageBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.dialog.StatementDialog;
import com.belsalin.phoneeducition.dialog.UpgradeVersionDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.fragment.MineFragment;
import com.belsalin.phoneeducition.fragment.SchoolFragment;
import com.belsalin.phoneeducition.fragment.ShoppingFragment;
import com.belsalin.phoneeducition.iv.VersionInfoView;
import com.belsalin.phoneeducition.presenter.VersionPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.SystemUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<VersionPresenter> implements VersionInfoView, ViewPager.OnPageChangeListener, UpgradeVersionDialog.UpgradeDialogLisenter {

    /**
     * Builds a presenter wired to this view; initView calls it again and keeps that instance in
     * mPresenter, which the version and token callbacks use.
     */
    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }
    @BindView(R.id.act_main_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.act_main_shopping)
    RadioButton btnShopping;
    @BindView(R.id.act_main_school)
    RadioButton btnSchool;
    @BindView(R.id.act_main_mine)
    RadioButton btnMine;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Page order is fixed: index 0 shopping, 1 school, 2 mine; setCurrentItem and the switch cases
     * in this class rely on these indices.
     */
    private List<Fragment> fragments;// Tab页面列表

    private ShoppingFragment shoppingFragment;
    private SchoolFragment schoolFragment;
    private MineFragment mineFragment;
    @BindView(R.id.common_prolem)
    ImageView commonProlem;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always exceed the 2000 ms window.
     */
    private long exitTime = 0;
    private VersionPresenter mPresenter;
    /**
     * Stays null until a "200" version response creates the dialog, so closeUpgradeDialog checks
     * it before dismissing.
     */
    private UpgradeVersionDialog mVersionDialog;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mPresenter=createPresenter();
        fragments = new ArrayList<>();
        shoppingFragment = new ShoppingFragment();
        schoolFragment = new SchoolFragment();
        mineFragment = new MineFragment();
        fragments.add(shoppingFragment);
        fragments.add(schoolFragment);
        fragments.add(mineFragment);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 is at least pages minus one, so all three fragments stay alive while the
        // user switches pages.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(this);
        // First launch with no cached user: both flags are stored before the login page and the
        // statement dialog open, so the check below sees STATEMENT set and does not show the
        // dialog twice.
        if (CacheUtils.get("FirstStartApp") == null && CacheUtils.get("userInfo") == null) {
            CacheUtils.put("FirstStartApp", "1");
            CacheUtils.put("STATEMENT", "1");
            invoke(this, LoginActivity.class);
            StatementDialog.getInstance().show(getSupportFragmentManager(),"dialog");
        }
        // Covers launches where FirstStartApp or userInfo is already cached but the statement was
        // never shown; it then appears once and the flag is stored.
        if (CacheUtils.get("STATEMENT") == null)
        {
            CacheUtils.put("STATEMENT", "1");
            StatementDialog.getInstance().show(getSupportFragmentManager(),"dialog");
        }
        // The version check is skipped when no version name can be read.
        String versionName = SystemUtils.getVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            mPresenter.getNewVersion(versionName);
        }
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Delivered on the main thread; event type 10003 returns to the shopping page, and if the page
     * changes, onPageSelected(0) then checks the shopping button and shows the help icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        if (utils.getType() == 10003) {
            setDarkStatusIcon(false);
            mViewPager.setCurrentItem(0, false);
        }
    }

    @OnClick({R.id.act_main_class, R.id.act_main_shopping, R.id.act_main_school, R.id.act_main_mine,R.id.common_prolem})
    public void onViewClicked(View view) {
        UserBean userBean;
        switch (view.getId()) {
            case R.id.common_prolem:
                // Maps the current page to a help category; page 2 keeps the "Shopping" default,
                // though onPageSelected hides the help icon on that page.
                int tabCheckNum = mViewPager.getCurrentItem();
                String type="Shopping";
                switch (tabCheckNum) {
                    case 0:
                        type="Shopping";
                        break;
                    case 1:
                        type="School";
                        break;
                }
                CommonProblemActivity.invoke(this, type);
                break;
            // This button changes no page; a logged-in user opens AboutClassActivity with "0",
            // anyone else goes to login.
            case R.id.act_main_class:
                if (!BaseApp.isLogin()) {
                    setDarkStatusIcon(false);
                    invoke(this, LoginActivity.class);
                } else {
                    setDarkStatusIcon(false);
                    AboutClassActivity.invoke(this, "0");
                }
                break;
            case R.id.act_main_shopping:
                mViewPager.setCurrentItem(0, false);
                setDarkStatusIcon(false);
                break;
            case R.id.act_main_school:
                // Without a login the pager stays where it is, so the shopping button is
                // re-checked to keep the radio group from showing school as selected.
                if (!BaseApp.isLogin()) {
                    btnShopping.setChecked(true);
                    setDarkStatusIcon(false);
                    invoke(this, LoginActivity.class);
                } else {
                    mViewPager.setCurrentItem(1, false);
                    setDarkStatusIcon(true);
                }
                break;
            case R.id.act_main_mine:
                if (!BaseApp.isLogin()) {
                    btnShopping.setChecked(true);
                    setDarkStatusIcon(false);
                    invoke(this, LoginActivity.class);
                } else {
                    // Reads the cached user for its gender: "0" calls setDarkStatusIcon(true), "1"
                    // or "2" call it with false, and any other value leaves the tint as it was.
                    userBean = (UserBean) CacheUtils.get("userInfo");
                    if (TextUtils.equals("0", userBean.getUserinfo().getGender())) {
                        setDarkStatusIcon(true);
                    } else if (TextUtils.equals("1", userBean.getUserinfo().getGender())) {
                        setDarkStatusIcon(false);
                    } else if (TextUtils.equals("2", userBean.getUserinfo().getGender())) {
                        setDarkStatusIcon(false);
                    }
                    mViewPager.setCurrentItem(2, false);
                }
                break;
        }
    }

    /**
     * Handles swipes and programmatic page changes with the same rules as the buttons; a
     * logged-out swipe to page 1 or 2 jumps back to 0, which re-enters this method with position 0
     * and restores the shopping state.
     */
    @Override
    public void onPageSelected(int position) {
        UserBean userBean;
        switch (position) {
            case 2:
                if (!BaseApp.isLogin()) {
                    btnShopping.setChecked(true);
                    mViewPager.setCurrentItem(0, false);
                    invoke(this, LoginActivity.class);
                } else {
                    // The help icon is hidden only on the mine page; cases 0 and 1 make it visible
                    // again.
                    commonProlem.setVisibility(View.GONE);
                    btnMine.setChecked(true);
                    userBean = (UserBean) CacheUtils.get("userInfo");
                    if (TextUtils.equals("0", userBean.getUserinfo().getGender())) {
                        setDarkStatusIcon(true);
                    } else if (TextUtils.equals("1", userBean.getUserinfo().getGender())) {
                        setDarkStatusIcon(false);
                    } else if (TextUtils.equals("2", userBean.getUserinfo().getGender())) {
                        setDarkStatusIcon(false);
                    }
                }
                break;
            case 0:
                btnShopping.setChecked(true);
                setDarkStatusIcon(false);
                commonProlem.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (!BaseApp.isLogin()) {
                    btnShopping.setChecked(true);
                    mViewPager.setCurrentItem(0, false);
                    invoke(this, LoginActivity.class);
                } else {
                    commonProlem.setVisibility(View.VISIBLE);
                    btnSchool.setChecked(true);
                    setDarkStatusIcon(true);
                }
                break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms to finish. Example: the first press at t=10000
        // gives 10000 - 0 > 2000, so the toast shows and exitTime becomes 10000; a press at 11500
        // differs by 1500 and finishes. Returning true consumes the key either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.ShowToast(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Code "40011" asks the presenter for a token refresh; refreshToken below then repeats the
     * version request. Only "200" with non-null data shows the upgrade dialog, and any other code
     * does nothing.
     */
    @Override
    public void getNewVersion(VersionMessageBean data, String code) {
        if (code.equals("40011")) {
            mPresenter.refreshToken(1);
        } else if (code.equals("200") && data != null) {
            mVersionDialog= UpgradeVersionDialog.newInstance(data);
            mVersionDialog.show(getSupportFragmentManager(),"dialog");
            mVersionDialog.setDialogLisenter(this);
        }
    }

    /**
     * The type argument is not used; this only repeats the version request from initView.
     */
    @Override
    public void refreshToken(int type) {
        String versionName = SystemUtils.getVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            mPresenter.getNewVersion(versionName);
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

    /**
     * Declining the upgrade finishes MainActivity, even when no dialog was stored.
     */
    @Override
    public void closeUpgradeDialog() {
        if (mVersionDialog!=null){
            mVersionDialog.dismiss();
        }
        finish();
    }

    @Override
    public void downloadVersion(String url) {
        openBrowser(url);
    }

    /**
     * Sends the download URL to a VIEW intent through a chooser; when no installed app can handle
     * it, a toast asks the user to install a browser.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(getPackageManager());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.ShowToast(this, "请下载浏览器");
        }
    }
}
