/*
 * Lists a teacher's lectures vertically with pull-to-refresh and load-more. It uses
 * LecturePresenter rather than the school-teacher presenter. initLazyView requests page 1 through
 * getSchoolTeacherLecture with the teacher id, and the answer comes back through getLectureList,
 * which fills the list shared with LectureAdapter. The page field is reset by onRefresh, advanced
 * by onLoadMore and rolled back when a later page returns no lists.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InformationLectureFragment extends LazyFragment implements OnRefreshListener, OnLoadMoreListener, LectureView {

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_information;
    }

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The teacher id comes from the "key" argument, so the fragment must be given arguments
        // before its view is built.
        teacherId = getArguments().getString("key");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        list = new ArrayList<>();
        adapter = new LectureAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        presenter = createPresenter();
        presenter.getSchoolTeacherLecture(page, teacherId);

    }

    @Override
    protected LecturePresenter createPresenter() {
        return new LecturePresenter(this);
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void getLectureList(LectureBean bean, String code) {

        // Code "40011" skips the list update and calls the presenter's refreshToken(1). The
        // callback then requests the current page again with the same teacher id.
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(1);
            return;
        }

        if (page == 1) {
            list.clear();
        }
        // Items come from getLists(). A null bean, null lists or an empty list adds nothing, and
        // for page 2 or above page is decremented so the failed page is asked for again next time.
        if (bean != null && bean.getLists() != null && bean.getLists().size() > 0)
            list.addAll(bean.getLists());
        else if (page > 1)
            page--;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int type) {
        // Repeats the request without touching page, so the retry targets the page that triggered
        // it.
        if (type == 1) {
            presenter.getSchoolTeacherLecture(page, teacherId);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page counter is reset before the request so that the answer clears the old rows.
        page = 1;
        presenter.getSchoolTeacherLecture(1, teacherId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getSchoolTeacherLecture(++page, teacherId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @BindView(R.id.frag_information_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_information_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private List<LectureBean.ListsBean> list;
    private String teacherId;
    private int page = 1;
    private LecturePresenter presenter;
    private LectureAdapter adapter;
}
