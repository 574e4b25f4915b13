/*
 * Keeps the FAQ list for one post type in step with paging. initView, pull-to-refresh and
 * load-more each set page and ask the presenter for that page. getProblemSearchList merges the
 * answer into the adapter's list, and a refresh callback tagged 4 repeats the current page. The
 * other CommonProblemView callbacks are left empty.
 */
package com.belsalin.phoneeducition.activity.commonproblem;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.CommonProblemAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.bean.CommonProblemDetailsBean;
import com.belsalin.phoneeducition.bean.CommonProblemTypeBean;
import com.belsalin.phoneeducition.iv.CommonProblemView;
import com.belsalin.phoneeducition.presenter.CommonProblemPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Contextual help: the FAQ posts of one type (Shopping, School, AboutClass, Live-ppt, Wallet),
 * loaded through search-posts with an empty search value and the type as qtype.
 */
public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter> implements CommonProblemView,
        OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout;
    private TextView tvEmptyTips;
    private CommonProblemAdapter adapter;
    /**
     * The adapter is built on this list; each answer changes it in place before
     * notifyDataSetChanged is called.
     */
    private List<CommonProblemBean.ItemsBean> list = new ArrayList<>();
    private String type;
    /**
     * The 1-based number of the page last asked for.
     */
    private int page = 1;

    public static void invoke(Context context, String type) {
        Intent intent = new Intent(context, CommonProblemActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected CommonProblemPresenter createPresenter() {
        return new CommonProblemPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_common_problem);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // A missing extra becomes an empty type, so the requests never carry null as the type.
        if (type == null) {
            type = "";
        }
        findViewById(R.id.act_common_problem_back).setOnClickListener(v -> finish());
        tvEmptyTips = findViewById(R.id.act_common_problem_empty);
        mRefreshLayout = findViewById(R.id.act_common_problem_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.act_common_problem_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonProblemAdapter(this, list);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mPresenter.getProblemSearch("", type, page);
    }

    @Override
    public void getProblemSearchList(CommonProblemBean data, String msg) {
        // The spinners are stopped before the list is touched, whichever gesture started the
        // request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            list.clear();
        }
        if (data != null && data.getItems() != null) {
            list.addAll(data.getItems());
        }
        // A later page that brings nothing moves page back by one, so the next load-more asks for
        // the same page again. For example, an empty page 4 leaves page at 3, and the next
        // load-more sends 4 again.
        if (page > 1 && (data == null || data.getItems() == null || data.getItems().isEmpty())) {
            page--;
        }
        adapter.notifyDataSetChanged();
        // The empty tip follows the merged list, not the last page: an empty page 2 keeps the rows
        // of page 1 and the tip stays hidden.
        tvEmptyTips.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the answer replace the list.
        page = 1;
        mPresenter.getProblemSearch("", type, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getProblemSearch("", type, page);
    }

    /**
     * 4 is the presenter's tag for search-posts.
     */
    @Override
    public void refreshToken(int code) {
        if (code == 4) {
            // Repeats the request with the current page, so a refresh in the middle of paging does
            // not reset the list.
            mPresenter.getProblemSearch("", type, page);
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

    }

    @Override
    public void getProblemList(CommonProblemBean data, String msg) {

    }

    @Override
    public void getProblemContent(CommonProblemDetailsBean data, String msg) {

    }
}
