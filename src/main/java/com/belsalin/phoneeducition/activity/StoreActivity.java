/*
 * Builds a store page for the store id passed as the "oid" extra. initView reads the id, hands it
 * to three fragments in a ViewPager tied to an XTabLayout, and asks the presenter for the store
 * info. myStore writes the store's name into the title. A 40011 answer goes through one token
 * refresh, and refreshToken(1) then repeats the request. These two callbacks share the refreshing
 * flag. The bargain and shop callbacks of StoreView are left empty here.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.MyStoreBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBargainBean;
import com.belsalin.phoneeducition.fragment.StoreHomeFragment;
import com.belsalin.phoneeducition.fragment.StoreShopFragment;
import com.belsalin.phoneeducition.fragment.StoreVideoFragment;
import com.belsalin.phoneeducition.iv.StoreView;
import com.belsalin.phoneeducition.presenter.StorePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's page: the store info (orginfo) above three tabs, home (recommended goods and the
 * store's bargain), goods and videos, each given the store id.
 */
public class StoreActivity extends BaseActivity<StorePresenter> implements StoreView {
    private String oid;
    /**
     * On 40011 the presenter calls myStore twice; this keeps it to one token refresh.
     */
    private boolean refreshing;

    /**
     * Starts the page; initView reads the id back under the same "oid" key.
     */
    public static void invoke(Context context, String oid) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_store);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        oid = getIntent().getStringExtra("oid");
        findViewById(R.id.act_store_back).setOnClickListener(v -> finish());

        List<Fragment> fragments = new ArrayList<>();
        // withArgument reads the oid field, so the id must be read from the intent before the
        // fragments are built.
        fragments.add(withArgument(new StoreHomeFragment(), "oid"));
        fragments.add(withArgument(new StoreShopFragment(), "oid"));
        // The video tab reads the store id under "key".
        fragments.add(withArgument(new StoreVideoFragment(), "key"));
        List<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("商品");
        titles.add("视频");
        ViewPager viewPager = findViewById(R.id.act_store_viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit equal to the page count, 3, keeps all three fragments alive while switching
        // tabs, so none of them is rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        XTabLayout tabLayout = findViewById(R.id.act_store_tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        mPresenter.myStore(oid);
    }

    /**
     * Puts oid into a fresh Bundle under the given key and returns the same fragment, so the call
     * can be chained into add.
     */
    private Fragment withArgument(Fragment fragment, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(key, oid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The store's name goes into the title; a missing store is reported by the server's own
     * message.
     */
    @Override
    public void myStore(MyStoreBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            // Another 40011 that arrives while a refresh is pending is dropped; refreshToken
            // clears the flag again.
            if (!refreshing) {
                refreshing = true;
                mPresenter.refreshToken(1);
            }
        } else if (bean != null) {
            ((TextView) findViewById(R.id.act_store_name)).setText(bean.getK());
        }
    }

    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            // Clearing the flag before the retry lets a later 40011 answer start a new refresh.
            refreshing = false;
            mPresenter.myStore(oid);
        }
    }

    @Override
    public void getStoreBargain(StoreBargainBean bean, String code) {

    }

    @Override
    public void getStoreBargainList(BargainBean bean, String code) {

    }

    @Override
    public void storeShop(ShoppingBean bean, String code) {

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
