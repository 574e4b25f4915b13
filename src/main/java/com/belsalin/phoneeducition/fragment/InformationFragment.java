/*
 * Shows a teacher's videos in a two-column staggered grid with pull-to-refresh and load-more
 * paging. initLazyView binds the views, sets the spacing and the adapter, then asks
 * SchoolTeacherPresenter for page 1. Answers arrive in getSchoolTeacherVideo, which replaces or
 * extends the list shared with the adapter. onRefresh resets page to 1 and onLoadMore advances it
 * before each request, and an empty later page rolls the counter back. The class and teacher
 * callbacks of SchoolTeacherView are left empty here.
 */
package com.belsalin.phoneeducition.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.InformationAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.bean.SchoolTeacherBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.iv.SchoolTeacherView;
import com.belsalin.phoneeducition.presenter.SchoolTeacherPresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.views.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InformationFragment extends LazyFragment implements SchoolTeacherView, OnRefreshListener, OnLoadMoreListener {
    @Override
    protected int getLayoutResource() {
        return R.layout.frag_information;
    }


    @Override
    protected boolean isWaitForViewLoaded() {
        return true;
    }

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        teacherId = getArguments().getString("key");

        // Two columns laid out vertically, so items of different heights pack into two staggered
        // stacks.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        // Spacing is given in dp and converted to pixels for this screen: 10dp below each item and
        // 4dp on the left and right. These values are passed to the decoration by key.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration", Density.dip2px(getContext(), 10f));
        map.put("left_decoration", Density.dip2px(getContext(), 4f));
        map.put("right_decoration", Density.dip2px(getContext(), 4f));
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        list = new ArrayList<>();
        adapter = new InformationAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        presenter = createPresenter();
        presenter.getSchoolTeacherVideo(page, teacherId);
    }

    @Override
    protected SchoolTeacherPresenter createPresenter() {
        return new SchoolTeacherPresenter(this);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getSchoolTeacherVideo(1, teacherId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getSchoolTeacherVideo(++page, teacherId);
    }

    @Override
    public void getSchoolTeacher(SchoolTeacherBean bean, String code) {

    }

    @Override
    public void getSchoolTeacherClass(SchoolClassBean bean, String code) {

    }

    @Override
    public void getSchoolTeacherVideo(VipSchoolMoreBean bean, String code) {
        // On code "40011" nothing is shown yet. The presenter's refreshToken(1) leads back to
        // refreshToken below, which repeats the request for the same page.
        if (TextUtils.equals("40011",code)){
            presenter.refreshToken(1);
            return;
        }

        // A page-1 answer replaces the list; later pages append to it.
        if (page == 1) {
            list.clear();
        }
        if (bean!=null && bean.getItems() != null && bean.getItems().size() > 0)
            list.addAll(bean.getItems());
        else if (page > 1)
            page--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int type) {
        // Only type 1 is handled; it re-requests the current page without changing it.
        if (type == 1) {
            presenter.getSchoolTeacherVideo(page, teacherId);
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

    @BindView(R.id.frag_information_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_information_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private List<VipSchoolMoreBean.ItemsBean> list;
    private String teacherId;
    private int page = 1;
    private SchoolTeacherPresenter presenter;
    private InformationAdapter adapter;
}
