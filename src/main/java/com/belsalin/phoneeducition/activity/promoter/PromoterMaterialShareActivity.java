/*
 * Shows the promoter material screen: a two-column grid inside a SmartRefreshLayout, plus a tab
 * bar of five fixed categories, with the title set in code. initView fills the grid with 20 empty
 * JsonObjects and then builds the tabs through setTabView. The tab listener only reads the
 * position, and the refresh and load-more callbacks are empty, so choosing a tab leaves the grid
 * as it is. The back view calls onBackPressed; createPresenter returns null and isUseEventBus
 * returns false.
 */
package com.belsalin.phoneeducition.activity.promoter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.promoter.PromMaterialShareAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PromoterMaterialShareActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.act_poster_share_smart)
    SmartRefreshLayout mSmartRefesh;
    @BindView(R.id.act_promoter_title)
    TextView mTvTitle;
    @BindView(R.id.act_poster_share_rc)
    RecyclerView mRecyclerView;
    @BindView(R.id.frg_poster_share_tabview)
    XTabLayout mTabView;
    /**
     * Tab texts in display order: weather, solar terms, festivals, inspirational, other. Each
     * tab's index equals its index in this list.
     */
    private List<String> mLabTitleList = new ArrayList<>();
    private PromMaterialShareAdapter mPosterShareAdapter;
    /**
     * Shared with mPosterShareAdapter, so changes here show only after a notify call.
     */
    private List<JsonObject> mDataList = new ArrayList<>();

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_promoter_material);
    }

    @Override
    protected void initView() {
        mSmartRefesh.setEnableRefresh(true);
        mSmartRefesh.setEnableLoadMore(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mTvTitle.setText("素材推荐");
        mPosterShareAdapter = new PromMaterialShareAdapter(this, mDataList);
        // A span count of 2 puts two items in each row, so the 20 entries fill 10 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mPosterShareAdapter);

        for(int i = 0;i < 20;i++){
            JsonObject userInfoBean = new JsonObject();
            mDataList.add(userInfoBean);
        }
        mPosterShareAdapter.notifyDataSetChanged();
        setTabView();
    }

    /**
     * Each call appends the five titles again, adds another set of tabs and replaces the listener,
     * so it runs once, from initView.
     */
    private void setTabView() {
        mLabTitleList.add("天气");
        mLabTitleList.add("节气");
        mLabTitleList.add("节日");
        mLabTitleList.add("励志");
        mLabTitleList.add("其它");
        for (int i = 0; i < mLabTitleList.size(); i++) {
            mTabView.addTab(mTabView.newTab().setText(mLabTitleList.get(i)));
        }

        mTabView.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The position is read but not used, so switching tabs leaves mDataList unchanged.
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * Takes no View parameter, so the binding calls it without passing the clicked view.
     */
    @OnClick({R.id.act_promoter_category_back})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
