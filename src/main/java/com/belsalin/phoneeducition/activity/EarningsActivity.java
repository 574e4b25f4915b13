/*
 * Lists bonus earnings page by page and shows the wallet balance, loading through
 * EarningsPresenter and receiving results in getEarnings(bean, code). Pull-to-refresh resets page
 * to 1 and load-more advances it; both feed the same callback. That callback clears the list only
 * on page 1, appends whatever entries arrive and refreshes the adapter. On code "40011" it asks
 * the presenter for refreshToken(1), whose callback reloads the current page. The page counter is
 * state shared by the listeners and the callback.
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.EarningsAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.EarningsBean;
import com.belsalin.phoneeducition.dialog.EarningsDialog;
import com.belsalin.phoneeducition.iv.EarningsView;
import com.belsalin.phoneeducition.presenter.EarningsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 奖金收益
 */
public class EarningsActivity extends BaseActivity<EarningsPresenter> implements EarningsView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.act_earning_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_earning_price)
    TextView mPrice;
    @BindView(R.id.act_earning_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list object, so the list must be changed in place and each
     * change followed by notifyDataSetChanged.
     */
    private EarningsAdapter adapter;
    private List<EarningsBean.ListBean> list;
    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;

    @Override
    protected EarningsPresenter createPresenter() {
        return new EarningsPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_earnings);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new EarningsAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first load for page 1 starts as soon as the views are set up.
        mPresenter.getEarnings(page);
    }

    @OnClick({R.id.act_earning_money, R.id.act_earning_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_earning_back:
                finish();
                break;
            case R.id.act_earning_money:
                invoke(this, EarningsDialog.class);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; if that page comes back empty, the callback steps it
        // back.
        page++;
        mPresenter.getEarnings(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getEarnings(page);
    }

    @Override
    public void refreshToken(int code) {
        if (code == 1) {
            mPresenter.getEarnings(page);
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
    public void getEarnings(EarningsBean bean, String code) {
        // On this code the list and the loading indicators are left untouched until the retried
        // request answers.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else {
            // Clearing on page 1 makes a refresh replace the list instead of appending to it.
            if (page == 1) list.clear();
            if (bean != null) {
                if (bean.getWallet() != null) {
                    mPrice.setText(bean.getWallet().getMoney());
                }
                if (bean.getList() != null && bean.getList().size() > 0) {
                    list.addAll(bean.getList());
                }
            }
            // Example: a request for page 3 that returns nothing drops page to 2, so the next
            // load-more asks for page 3 again instead of 4.
            if (page > 1 && (bean == null || bean.getList() == null || bean.getList().isEmpty())) page--;
            // Both finish calls run on every result, which ends whichever indicator started the
            // request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
        }
    }
}
