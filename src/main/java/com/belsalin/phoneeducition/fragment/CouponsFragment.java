/*
 * Lists the user's coupons in a RecyclerView with pull-to-refresh and load-more paging, sending
 * the "use" argument with each request. initLazyView binds the views, builds the list and adapter
 * and asks for page 1. onRefresh and onLoadMore change page and request again, and getCoupons
 * takes each reply, copies its items into the shared list and stops the spinners. A "40011" reply
 * goes through presenter.refreshToken and back to refreshToken(1), which repeats the request for
 * the current page. page is state that the request, reply and retry paths all read.
 */
package com.belsalin.phoneeducition.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.CouponsAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.CouponsBean;
import com.belsalin.phoneeducition.bean.UseCouponsBean;
import com.belsalin.phoneeducition.bean.WalletBillBean;
import com.belsalin.phoneeducition.iv.CouponsView;
import com.belsalin.phoneeducition.presenter.CouponsPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 優惠券
 */
public class CouponsFragment extends LazyFragment implements CouponsView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.frag_lecture_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_lecture_refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    /**
     * Value of the "use" argument, passed unchanged with every page request.
     */
    private String use;
    /**
     * Rows shown by the adapter, of type WalletBillBean.CouponsBean. Reply items are converted to
     * this type before being added.
     */
    private List<WalletBillBean.CouponsBean> list;
    private CouponsAdapter adapter;
    /**
     * 1-based number of the last page asked for.
     */
    private int page = 1;
    private CouponsPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_lecture;
    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return true;
    }

    @Override
    protected void initLazyView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        use = bundle.getString("use");

        list = new ArrayList<>();

        // The adapter is given the same list that getCoupons changes in place before calling
        // notifyDataSetChanged.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CouponsAdapter(getContext(), list);
        mRecyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        ItemDecorationUtils.setItemDecoration(getContext(), mRecyclerView, 15, 15, 15, 0);

        presenter = createPresenter();
        // The first page is asked for once the views exist, so its reply finds refreshLayout and
        // adapter already set. loadLazyData has nothing left to do.
        presenter.getCoupons(use, page);
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected CouponsPresenter createPresenter() {
        return new CouponsPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page grows before the request. An empty reply for a later page takes it back by one, and
        // onRefresh sets it back to 1.
        page++;
        presenter.getCoupons(use, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and the reply then clears the list before adding.
        page = 1;
        presenter.getCoupons(use, page);
    }

    @Override
    public void refreshToken(int type) {
        // Type 1 is the number getCoupons passes to presenter.refreshToken. The retry uses page as
        // it is now, so the same page is asked for again.
        if (type == 1) {
            presenter.getCoupons(use, page);
        }
    }

    @Override
    public void getCoupons(CouponsBean bean, String code) {
        // On "40011" the spinners keep running until the retried request's reply stops them.
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(1);
            return;
        }
        // A page-1 reply replaces the list even when it is empty, so an empty first page shows no
        // rows.
        if (page == 1) {
            list.clear();
        }
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            // Each field is copied into a new WalletBillBean.CouponsBean, the type the list holds;
            // type_name goes to setTypeName.
            for (int i = 0; i < bean.getList().size(); i++) {
                WalletBillBean.CouponsBean couponsBean = new WalletBillBean.CouponsBean();
                couponsBean.setUcid(bean.getList().get(i).getUcid());
                couponsBean.setCoupon_id(bean.getList().get(i).getCoupon_id());
                couponsBean.setUid(bean.getList().get(i).getUid());
                couponsBean.setInviteprice(bean.getList().get(i).getInviteprice());
                couponsBean.setStatus(bean.getList().get(i).getStatus());
                couponsBean.setReceive_way(bean.getList().get(i).getReceive_way());
                couponsBean.setTimestamp(bean.getList().get(i).getTimestamp());
                couponsBean.setReceive_timestamp(bean.getList().get(i).getReceive_timestamp());
                couponsBean.setPay_timestamp(bean.getList().get(i).getPay_timestamp());
                couponsBean.setExpire_time(bean.getList().get(i).getExpire_time());
                couponsBean.setUse_timestamp(bean.getList().get(i).getUse_timestamp());
                couponsBean.setCdkey(bean.getList().get(i).getCdkey());
                couponsBean.setExchange_description(bean.getList().get(i).getExchange_description());
                couponsBean.setExt(bean.getList().get(i).getExt());
                couponsBean.setTpl_title(bean.getList().get(i).getTpl_title());
                couponsBean.setTpl_subtitle(bean.getList().get(i).getTpl_subtitle());
                couponsBean.setTpl_type(bean.getList().get(i).getTpl_type());
                couponsBean.setTypeName(bean.getList().get(i).getType_name());
                list.add(couponsBean);
            }
        } else if (page > 1) {
            page--;
        }
        // Both spinners are stopped, whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void useCoupons(UseCouponsBean bean, String code) {

    }

    @Override
    public void showLoading() {
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }
}
