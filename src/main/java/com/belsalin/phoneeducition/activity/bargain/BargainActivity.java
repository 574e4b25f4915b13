/*
 * Lists bargain items page by page, filtered by a category tab (classId) and a type (typeId), with
 * pull-to-refresh and load-more. At startup, initView asks the presenter for the top classes;
 * getTopClass then builds the tabs, picks the first class and requests page 1; getBargainList
 * fills the shared list and notifies the adapter. Tab changes, refresh, load-more and three
 * EventBus event types update page, typeId or classId and request the list again. A 40011 code in
 * either callback makes the presenter refresh the token, and refreshToken then repeats the
 * matching request.
 */
package com.belsalin.phoneeducition.activity.bargain;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.adapter.BargainAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.BargainJoinBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.dialog.BargainDialog;
import com.belsalin.phoneeducition.dialog.BargainSettDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.BargainView;
import com.belsalin.phoneeducition.presenter.BargainPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BargainActivity extends BaseActivity<BargainPresenter> implements BargainView,
        OnRefreshListener, OnLoadMoreListener, BargainAdapter.OnItemClickListener {
    @BindView(R.id.act_bargain_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_bargain_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_bargain_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the classes behind the tabs in the same order, so a tab's position indexes directly
     * into this list.
     */
    private List<ShopTopClassBean.ResultBean> tabLayouts;
    private BargainAdapter adapter;
    /**
     * Shared with the adapter, which reads it in place; changes show only after
     * notifyDataSetChanged.
     */
    private List<BargainBean.ItemsBean> list;
    /**
     * "0" is the default type, and a tab change resets it to this value.
     */
    private String typeId = "0";
    /**
     * Empty until the top classes arrive, then set to the first class's id.
     */
    private String classId = "";
    /**
     * A 1-based page number. onLoadMore increments it before requesting, and getBargainList steps
     * it back when a later page comes back empty.
     */
    private int page = 1;

    @Override
    protected BargainPresenter createPresenter() {
        return new BargainPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_bargain);
    }

    @Override
    protected void initView() {
        tabLayouts = new ArrayList<>();
        // Installs the tab listener before any tab exists, so the listener has to cope with an
        // empty tabLayouts.
        setTabLayout();
        list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BargainAdapter(mContext, list);
        // Wraps the item adapter so a fixed header view sits above the items; the RecyclerView
        // gets the wrapper, while item clicks still go to the inner adapter's listener.
        HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(adapter);
        View viewHeader = LayoutInflater.from(mContext).inflate(R.layout.item_bargain_header_view, null);
        headerViewAdapter.addHeaderView(viewHeader);
        mRecyclerView.setAdapter(headerViewAdapter);
        adapter.setOnItemClickListener(this);
        ItemDecorationUtils.setItemDecoration(mContext, mRecyclerView, 0, 10, 0, 0);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only the classes are requested here; the first list request waits until getTopClass has
        // set classId.
        mPresenter.getTopClass();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Events 10013 and 10020 reload page 1 with the current filters. Event 10007 replaces typeId
     * with the event data, which the cast requires to be a String, and reloads page 1 while
     * keeping classId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils event) {
        switch (event.getType()) {
            case 10013:
            case 10020:
                page = 1;
                mPresenter.getBargainList(page, typeId, classId);
                break;
            case 10007:
                typeId = (String) event.getData();
                page = 1;
                mPresenter.getBargainList(page, typeId, classId);
                break;
        }
    }

    /**
     * Settings and the action list need a login. When the user is logged out, the click opens
     * LoginActivity and returns before anything else runs.
     */
    @OnClick({R.id.act_bargain_back, R.id.act_bargain_sett, R.id.act_bargain_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_bargain_back:
                BargainActivity.this.finish();
                break;
            case R.id.act_bargain_sett:
                if (!BaseApp.isLogin()) {
                    BaseActivity.invoke(mContext, LoginActivity.class);
                    return;
                }
                BargainSettDialog.invoke(BargainActivity.this, classId);
                break;
            case R.id.act_bargain_action:
                if (!BaseApp.isLogin()) {
                    BaseActivity.invoke(mContext, LoginActivity.class);
                    return;
                }
                BaseActivity.invoke(BargainActivity.this, MyBargainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getTopClass(ShopTopClassBean shopTopClassBean, String msg) {
        // A 40011 code skips all handling and calls refreshToken(1), whose callback requests the
        // classes again.
        if (TextUtils.equals(msg, "40011")) {
            mPresenter.refreshToken(1);
            return;
        }
        if (shopTopClassBean != null && shopTopClassBean.getResult() != null && shopTopClassBean.getResult().size() > 0) {
            // The first class becomes the active filter, which matches the first tab.
            classId = shopTopClassBean.getResult().get(0).getId();
            for (int i = 0; i < shopTopClassBean.getResult().size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(shopTopClassBean.getResult().get(i).getName()));
            }
            // tabLayouts is filled only after the tabs are added, so any selection callback fired
            // while adding finds it empty and returns early. That leaves the single request below
            // as the first load.
            tabLayouts.addAll(shopTopClassBean.getResult());
            // On first load this is page 1 with typeId "0".
            mPresenter.getBargainList(page, typeId, classId);
        }
    }

    @Override
    public void userBargain(String result, String errorCode) {

    }

    @Override
    public void getBargainList(BargainBean bargainBean, String errorCode) {
        // A 40011 code calls refreshToken(2), which repeats the list request with the same page,
        // typeId and classId.
        if (TextUtils.equals(errorCode, "40011")) {
            mPresenter.refreshToken(2);
            return;
        }
        // Page 1 replaces the list contents; later pages are appended.
        if (page == 1) {
            list.clear();
        }
        if (bargainBean != null && bargainBean.getItems() != null && bargainBean.getItems().size() > 0) {
            list.addAll(bargainBean.getItems());
        } else if (page > 1) {
            page--;
        }
        // Both finish calls run on every path that gets past the 40011 check, so whichever gesture
        // started the request is ended.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    private void setTabLayout() {
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position is used as an index into tabLayouts, which depends on both
                // being built in the same order.
                int index = tab.getPosition();
                if (tabLayouts.size() == 0) {
                    return;
                }
                classId = tabLayouts.get(index).getId();
                // Switching class resets the type to "0" and the page to 1 before reloading.
                typeId = "0";
                page = 1;
                mPresenter.getBargainList(page, typeId, classId);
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
    public void joinBargainAction(BargainJoinBean bargainJoinBean, String errorCode) {

    }

    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            mPresenter.getTopClass();
        } else if (type == 2) {
            mPresenter.getBargainList(page, typeId, classId);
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
        // A refresh always restarts at page 1, so getBargainList clears the list before adding the
        // result.
        page = 1;
        mPresenter.getBargainList(page, typeId, classId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; getBargainList rolls it back if the page is empty.
        page++;
        mPresenter.getBargainList(page, typeId, classId);
    }

    @Override
    public void OnClickItemListener(BargainBean.ItemsBean items) {
        if (!BaseApp.isLogin()) {
            BaseActivity.invoke(mContext, LoginActivity.class);
            return;
        }
        BargainDialog.invoke(BargainActivity.this, items.getGoods_cover(), items.getAct_id());
    }

    @Override
    public void OnClickItemListener(String act_id) {
        BargainDetailsActivity.invoke(BargainActivity.this, act_id);
    }
}
