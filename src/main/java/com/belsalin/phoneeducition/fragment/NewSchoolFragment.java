/*
 * Shows SchoolClassBean items a page at a time in a RecyclerView, with pull-to-refresh and
 * load-more, sending the optional type with each request. initLazyView reads the argument, sets up
 * the list and adapter and asks for page 1. onRefresh resets page and onLoadMore advances it, and
 * getSchoolClass merges each reply into the list and stops both spinners. A "40011" reply calls
 * presenter.refreshToken(1), and refreshToken(int) then asks for the current page again.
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
import com.belsalin.phoneeducition.adapter.ClassNewAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.iv.ClassSchoolView;
import com.belsalin.phoneeducition.presenter.ClassSchoolPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 校区课程
 */
public class NewSchoolFragment extends LazyFragment implements ClassSchoolView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.frag_lecture_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_lecture_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    Unbinder unbinder;
    /**
     * 1-based number of the last page asked for. It is shared by the request, reply and retry
     * paths.
     */
    private int page = 1;

    private String type;
    /**
     * Changed in place; the adapter is built on this same list.
     */
    private List<SchoolClassBean.ItemsBean> list;
    private ClassNewAdapter adapter;
    private ClassSchoolPresenter presenter;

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

        // The "key" argument is sent unchanged as type with every page request. SchoolFragment
        // creates this tab without arguments, so then no sort is sent and the server's default
        // order applies.
        Bundle bundle = getArguments();
        type = bundle == null ? null : bundle.getString("key");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        list = new ArrayList<>();
        adapter = new ClassNewAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        presenter = createPresenter();
        // The first page is requested as soon as the views are bound, which leaves loadLazyData
        // empty.
        presenter.getSchoolClass(page, type);
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected ClassSchoolPresenter createPresenter() {
        return new ClassSchoolPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void refreshToken(int type) {
        // The int parameter hides the field, so the request names this.type. Type 1 is the number
        // getSchoolClass passes to presenter.refreshToken.
        if (type == 1) presenter.getSchoolClass(page, this.type);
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
    public void getSchoolClass(SchoolClassBean bean, String code) {
        // Returns before stopping the spinners; the retried request's reply stops them.
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(1);
            return;
        }
        // A page-1 reply replaces the list, even when it is empty.
        if (page == 1) {
            list.clear();
        }
        if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
            // Items are added as they arrive, with no conversion to another type.
            list.addAll(bean.getItems());
        } else if (page > 1) {
            page--;
        }

        // Both spinners stop, whichever gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request. An empty reply for a later page rolls it back, so
        // the next load-more asks for that page again.
        page++;
        presenter.getSchoolClass(page, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request so that the reply clears the old rows.
        page = 1;
        presenter.getSchoolClass(page, type);
    }
}
