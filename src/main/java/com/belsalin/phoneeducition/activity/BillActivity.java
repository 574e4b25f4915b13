/*
 * Shows one bill's details: a header with the bill's type, goods name, times and amounts sits
 * above a paged list of commission-thaw entries. initView reads the bill id from the launching
 * intent, wraps BillChildAdapter in a HeaderViewAdapter and asks the presenter for page 1.
 * Pull-to-refresh resets page to 1, and load-more increments it. The presenter answers through
 * getBillDetailsList, which refills the header, clears or appends to the shared list, and rolls
 * page back when a later page brings nothing. A "40011" status instead goes through the
 * presenter's refreshToken, and on status 1 the same page is requested again.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.BillChildAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.BillDetailsBean;
import com.belsalin.phoneeducition.iv.BillView;
import com.belsalin.phoneeducition.presenter.BillPresenter;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity<BillPresenter> implements BillView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.act_bill_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_bill_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Current page, starting at 1; it is rolled back when a page beyond the first comes back
     * empty, so the next load-more asks for that page again.
     */
    private int page = 1;
    private String billId;
    private BillChildAdapter adapter;
    /**
     * The same list instance is handed to BillChildAdapter, so it is only cleared or appended to,
     * never reassigned, and notifyDataSetChanged makes the changes visible.
     */
    private List<BillDetailsBean.InfoBean.CommissionThawBean> list;
    private TextView tvTitle, tvName, tvTime, tvPrice, tvMoney, tvDate;

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_bill);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);

        billId = getIntent().getStringExtra("billId");
        list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillChildAdapter(this, list);
        // The wrapper puts the header view above the entries; the RecyclerView gets the wrapper,
        // while data notifications go through the inner adapter field.
        HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(adapter);
        // Must run before any response arrives, since getBillDetailsList writes into the header
        // TextViews that getHeaderView assigns.
        View view = getHeaderView();
        headerViewAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(headerViewAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mPresenter.getBillDetailsList(page, billId);
    }

    private View getHeaderView() {
        // Inflated without a parent; the view is attached later through addHeaderView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_child_bill_header_view, null);
        tvTitle = view.findViewById(R.id.item_child_bill_header_title);
        tvName = view.findViewById(R.id.item_child_bill_header_name);
        tvTime = view.findViewById(R.id.item_child_bill_header_time);
        tvPrice = view.findViewById(R.id.item_child_bill_header_price);
        tvMoney = view.findViewById(R.id.item_child_bill_header_money);
        tvDate = view.findViewById(R.id.item_child_bill_time);
        return view;
    }

    @OnClick(R.id.act_bill_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getBillDetailsList(BillDetailsBean bean, String status) {
        // For status "40011" the response is not used: the presenter's refreshToken(1) runs, and
        // through refreshToken below the same page is requested again. The refresh layout is not
        // finished on this path.
        if (TextUtils.equals("40011", status)) {
            mPresenter.refreshToken(1);
            return;
        }
        // Clearing only for page 1 makes a refresh replace the entries while later pages append.
        // It happens before the null check, so a failed first page leaves the list empty.
        if (page == 1) {
            list.clear();
        }
        if (bean != null && bean.getInfo() != null) {
            tvTitle.setText(bean.getInfo().getTypeName());
            tvTime.setText(TimeUtils.times(bean.getInfo().getTimestamp()));
            tvPrice.setText("+" + bean.getInfo().getMoney());
            tvDate.setText(TimeUtils.times(bean.getInfo().getTimestamp(), "MM-dd") + " 转入");
            tvName.setText(bean.getInfo().getGoods_name() + "(" + bean.getInfo().getK() + ")");
            tvMoney.setText(bean.getInfo().getShop_price());

            // An empty or missing commission_thaw on page 3 sets page back to 2, so the next
            // load-more requests page 3 again.
            if (bean.getInfo().getCommission_thaw() != null && bean.getInfo().getCommission_thaw().size() > 0) {
                list.addAll(bean.getInfo().getCommission_thaw());
            } else if (page > 1) {
                page--;
            }
        } else if (page > 1) {
            page--;
        }
        // Both finish calls run on every non-"40011" answer, so whichever gesture started the
        // request stops its indicator.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int status) {
        if (status == 1) {
            // Retries with the current page value, which onRefresh or onLoadMore already set
            // before the first attempt.
            mPresenter.getBillDetailsList(page, billId);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getBillDetailsList(page, billId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; getBillDetailsList undoes this when the page comes back
        // empty.
        page++;
        mPresenter.getBillDetailsList(page, billId);
    }

    /**
     * Entry point for other screens; the "billId" extra key must match the one read in initView.
     */
    public static void invoke(Context context, String billId) {
        Intent intent = new Intent(context, BillActivity.class);
        intent.putExtra("billId", billId);
        context.startActivity(intent);
    }
}
