/*
 * Shows a teacher's classes as a paged vertical list with pull-to-refresh and load-more.
 * initLazyView binds the views, builds the list and adapter, and asks SchoolTeacherPresenter for
 * page 1. The answer arrives in getSchoolTeacherClass, which replaces or extends the shared list
 * and stops the refresh indicators. onRefresh and onLoadMore set or advance page before each
 * request, so the handler knows which page an answer is for. Of the SchoolTeacherView callbacks,
 * only getSchoolTeacherClass and refreshToken do any work.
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
import com.belsalin.phoneeducition.adapter.ClassNewAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.bean.SchoolTeacherBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.iv.SchoolTeacherView;
import com.belsalin.phoneeducition.presenter.SchoolTeacherPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InformationClassFragment extends LazyFragment implements SchoolTeacherView, OnRefreshListener, OnLoadMoreListener {
    @Override
    protected int getLayoutResource() {
        return R.layout.frag_information;
    }

    @Override
    protected void initLazyView(View view) {
        // Binding must come first, because mRecyclerView and mRefreshLayout stay null until it
        // runs.
        unbinder = ButterKnife.bind(this, view);
        // The fragment needs an arguments bundle before its view is built; without one,
        // getArguments() returns null and this line throws.
        teacherId = getArguments().getString("key");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        list = new ArrayList<>();
        adapter = new ClassNewAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        presenter = createPresenter();
        presenter.getSchoolTeacherClass(page, teacherId);
    }

    @Override
    protected SchoolTeacherPresenter createPresenter() {
        return new SchoolTeacherPresenter(this);
    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void getSchoolTeacher(SchoolTeacherBean bean, String code) {

    }

    @Override
    public void getSchoolTeacherClass(SchoolClassBean bean, String code) {
        // For code "40011" the list is left untouched and the presenter's refreshToken(1) is
        // called. The refreshToken callback below then repeats the request for the current page.
        if (TextUtils.equals("40011",code)){
            presenter.refreshToken(1);
            return;
        }

        // Page 1 means a fresh load, so old rows are dropped before the new ones are added.
        if (page == 1){
            list.clear();
        }
        if (bean!=null&&bean.getItems()!=null&&bean.getItems().size()>0) {
            list.addAll(bean.getItems());
        }else if (page>1){
            page--;
        }
        // Both indicators are stopped because the answer may belong to either gesture.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSchoolTeacherVideo(VipSchoolMoreBean bean, String code) {

    }

    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            presenter.getSchoolTeacherClass(page, teacherId);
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
    protected void loadLazyData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getSchoolTeacherClass(1, teacherId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getSchoolTeacherClass(++page, teacherId);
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

    private List<SchoolClassBean.ItemsBean> list;
    private String teacherId;
    private ClassNewAdapter adapter;
    private int page = 1;
    private SchoolTeacherPresenter presenter;
}
