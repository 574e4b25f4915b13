/*
 * Shows a two-column staggered grid of shopping results for the query passed in the
 * "searchContent" Intent extra, one page at a time. initView creates an empty list that it shares
 * with ShoppingAdapter and requests page 1 from SearchPresenter. Results come back through
 * search(), which appends them and stops the refresh and load-more indicators. Pull-to-refresh
 * clears the list and starts again at page 1, while load-more asks for the next page. A "40011"
 * code leads to refreshToken(1), and when refreshToken is called back with type 1 the same page is
 * requested again.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ShoppingAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.GuessBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.iv.SearchView;
import com.belsalin.phoneeducition.presenter.SearchPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchResultActivity 搜索
 */
public class SearchResultActivity extends BaseActivity<SearchPresenter> implements SearchView, ShoppingAdapter.OnClickItemListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.act_search_result_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_search_result_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Renders shoppingBeans directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private ShoppingAdapter adapter;//购物适配器

    /**
     * Replaced in initView by the Intent extra; getStringExtra yields null when the extra is
     * missing, and that value goes to the presenter unchanged.
     */
    private String searchContent = "";
    /**
     * 1-based number of the last page requested. onLoadMore raises it before the request, and
     * search() lowers it again when that page comes back empty.
     */
    private int page;//页码
    /**
     * The same instance is handed to the adapter and only changed in place with addAll and clear,
     * so the adapter always shows its current contents.
     */
    private List<ShoppingBean.ResultBean> shoppingBeans;//购物列表

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_search_result);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);

        searchContent = getIntent().getStringExtra("searchContent");

        //用户购物信息
        page = 1;
        shoppingBeans = new ArrayList<>();
        // Two vertical columns, so items of different heights pack into a staggered layout.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        ItemDecorationUtils.setItemDecoration(this, mRecyclerView, 5, 10, 5, 0);
        adapter = new ShoppingAdapter(this, shoppingBeans);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnClickItemListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The first request always asks for page 1.
        mPresenter.search(searchContent, page);
    }

    @OnClick({R.id.act_search_result_back, R.id.act_search_result_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_search_result_back:
                //返回
                finish();
                break;
            case R.id.act_search_result_content:
                //搜索
                invoke(this, SearchActivity.class);
                break;
        }
    }

    @Override
    public void refreshToken(int type) {
        // Only type 1 is handled, matching the refreshToken(1) call in search(). It re-sends the
        // current page, so a page number that load-more already raised is retried rather than
        // skipped.
        if (type == 1) {
            mPresenter.search(searchContent, page);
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
    public void search(ShoppingBean data, String code) {
        // On "40011" the list and indicators are left untouched, and the request is only repeated
        // after the token refresh.
        if (TextUtils.equals("40011", code)) {
            //刷新token
            mPresenter.refreshToken(1);
        } else {
            //购物
            if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                shoppingBeans.addAll(data.getResult());
            } else if (page > 1) {
                page--;
            }
            // Both are called because this method cannot tell whether a refresh or a load-more
            // started the request.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void guessSearch(GuessBean data, String code) {

    }

    @Override
    public void onClickListener(ShoppingBean.ResultBean resultBean) {
        // Opens the product detail screen for the tapped item's goods id.
        ShopDetailsActivity.invoke(this, resultBean.getGoods_id());
    }

    /**
     * Starts this screen; the "searchContent" key must match the one read in initView.
     */
    public static void invoke(Context context, String searchContent) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("searchContent", searchContent);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The list is cleared before the request, so stale rows disappear at once and the new page
        // 1 is not appended after the old results.
        page = 1;
        shoppingBeans.clear();
        adapter.notifyDataSetChanged();
        mPresenter.search(searchContent, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Raised before the request; search() undoes this when the page returns no items.
        page++;
        mPresenter.search(searchContent, page);
    }
}
