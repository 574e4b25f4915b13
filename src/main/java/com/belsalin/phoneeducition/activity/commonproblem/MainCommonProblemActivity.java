/*
 * Shows frequently asked problems grouped by type: a row of type labels sits above a paged list
 * that can be pulled to refresh and to load more. initView asks the presenter for the types. The
 * getProblemType callback fills the labels and requests page 1 of the first type. The
 * getProblemList callback then replaces or extends the list. The fields page and mItemsBean carry
 * the current request between methods: each caller sets page before asking for a list, and the
 * callback reads it to decide between clearing and appending, so it assumes the answer matches the
 * latest request.
 */
package com.belsalin.phoneeducition.activity.commonproblem;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.adapter.CommonProblemAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.bean.CommonProblemDetailsBean;
import com.belsalin.phoneeducition.bean.CommonProblemTypeBean;
import com.belsalin.phoneeducition.iv.CommonProblemView;
import com.belsalin.phoneeducition.presenter.CommonProblemPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Implements the presenter's view callbacks and both SmartRefreshLayout listeners, so pull
 * gestures and network results all arrive on this activity.
 */
public class MainCommonProblemActivity extends BaseActivity<CommonProblemPresenter> implements CommonProblemView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.act_common_problem_recv)
    RecyclerView mRecycleView;
    @BindView(R.id.act_common_problem_tips)
    TextView mTvEmptyTips;
    @BindView(R.id.act_common_problem_smaref)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.act_main_common_labels)
    LabelsView mLabelsView;
    private CommonProblemAdapter mAdapter;
    /**
     * Backs the label row; each type response is added to the items already held.
     */
    private ArrayList<CommonProblemTypeBean.ItemsBean> mProblemTypeList = new ArrayList<>();
    /**
     * Page number of the current type's list, counted from 1.
     */
    private int page = 1;
    private ArrayList<CommonProblemBean.ItemsBean> mProblemList = new ArrayList<>();
    /**
     * Type whose problems are shown. It stays null until the first type list arrives or a label is
     * tapped. onLoadMore and onRefresh only stop their spinner while it is null; refreshToken(2)
     * assumes it is set.
     */
    private CommonProblemTypeBean.ItemsBean mItemsBean;

    @Override
    protected CommonProblemPresenter createPresenter() {
        return new CommonProblemPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.act_main_common_problem);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Both gestures are live from the start; their handlers only stop the spinner until a type
        // exists.
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CommonProblemAdapter(this, mProblemList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        // Starts the chain: the type response is what triggers the first list request.
        mPresenter.getProblemType();
    }

    @OnClick({R.id.act_common_delails_back, R.id.act_common_problem_search, R.id.act_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_common_delails_back:
                onBackPressed();
                break;
            case R.id.act_common_problem_search:
                CommonProblemSearchActivity.invoke(this);
                break;
            case R.id.act_customer_service:
                // Online service requires a logged-in user
                if (CacheUtils.get("userInfo") == null) {
                    BaseActivity.invoke(this, LoginActivity.class);
                } else {
                    OnlineServiceActivity.invoke(this);
                }
                break;
        }
    }

    public static void invoke(Activity context) {
        Intent intent = new Intent(context, MainCommonProblemActivity.class);
        // Started for a result with request code 200 and an int extra "type" of 1.
        intent.putExtra("type", 1);
        context.startActivityForResult(intent, 200);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mItemsBean == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The page is advanced before the request, so the response is appended; if that response
        // is null, getProblemList steps the page back.
        page++;
        mPresenter.getProblemList(mItemsBean.getCid(), "", page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mItemsBean == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // Resetting to 1 makes getProblemList clear the old rows before adding the new ones.
        page = 1;
        mPresenter.getProblemList(mItemsBean.getCid(), "", page);
    }

    @Override
    public void refreshToken(int code) {
        // Code 1 repeats the type request, and code 2 repeats the list request for the current
        // type and page; other codes do nothing.
        if (code == 1) {
            mPresenter.getProblemType();
        } else if (code == 2) {
            mPresenter.getProblemList(mItemsBean.getCid(), "", page);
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
    public void getProblemType(CommonProblemTypeBean data, String msg) {
        if (data != null && data.getItems() != null) {
            mProblemTypeList.addAll(data.getItems());
        }
        Log.e("xxx", "mProblemTypeList= " + mProblemTypeList.size());
        mLabelsView.setLabels(mProblemTypeList, new LabelsView.LabelTextProvider<CommonProblemTypeBean.ItemsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, CommonProblemTypeBean.ItemsBean data) {
                return data.getText();
            }
        });
        mLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The data object is the ItemsBean given to setLabels. Page goes back to 1 so the
                // new type's first page replaces the previous type's rows.
                mItemsBean = (CommonProblemTypeBean.ItemsBean) data;
                page = 1;
                mPresenter.getProblemList(mItemsBean.getCid(), "", page);
            }
        });
        // Load the problems of the first type by default
        if (data != null && data.getItems() != null && data.getItems().size() > 0) {
            mItemsBean = data.getItems().get(0);
            mPresenter.getProblemList(mItemsBean.getCid(), "", page);
        }
    }

    @Override
    public void getProblemList(CommonProblemBean data, String msg) {
        // Both spinners are stopped whatever the outcome, because this response may answer either
        // a refresh or a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (page == 1) {
            mProblemList.clear();
        }
        // Taken after any clear, so it is where new rows begin. For example, 10 rows held and 10
        // more on page 2 gives notifyItemRangeInserted(10, 10).
        int count = mProblemList.size();
        if (data != null) {
            mProblemList.addAll(data.getItems());
            if (page == 1) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRangeInserted(count, data.getItems().size());
            }
        } else {
            // A failed page is undone so the next load-more asks for it again: page 3 fails, page
            // drops to 2, and the next pull requests 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            mAdapter.notifyDataSetChanged();
        }
        // The empty tip shows whenever no rows remain, including after a failed first page.
        if (mProblemList.size() > 0) {
            mTvEmptyTips.setVisibility(View.GONE);
        } else {
            mTvEmptyTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getProblemContent(CommonProblemDetailsBean data, String msg) {

    }

    @Override
    public void getProblemSearchList(CommonProblemBean data, String msg) {

    }
}
