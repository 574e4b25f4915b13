/*
 * Shows a shop screen with a category tab strip, a horizontal row of hot items and a two-column
 * paged grid of items, all loaded through ExperiencePresenter. initView creates the lists, hands
 * them to the adapters and sends three requests. The presenter answers through getTopClass,
 * experienceHotShop and experienceShop; when the code is "40011", each one calls the presenter's
 * refreshToken with 1, 2 or 3, and the view's refreshToken uses that number to resend the matching
 * request. Pull-to-refresh resets page to 1 and load-more raises it, and experienceShop then
 * replaces or appends grid rows. Tapping an item opens ShopDetailsActivity with its goods id.
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ExperienceAdapter;
import com.belsalin.phoneeducition.adapter.ShoppingAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.iv.ExperienceView;
import com.belsalin.phoneeducition.presenter.ExperiencePresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExperienceActivity extends BaseActivity<ExperiencePresenter> implements ExperienceView, ShoppingAdapter.OnClickItemListener, OnLoadMoreListener, OnRefreshListener, ExperienceAdapter.OnClickItemListener {

    @BindView(R.id.act_experience_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_experience_hotShopRecyclerView)
    RecyclerView mHotShopRecyclerView;
    @BindView(R.id.act_experience_goodShopRecyclerView)
    RecyclerView mGoodShopRecyclerView;
    @BindView(R.id.act_experience_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ShoppingAdapter adapter;
    private ExperienceAdapter experienceAdapter;
    /**
     * Grid rows shared with ShoppingAdapter. They are cleared and appended in place, never
     * reassigned, so the adapter always reads this same list.
     */
    private List<ShoppingBean.ResultBean> shoppingBeans;
    /**
     * Hot-row items shared with ExperienceAdapter; the code only appends to this list.
     */
    private List<ShoppingBean.ResultBean> experienceList;
    /**
     * Categories in tab order. Index i belongs to tab i + 1, because tab 0 is the fixed tab that
     * setTabView adds.
     */
    private List<ShopTopClassBean.ResultBean> tabLayouts;
    /**
     * Page of the grid request most recently sent. experienceShop steps it back when a later page
     * comes back empty.
     */
    private int page = 1;

    @Override
    protected ExperiencePresenter createPresenter() {
        return new ExperiencePresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_experience);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);

        // Created before initShopping and initHotShop so that the adapters receive these exact
        // instances.
        shoppingBeans = new ArrayList<>();
        experienceList = new ArrayList<>();
        tabLayouts = new ArrayList<>();

        // Runs before any getTopClass answer, so the fixed tab always sits at position 0.
        setTabView();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        initShopping();
        initHotShop();

        // Each response updates only its own list and view, so the three answers may arrive in any
        // order.
        mPresenter.getTopClass();
        mPresenter.experienceHotShop();
        mPresenter.experienceShop(page);
    }

    private void initHotShop() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHotShopRecyclerView.setLayoutManager(linearLayoutManager);
        ItemDecorationUtils.setItemDecoration(this, mHotShopRecyclerView, 10, 0, 0, 0);

        experienceAdapter = new ExperienceAdapter(this, experienceList);
        mHotShopRecyclerView.setAdapter(experienceAdapter);
        experienceAdapter.setOnClickItemListener(this);
        mHotShopRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initShopping() {
        // Two columns stacked vertically; the staggered layout lets cells of different heights
        // pack under each other.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mGoodShopRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        adapter = new ShoppingAdapter(this, shoppingBeans);
        mGoodShopRecyclerView.setAdapter(adapter);
        mGoodShopRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnClickItemListener(this);
        ItemDecorationUtils.setItemDecoration(this, mGoodShopRecyclerView, 5, 0, 5, 10);

    }

    @OnClick({R.id.act_experience_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getTopClass(ShopTopClassBean classBeans, String code) {
        // The response is dropped; refreshToken(1) later sends getTopClass again.
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(1);
            return;
        }

        if (classBeans != null && classBeans.getResult() != null && classBeans.getResult().size() > 0) {
            for (int i = 0; i < classBeans.getResult().size(); i++) {
                // Added unselected, so the fixed tab stays current and no selection callback opens
                // a category.
                mTabLayout.addTab(mTabLayout.newTab().setText(classBeans.getResult().get(i).getName()), false);
            }
            // Appended in the same order as the tabs, which keeps tab position minus one as the
            // index into this list.
            tabLayouts.addAll(classBeans.getResult());
        }

    }

    @Override
    public void experienceShop(ShoppingBean bean, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(2);
            return;
        }
        // Page 1 means a refresh, so old rows are cleared. start is taken after the clear and
        // before the append.
        if (page == 1) {
            shoppingBeans.clear();
        }
        int start = shoppingBeans.size();
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            shoppingBeans.addAll(bean.getResult());
        } else if (page > 1) {
            page--;
        }
        // Both are ended because either gesture can lead here.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // Example: 10 rows are shown and page 2 brings 10 more. start is 10, so
        // notifyItemRangeInserted(10, 10) is called.
        if (page == 1) {
            adapter.notifyDataSetChanged();
        } else {
            // Later pages are inserted after the items that were already in the list.
            adapter.notifyItemRangeInserted(start, shoppingBeans.size() - start);
        }
    }

    @Override
    public void experienceHotShop(ShoppingBean bean, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(3);
            return;
        }

        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            // Appended without clearing. The hot row is requested only at start and on retry.
            experienceList.addAll(bean.getResult());
        }
        experienceAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int type) {
        // The numbers match those the three callbacks pass to mPresenter.refreshToken.
        if (type == 1) {
            mPresenter.getTopClass();
        }
        if (type == 2) {
            // Resends the current page, so a retried load-more keeps its page number.
            mPresenter.experienceShop(page);
        }
        if (type == 3) {
            mPresenter.experienceHotShop();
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

    private void setTabView() {
        mTabLayout.addTab(mTabLayout.newTab().setText("推荐"), true);

        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 0 has no category and is ignored. Any other tab opens ClassifyActivity
                // and then selects tab 0 again. Tab 0 returns at once, and because the chosen tab
                // is no longer current, picking it later fires onTabSelected again instead of
                // onTabReselected.
                int position = tab.getPosition();
                if (position == 0) {
                    return;
                }
                ClassifyActivity.invoke(ExperienceActivity.this, tabLayouts.get(position - 1), "free");
                mTabLayout.getTabAt(0).select();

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
    public void onRefresh(RefreshLayout refreshLayout) {

        // Set before the request so that experienceShop clears the grid when the answer arrives.
        page = 1;

        mPresenter.experienceShop(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Raised before the request; experienceShop lowers it again if the page is empty.
        page = page + 1;

        mPresenter.experienceShop(page);
    }

    /**
     * Both adapter callbacks do the same thing: open the details screen for the tapped item's
     * goods id.
     */
    @Override
    public void onClickListener(ShoppingBean.ResultBean bean) {
        ShopDetailsActivity.invoke(this, bean.getGoods_id());
    }

    @Override
    public void onItemClickListener(ShoppingBean.ResultBean bean) {
        ShopDetailsActivity.invoke(this, bean.getGoods_id());
    }

}
