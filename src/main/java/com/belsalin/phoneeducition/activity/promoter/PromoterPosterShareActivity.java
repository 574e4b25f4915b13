/*
 * Shows a pull-to-refresh screen with a three-tab strip above a two-column grid of poster items.
 * The views bound below come from the layout set in setBeforeLayout. initView uses them to
 * configure the refresh layout, attach the adapter and fill the list it shares with the adapter,
 * then builds the tabs. The back button in the layout is wired to onViewClicked, which leaves the
 * screen through onBackPressed.
 */
package com.belsalin.phoneeducition.activity.promoter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.promoter.PromPosterShareAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 海报分享列表页面
 */
public class PromoterPosterShareActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.act_poster_share_smart)
    SmartRefreshLayout mSmartRefesh;
    @BindView(R.id.act_poster_share_rc)
    RecyclerView mRecyclerView;
    @BindView(R.id.frg_poster_share_tabview)
    XTabLayout mTabView;

    private List<String> mLabTitleList = new ArrayList<>();//tab对应标题
    private PromPosterShareAdapter mPosterShareAdapter;
    /**
     * The adapter holds this same list instance, so entries added here show up once the adapter is
     * notified. Assigning a new list to this field would leave the adapter showing the old one.
     */
    private List<JsonObject> mDataList = new ArrayList<>();


    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_promoter_poster_share);
    }

    @Override
    protected void initView() {
        mSmartRefesh.setEnableRefresh(true);
        mSmartRefesh.setEnableLoadMore(true);
        // Turns off nested scrolling for the grid, so its scroll events are not passed up to the
        // enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mPosterShareAdapter = new PromPosterShareAdapter(PromoterPosterShareActivity.this, mDataList);
        // With a span count of 2, each row holds two items, so the 20 entries added below fill 10
        // rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mPosterShareAdapter);

        // Each entry is an empty JsonObject, so the adapter gets 20 items with no fields set.
        for (int i = 0; i < 20; i++) {
            JsonObject object = new JsonObject();
            mDataList.add(object);
        }
        // Needed because the items are added after setAdapter; without it the grid would keep
        // showing the list as it was when attached.
        mPosterShareAdapter.notifyDataSetChanged();

        setTabView();
    }

    /**
     * Tabs are added in list order, so a tab's position (0, 1, 2) equals its title's index in
     * mLabTitleList. Each call appends three more titles and tabs, so this should run once per
     * screen.
     */
    private void setTabView() {
        mLabTitleList.add("精选");
        mLabTitleList.add("最新");
        mLabTitleList.add("全部");

        for (int i = 0; i < mLabTitleList.size(); i++) {
            mTabView.addTab(mTabView.newTab().setText(mLabTitleList.get(i)));
        }

        mTabView.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //获取选中tab的下标
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick({R.id.act_promoter_category_back})
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
