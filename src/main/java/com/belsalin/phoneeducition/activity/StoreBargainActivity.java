/*
 * Lists a store's bargain activities page by page, for the store id in the "oid" extra.
 * Pull-to-refresh resets page to 1 and load-more increments it. Both of these, and the EventBus
 * events 10013 and 10020, ask the presenter for that page. getStoreBargainList then merges the
 * answer into the shared list the adapter renders. A row click opens the bargain details for a
 * task id or, for a logged-in user, the bargain dialog for the row's cover and act id.
 * isUseEventBus switches on the EventBus registration.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.bargain.BargainDetailsActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.adapter.StoreBargainAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.MyStoreBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBargainBean;
import com.belsalin.phoneeducition.dialog.BargainDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.StoreView;
import com.belsalin.phoneeducition.presenter.StorePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * All bargain activities of one store (store-bargain-list), paged. "我要参与" opens the bargain
 * dialog (login required), "继续砍价" the user's bargain task.
 */
public class StoreBargainActivity extends BaseActivity<StorePresenter> implements StoreView,
        OnRefreshListener, OnLoadMoreListener, StoreBargainAdapter.OnItemClickListener {
    private SmartRefreshLayout mRefreshLayout;
    private TextView tvEmptyTips;
    private StoreBargainAdapter adapter;
    /**
     * The adapter is built on this list, and every update changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<BargainBean.ItemsBean> list = new ArrayList<>();
    private String oid;
    /**
     * The 1-based page of the last request, kept in step with what the list holds.
     */
    private int page = 1;

    public static void invoke(Context context, String oid) {
        Intent intent = new Intent(context, StoreBargainActivity.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_store_bargain);
        setDarkStatusIcon(true);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        oid = getIntent().getStringExtra("oid");
        findViewById(R.id.act_store_bargain_back).setOnClickListener(v -> finish());
        tvEmptyTips = findViewById(R.id.act_store_bargain_empty);
        mRefreshLayout = findViewById(R.id.act_store_bargain_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.act_store_bargain_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreBargainAdapter(this, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mPresenter.getStoreBargainList(page, oid);
    }

    /**
     * 10013 (a bargain was started) and 10020 (logged in) change the join state of the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils event) {
        if (event.getType() == 10013 || event.getType() == 10020) {
            // Restarting at page 1 makes the answer replace the list instead of adding to it.
            page = 1;
            mPresenter.getStoreBargainList(page, oid);
        }
    }

    @Override
    public void getStoreBargainList(BargainBean bean, String code) {
        // On 40011 the list, the page and both spinners stay as they are until refreshToken(1)
        // repeats the same page request.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        // Page 1 replaces the list and later pages append to it; for example, after page 2 adds 10
        // rows to the 10 from page 1, the list holds 20.
        if (page == 1) {
            list.clear();
        }
        if (bean != null && bean.getItems() != null) {
            list.addAll(bean.getItems());
        }
        // An empty or missing later page moves page back by one, so the next load-more asks for
        // that page again. For example, an empty page 3 sets page back to 2, and the next
        // load-more asks for 3 again.
        if (page > 1 && (bean == null || bean.getItems() == null || bean.getItems().isEmpty())) {
            page--;
        }
        // Both spinners are stopped, whichever gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
        // The empty tip shows only when the merged list has no rows.
        tvEmptyTips.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnClickItemListener(String taskId) {
        BargainDetailsActivity.invoke(this, taskId);
    }

    @Override
    public void OnClickItemListener(BargainBean.ItemsBean item) {
        // Joining needs a login, so the user is sent to LoginActivity and the dialog is not
        // opened.
        if (!BaseApp.isLogin()) {
            BaseActivity.invoke(this, LoginActivity.class);
            return;
        }
        BargainDialog.invoke(this, item.getGoods_cover(), item.getAct_id());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getStoreBargainList(page, oid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getStoreBargainList(page, oid);
    }

    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            // Retries whatever page was current when the 40011 answer came back.
            mPresenter.getStoreBargainList(page, oid);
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
    public void myStore(MyStoreBean bean, String code) {

    }

    @Override
    public void getStoreBargain(StoreBargainBean bean, String code) {

    }

    @Override
    public void storeShop(ShoppingBean bean, String code) {

    }
}
