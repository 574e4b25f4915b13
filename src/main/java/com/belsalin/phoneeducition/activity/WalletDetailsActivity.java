/*
 * Shows a wallet summary taken from a Parcelable extra and a paged list of bills fetched through
 * WalletPresenter. Pull-to-refresh resets the page counter to 1, and load-more increments it; each
 * change issues getBill for the current page. The result returns through the WalletView callback
 * getBill. On page 1 that callback replaces the list; on later pages it appends. When a later page
 * comes back empty, it rolls the counter back. Response code "40011" starts a token refresh, and
 * refreshToken(1) then retries the current page.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.BillAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.BillBean;
import com.belsalin.phoneeducition.bean.WalletBillBean;
import com.belsalin.phoneeducition.iv.WalletView;
import com.belsalin.phoneeducition.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsActivity extends BaseActivity<WalletPresenter> implements WalletView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.act_wallet_details_money)
    TextView tvMoney;
    @BindView(R.id.act_wallet_details_thawMoney)
    TextView tvThawMoney;
    @BindView(R.id.act_wallet_details_progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.act_wallet_details_useMoney)
    TextView tvUseMoney;
    @BindView(R.id.act_wallet_details_freeMoney)
    TextView tvFreeMoney;
    @BindView(R.id.act_wallet_details_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_wallet_details_refreshLayout)
    SmartRefreshLayout refreshLayout;


    private WalletBillBean.WalletBean walletBean;
    private BillAdapter adapter;

    private int page = 1;
    private List<BillBean.ListBean> list;


    /**
     * The bean goes in as a Parcelable extra under "bean", and initView reads it back with
     * getParcelableExtra.
     */
    public static void invoke(Context context, WalletBillBean.WalletBean bean) {
        Intent intent = new Intent(context, WalletDetailsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_wallet_details);
        setDarkStatusIcon(true);
    }



    @Override
    protected void initView() {
        // With no extra the bean is null, and the summary views are left as they are.
        walletBean = getIntent().getParcelableExtra("bean");
        if (walletBean != null) {
            tvMoney.setText(walletBean.getTotal_money() + "");
            tvUseMoney.setText(walletBean.getMoney());
            tvFreeMoney.setText(walletBean.getFreeze_money());
            tvThawMoney.setText(walletBean.getObtain_shell());
            // Money and total must both parse as floats. For example, "30" over "120" gives 25,
            // which sets the bar to 25. A total of "0" makes the division yield Infinity or NaN,
            // which the int cast turns into Integer.MAX_VALUE or 0.
            float progress = Float.parseFloat(walletBean.getMoney()) / Float.parseFloat(walletBean.getTotal_money()) * 100;
            mProgressBar.setProgress((int) (progress));
        } 
        list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // page starts at 1, so the first request loads the first page.
        mPresenter.getBill(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and getBill undoes the step if that page turns
        // out to be empty.
        page++;
        mPresenter.getBill(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getBill clear the list before adding the fresh results.
        page = 1;
        mPresenter.getBill(page);
    }

    @OnClick(R.id.act_wallet_details_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getWallet(WalletBillBean result, String code) {
    }

    @Override
    public void getBill(BillBean result, String code) {
        // On "40011" the method returns early, so page, the list and the refresh and load-more
        // indicators stay unchanged until the retry answers.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        // The list is cleared even when result is null, so a failed first page shows an empty
        // list.
        if (page == 1) {
            list.clear();
        }
        if (result != null) {
            if (result.getList() != null) {
                if (result.getList().size() > 0) {
                    list.addAll(result.getList());
                }
            }
        }
        // For example, if page 3 comes back empty, page drops to 2, so the next load-more asks for
        // page 3 again.
        if (page > 1 && (result == null || result.getList() == null || result.getList().isEmpty())) {
            page--;
        }
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int type) {
        // After a token refresh, the current page is requested again, whether the original call
        // was the first load, a refresh or a load-more.
        if (type == 1) {
            mPresenter.getBill(page);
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
}
