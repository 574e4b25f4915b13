/*
 * Searches FAQ posts by a typed value and pages through the results. search trims and checks the
 * input, stores it in searchValue, resets page to 1 and asks the presenter. Load-more asks for the
 * next page of that stored value, and getProblemSearchList merges each answer into the adapter's
 * list. Pull-to-refresh is switched off, so the list changes only through a new search or a
 * load-more. A refresh callback tagged 4 repeats the current request.
 */
package com.belsalin.phoneeducition.activity.commonproblem;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches all FAQ posts (search-posts with an empty qtype); a result opens its details.
 */
public class CommonProblemSearchActivity extends BaseActivity<CommonProblemPresenter> implements CommonProblemView,
        OnLoadMoreListener {
    private EditText etSearch;
    private SmartRefreshLayout mRefreshLayout;
    private TextView tvEmptyTips;
    private CommonProblemAdapter adapter;
    /**
     * The adapter is built on this list, and each answer changes it in place.
     */
    private List<CommonProblemBean.ItemsBean> list = new ArrayList<>();
    /**
     * The value of the last search; load-more pages through it.
     */
    private String searchValue = "";
    /**
     * The 1-based page of the last request.
     */
    private int page = 1;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, CommonProblemSearchActivity.class));
    }

    @Override
    protected CommonProblemPresenter createPresenter() {
        return new CommonProblemPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_common_problem_search);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        findViewById(R.id.act_common_search_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.act_common_search_edit);
        tvEmptyTips = findViewById(R.id.act_common_search_empty);
        mRefreshLayout = findViewById(R.id.act_common_search_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.act_common_search_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonProblemAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // With refresh switched off, getProblemSearchList has only the load-more spinner to stop.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        // No search runs until submit is pressed, so the list starts empty.
        findViewById(R.id.act_common_search_submit).setOnClickListener(v -> search());
    }

    private void search() {
        // Trimming makes input of only spaces count as empty; for example, "  " is rejected with a
        // toast.
        String value = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.ShowToast(this, "请输入搜索内容");
            return;
        }
        // The value is stored before the request, so load-more and token retries page through the
        // same text even if the box is edited later.
        searchValue = value;
        // Page 1 makes the answer replace the previous search's results.
        page = 1;
        mPresenter.getProblemSearch(searchValue, "", page);
    }

    @Override
    public void getProblemSearchList(CommonProblemBean data, String msg) {
        mRefreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        if (data != null && data.getItems() != null) {
            list.addAll(data.getItems());
        }
        // A later page that comes back empty moves page back by one, so the next load-more asks
        // for the same page again.
        if (page > 1 && (data == null || data.getItems() == null || data.getItems().isEmpty())) {
            page--;
        }
        adapter.notifyDataSetChanged();
        // The tip depends on the whole list: an empty page 3 after 20 rows keeps the tip hidden.
        tvEmptyTips.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before any search there is nothing to page through, so the spinner is stopped at once
        // instead of staying visible.
        if (TextUtils.isEmpty(searchValue)) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        page++;
        mPresenter.getProblemSearch(searchValue, "", page);
    }

    /**
     * 4 is the presenter's tag for search-posts.
     */
    @Override
    public void refreshToken(int code) {
        if (code == 4) {
            mPresenter.getProblemSearch(searchValue, "", page);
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
