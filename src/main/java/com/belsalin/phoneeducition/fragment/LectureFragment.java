/*
 * Shows the general lecture list, with no teacher filter, as a vertical paged list. initLazyView
 * binds the views, adds top spacing, attaches LectureAdapter to the shared list and asks
 * LecturePresenter.getLectureList for page 1. The answer comes back through getLectureList(bean,
 * code). Pull-to-refresh and load-more set or advance page before each request, and the answer
 * handler rolls page back when a later page is empty.
 */
package com.belsalin.phoneeducition.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.LectureAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.LectureBean;
import com.belsalin.phoneeducition.iv.LectureView;
import com.belsalin.phoneeducition.presenter.LecturePresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.views.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LectureFragment extends LazyFragment implements LectureView, OnLoadMoreListener, OnRefreshListener {
    @Override
    protected int getLayoutResource() {
        return R.layout.frag_lecture;
    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return true;
    }

    @Override
    protected void initLazyView(View view) {
        // Binds first so the recycler view and refresh layout fields are set before they are
        // configured below.
        unbinder = ButterKnife.bind(this, view);
        list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only a 10dp top gap, converted to pixels, is given to the decoration.
        HashMap<String,Integer> map = new HashMap<>();
        map.put("top_decoration", Density.dip2px(getContext(),10f));
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        adapter = new LectureAdapter(getContext(),list);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        presenter = createPresenter();
        presenter.getLectureList(page);
    }

    @Override
    protected LecturePresenter createPresenter() {
        return new LecturePresenter(this);
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void getLectureList(LectureBean bean,String code) {
        // For code "40011" the presenter's refreshToken(1) is called instead of updating the list;
        // refreshToken below then asks for the current page again.
        if (TextUtils.equals("40011",code)){
            presenter.refreshToken(1);
            return;
        }

        if (page == 1){
            list.clear();
        }
        // If the answer has items, they are appended after any page-1 clear. If not, a later page
        // steps page back: a failed page 2 leaves page at 1, so load-more asks for 2 again.
        if (bean != null && bean.getLists()!= null && bean.getLists().size()>0)
        list.addAll(bean.getLists());
        else if (page > 1) page--;
        // Both calls are made so whichever indicator is running stops.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int type) {
        if (type == 1){
            presenter.getLectureList(page);
        }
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: both the request and the stored page move to the next page before the
        // answer arrives.
        presenter.getLectureList(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getLectureList(1);
    }

    @BindView(R.id.frag_lecture_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_lecture_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private int page = 1;
    private List<LectureBean.ListsBean> list;
    private LectureAdapter adapter;
    private LecturePresenter presenter;
}
