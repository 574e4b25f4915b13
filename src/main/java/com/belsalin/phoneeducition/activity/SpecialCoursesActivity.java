/*
 * Shows special courses in a two-column staggered list, with pull-to-refresh and paged load-more,
 * plus a tab strip whose tabs after the first open ClassifyActivity. initView sets up the tabs and
 * the list, then asks the presenter for the tab classes and page 1; the presenter answers through
 * getTopClass and getSpecialCourse. The page field is shared by refresh, load-more and the
 * response handler, and the handler rolls it back when a later page comes back empty. When a
 * response carries ret "40011", the request is handed to presenter.refreshToken with a code, and
 * the refreshToken callback reissues the matching request.
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ShoppingAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.iv.SpecialCourseView;
import com.belsalin.phoneeducition.presenter.SpecialCoursePresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.belsalin.phoneeducition.views.IndicatorDrawView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialCoursesActivity extends BaseActivity<SpecialCoursePresenter>
        implements SpecialCourseView, ShoppingAdapter.OnClickItemListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.act_special_courser_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_special_courser_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_special_courser_drawView)
    IndicatorDrawView mDrawView;
    @BindView(R.id.act_special_courser_tabview)
    XTabLayout mTabLayout;
    private ShoppingAdapter adapter;
    /**
     * The backing list handed to the adapter. It is changed in place and the adapter notified; the
     * list itself is never replaced.
     */
    private List<ShoppingBean.ResultBean> shoppingBeans;
    /**
     * The classes behind the server tabs. Index i here matches tab i+1, because tab 0 is the fixed
     * first tab.
     */
    private List<ShopTopClassBean.ResultBean> tabLayouts;
    /**
     * The last page requested. It starts at 1, goes up before each load-more request, and goes
     * back down when that page returns empty.
     */
    private int page = 1;


    @Override
    protected SpecialCoursePresenter createPresenter() {
        return new SpecialCoursePresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_special_courses);
        setDarkStatusIcon(true);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Runs first so that tabLayouts exists before the getTopClass response adds to it.
        setTabLayout();
        shoppingBeans = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ItemDecorationUtils.setItemDecoration(mContext, mRecyclerView, 5, 0, 5, 10);
        adapter = new ShoppingAdapter(this, shoppingBeans);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnClickItemListener(this);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mPresenter.getTopClass();
        mPresenter.getSpecialCourse(page);
        mDrawView.startLoop();
    }

    @OnClick({R.id.act_special_courser_back})
    public void onClickView(View requesView){
        switch (requesView.getId()){
            case R.id.act_special_courser_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getTopClass(ShopTopClassBean data, String ret) {
        if (TextUtils.equals(ret, "40011")) {
            // Code 1 makes the refreshToken callback call getTopClass again; nothing else is
            // updated here.
            mPresenter.refreshToken(1);
            return;
        }
        if (data != null && data.getResult() != null && data.getResult().size() > 0) {
            for (int i = 0; i < data.getResult().size(); i++) {
                // Tabs are added unselected, so the fixed first tab stays selected.
                mTabLayout.addTab(mTabLayout.newTab().setText(data.getResult().get(i).getName()), false);
            }
            tabLayouts.addAll(data.getResult());
        }
    }

    @Override
    public void getSpecialCourse(ShoppingBean data, String ret) {
        if (TextUtils.equals(ret, "40011")) {
            mPresenter.refreshToken(2);
            return;
        }
        // The list size before appending marks where the new items start, for
        // notifyItemRangeInserted.
        int start = shoppingBeans.size();
        if (data != null && data.getResult()!= null && data.getResult().size() > 0) {
            shoppingBeans.addAll(data.getResult());
        } else if (page > 1) {
            page--;
        }
        // Both are finished whichever gesture started the request, since this one handler serves
        // refresh and load-more alike.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Page 1 redraws everything, the list having been cleared by onRefresh; later pages notify
        // the items just appended as inserted, starting at the list's previous size.
        if (page == 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(start, shoppingBeans.size() - start);
        }
    }

    @Override
    public void refreshToken(int page) {
        // page here is the request code given to presenter.refreshToken, not a list page. Code 1
        // reissues the tab request, and code 2 reissues the course request for the current page
        // field.
        if (page == 1) {
            mPresenter.getTopClass();
        } else if (page == 2) {
            mPresenter.getSpecialCourse(this.page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied and the adapter told before the request, so the page-1 response
        // fills an empty list.
        shoppingBeans.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getSpecialCourse(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; getSpecialCourse rolls it back if that page is empty.
        page++;
        mPresenter.getSpecialCourse(page);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private void setTabLayout() {
        tabLayouts = new ArrayList<>();
        // The fixed first tab is selected at start, and the server tabs are appended after it.
        mTabLayout.addTab(mTabLayout.newTab().setText("推荐"), true);
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting the first tab does nothing, which is why reselecting it below triggers
                // no second launch.
                if (position == 0) {
                    return;
                }
                // Tab position p maps to tabLayouts index p-1 because of the fixed first tab. For
                // example, the third tab (position 2) opens the class at index 1. After the
                // launch, tab 0 is reselected so the strip returns to the first tab.
                ClassifyActivity.invoke(SpecialCoursesActivity.this, tabLayouts.get(position-1), "quality");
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
    public void onClickListener(ShoppingBean.ResultBean bean) {
        // Opens the details screen for the tapped item's goods id.
        ShopDetailsActivity.invoke(SpecialCoursesActivity.this, bean.getGoods_id());
    }
}
