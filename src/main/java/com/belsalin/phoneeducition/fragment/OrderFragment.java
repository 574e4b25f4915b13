/*
 * Shows one paged list of orders, filtered by a status label read from the fragment arguments, and
 * turns the adapter's button callbacks into order actions. loadLazyData builds the adapter over
 * mOrderList, maps the label to a numeric type id and asks MyOrderPresenter for page one; replies
 * come back through getOrderDatas, which parses the items and appends them to the shared list.
 * Delete and confirm calls go through the presenter. Their replies post an EventUtils(10011) event
 * that makes subscribed instances reload from page one. mPage and mOrderBean are shared between
 * the request, reply and retry paths, and mPresenter exists only once loadLazyData has run.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.order.OrderDetailsActivity;
import com.belsalin.phoneeducition.activity.order.OrderDropOutActivity;
import com.belsalin.phoneeducition.adapter.OrderFrgAdapter;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.MyOrderBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.MyOrderView;
import com.belsalin.phoneeducition.presenter.MyOrderPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderFragment extends LazyFragment implements MyOrderView, OnRefreshListener, OnLoadMoreListener, OrderFrgAdapter.OrderAdapterListener {

    @BindView(R.id.frg_order_smartrefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.frg_order_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Built over mOrderList, so every change to that list below is followed by a matching notify
     * call.
     */
    private OrderFrgAdapter mOrdFrgAdpater;
    private MyOrderPresenter mPresenter;
    private List<MyOrderBean> mOrderList = new ArrayList<>();
    /**
     * mOredType is the label as passed in; mOredTypeId is the numeric string actually sent to the
     * presenter.
     */
    private String mOredType = "全部", mOredTypeId = "0";
    /**
     * Next page to request, kept as a string: reset to "1" on refresh and on the reload event, and
     * advanced only when a non-empty page arrives.
     */
    private String mPage = "1";
    private Unbinder unbinder;
    /**
     * Order targeted by the last delete, confirm or drop action, kept so refreshToken can repeat
     * that request.
     */
    private MyOrderBean mOrderBean;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_order_view;
    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return false;
    }

    @Override
    protected void initLazyView(View view) {
        // Kept so destroyData can release the bindings.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void loadLazyData() {
        // Falls back to "全部" when the key is absent; getArguments() must not be null here.
        mOredType = getArguments().getString("ored_type", "全部");
        mOrdFrgAdpater = new OrderFrgAdapter(getActivity(), mOrderList, mOredType);
        mOrdFrgAdpater.setOrderAdapterListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mOrdFrgAdpater);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnLoadMoreListener(this);
        mSmartRefresh.setOnRefreshListener(this);

        ItemDecorationUtils.setItemDecoration(getContext(), mRecyclerView, 6);

        // The only place mPresenter is assigned, because createPresenter returns null.
        mPresenter = new MyOrderPresenter(this);

        // Labels map to ids "0" to "5", for example "待付款" gives "1"; an unlisted label keeps the
        // initial "0".
        switch (mOredType) {
            case "全部":
                mOredTypeId = "0";
                break;
            case "待付款":
                mOredTypeId = "1";
                break;
            case "已完成":
                mOredTypeId = "2";
                break;
            case "已过期":
                mOredTypeId = "3";
                break;
            case "已退课":
                mOredTypeId = "4";
                break;
            case "待收货":
                mOredTypeId = "5";
                break;

        }
        mPresenter.getOrderDatas(mOredTypeId, mPage);
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return null;
    }

    @Override
    protected void destroyData() {
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests mPage, which getOrderDatas has already moved past the last non-empty page.
        mPresenter.getOrderDatas(mOredTypeId, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting first makes getOrderDatas replace the list instead of appending to it.
        mPage = "1";
        mPresenter.getOrderDatas(mOredTypeId, mPage);
    }

    @Override
    public void getOrderDatas(BaseModel model) {
        // Only codes "200" and "201" are handled here.
        if (model.code.equals("200")) {
            try {
                Gson gson = new Gson();
                // Round-trips model.data through Gson into a JSONObject so its "items" array can
                // be read whatever Java type data has.
                JSONObject jsonObject = new JSONObject(gson.toJson(model.data));
                List<MyOrderBean> beans = gson.fromJson(jsonObject.getJSONArray("items").toString(), new TypeToken<List<MyOrderBean>>() {
                }.getType());
                int lastIndex = 0;
                if (beans != null) {
                    // Page "1" replaces the list. For example, 10 items on page "1" clear the
                    // list, set mPage to "2" and insert 10 rows at index 0; 5 more on load-more
                    // insert at index 10 and set mPage to "3".
                    if ("1".equals(mPage)) {
                        mOrderList.clear();
                        mOrdFrgAdpater.notifyDataSetChanged();
                    }
                    // An empty page leaves mPage unchanged, so the next load-more asks for the
                    // same page again.
                    if (beans.size() > 0)
                        mPage = String.valueOf(Integer.valueOf(mPage).intValue() + 1);
                    lastIndex = mOrderList.size();
                    mOrderList.addAll(beans);
                    mOrdFrgAdpater.notifyItemRangeInserted(lastIndex, beans.size());
                } else {
                    if ("1".equals(mPage)) {
                        mOrderList.clear();
                        mOrdFrgAdpater.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // A parse failure leaves the list as it was; the finally block still stops both
                // indicators.
                e.printStackTrace();
            } finally {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
        } else if (model.code.equals("201")) {
            // "201" is treated as an empty result and clears the list only when page one was
            // requested.
            if ("1".equals(mPage)) {
                mOrderList.clear();
                mOrdFrgAdpater.notifyDataSetChanged();
            }
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void deleteOrder(BaseModel model) {
        // Reloads through the event rather than editing the list locally; the reply body is not
        // inspected.
        EventBus.getDefault().post(new EventUtils(10011));
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    @Override
    public void confirmReceipt(BaseModel model) {
        EventBus.getDefault().post(new EventUtils(10011));
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    @Override
    public void refreshToken(int type) {
        // Repeats the request given by type: 1 reloads the list, 2 deletes and 3 confirms the
        // order stored in mOrderBean, which an earlier action must have set.
        if (type == 1)
            mPresenter.getOrderDatas(mOredTypeId, mPage);
        else if (type == 2)
            mPresenter.deleteOrder(mOrderBean.getOrder_id());
        else if (type == 3)
            mPresenter.confirmReceipt(mOrderBean.getOrder_id());
    }

    @Override
    public void showLoading() {
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }

    @Override
    public void orderAdapterDropListener(int position) {
        mOrderBean = mOrderList.get(position);
        // Passes the order and the value 1 to OrderDropOutActivity.
        OrderDropOutActivity.invoke(getContext(), mOrderBean, 1);
    }

    @Override
    public void orderAdapterLeftListener(int position) {
        // The left button deletes only under these four labels; any other label ignores it.
        switch (mOredType) {
            case "全部":
            case "已完成":
            case "已退课":
            case "待收货":
                deleteOrder(position);
                break;
        }
    }

    @Override
    public void orderAdapterCanterListener(int position) {
        // Label codes here differ from those in orderAdapterRightListener. Under "待付款" (type 2)
        // and "已退课" (still -1), no case below matches, so nothing happens.
        int type = -1;
        switch (mOredType) {
            case "全部":
                type = 0;
                break;
            case "已过期":
                type = 1;
                break;
            case "待付款":
                type = 2;
                break;
            case "已完成":
                type = 3;
                break;
            case "待收货":
                type = 4;
                break;
        }
        switch (type) {
            case 0:
                // Under "全部", an order with is_actual 0 and pay_status "1" is bought again, an
                // order with is_actual 0 and any other status is deleted, and an order with any
                // other is_actual is bought again.
                if (mOrderList.get(position).getIs_actual() == 0) {
                    if (mOrderList.get(position).getPay_status().equals("1")) {
                        buyAgainOrder(position);
                    } else {
                        deleteOrder(position);
                    }
                } else {
                    buyAgainOrder(position);
                }
                break;
            case 1:
                deleteOrder(position);
                break;
            case 3:
            case 4:
                buyAgainOrder(position);
                break;
        }
    }

    @Override
    public void orderAdapterRightListener(int position) {
        int type = -1;
        switch (mOredType) {
            case "全部":
                type = 0;
                break;
            case "待付款":
                type = 1;
                break;
            case "已过期":
                type = 2;
                break;
            case "已完成":
                type = 3;
                break;
            case "待收货":
                type = 4;
                break;
        }
        switch (type) {
            case 0:
                // Under "全部" with is_actual 0, pay_status "1" books a class and anything else goes
                // to payment; with any other is_actual, "1" confirms receipt and anything else
                // goes to payment. "已退课" matches no case.
                if (mOrderList.get(position).getIs_actual() == 0) {
                    if (mOrderList.get(position).getPay_status().equals("1")) {
                        bookNowOrder(position);
                    } else {
                        toPayOrder(position);
                    }
                } else {
                    if (mOrderList.get(position).getPay_status().equals("1")) {
                        confirmReceipt(position);
                    } else {
                        toPayOrder(position);
                    }
                }
                break;
            case 1:
            case 2:
                toPayOrder(position);
                break;
            case 3:
                bookNowOrder(position);
                break;
            case 4:
                confirmReceipt(position);
                break;
        }
    }

    public void deleteOrder(int position) {
        // Stored before the request so refreshToken(2) can retry with the same order.
        mOrderBean = mOrderList.get(position);
        mPresenter.deleteOrder(mOrderBean.getOrder_id());
    }

    public void toPayOrder(int position) {
        // Opens order details for the tapped order with the value "0".
        OrderDetailsActivity.invoke(getContext(), mOrderList.get(position), "0");
    }

    public void buyAgainOrder(int position) {
        ShopDetailsActivity.invoke(getContext(), mOrderList.get(position).getGoods_id());
    }

    public void bookNowOrder(int position) {
        // Opens AboutClassActivity with "0"; the position argument is not used.
        AboutClassActivity.invoke(mContext, "0");
    }

    public void confirmReceipt(int position) {
        // Stored before the request so refreshToken(3) can retry with the same order.
        mOrderBean = mOrderList.get(position);
        mPresenter.confirmReceipt(mOrderBean.getOrder_id());
    }

    /**
     * Runs on the main thread because it starts a request that updates the list and indicators.
     * The null check covers events arriving before loadLazyData has created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils eventUtils) {
        if (eventUtils.getType() == 10011) {
            mPage = "1";
            if (mPresenter != null) {
                mPresenter.getOrderDatas(mOredTypeId, mPage);
            }
        }
    }
}
