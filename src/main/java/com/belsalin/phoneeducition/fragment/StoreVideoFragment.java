/*
 * Shows a two-column staggered grid of video items for the id passed under the "key" argument,
 * with pull-to-refresh and load more. initLazyView requests page 1 through
 * SchoolTeacherPresenter.getStoreVideo, and getSchoolTeacherVideo is the one data callback here
 * with a body, filling the list from the response items. The page field is shared by refresh, load
 * more and that callback, which clears the list on page 1 and lowers the page when a later page is
 * empty. Code "40011" passes type 1 to the presenter's refreshToken, and this fragment's
 * refreshToken turns type 1 back into a request for the current page.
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

public class StoreVideoFragment extends LazyFragment implements SchoolTeacherView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.frag_information_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_information_recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private int page = 1;
    private SchoolTeacherPresenter presenter;
    private String oid;
    private InformationAdapter adapter;
    private List<VipSchoolMoreBean.ItemsBean> list;

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The id is read from the "key" argument, not "oid", so the caller must store it under
        // that name.
        oid = getArguments().getString("key");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        HashMap<String, Integer> decorationMap = new HashMap<>();
        // The left and right gaps are 4dp each, narrower than the 5dp used by the goods grids.
        decorationMap.put("bottom_decoration", Density.dip2px(getContext(), 10));//item上下间距
        decorationMap.put("left_decoration", Density.dip2px(getContext(), 4));//item左间距
        decorationMap.put("right_decoration", Density.dip2px(getContext(), 4));//item右间距
        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(decorationMap);
        mRecyclerView.addItemDecoration(decoration);
        list = new ArrayList<>();
        adapter = new InformationAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        presenter = createPresenter();
        // The first request always asks for page 1.
        presenter.getStoreVideo(page,oid);
    }

    @Override
    protected SchoolTeacherPresenter createPresenter() {
        return new SchoolTeacherPresenter(this);
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_information;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The reset page must be in place before the response arrives, because
        // getSchoolTeacherVideo clears the list only when page is 1.
        presenter.getStoreVideo(1,oid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page+1;
        presenter.getStoreVideo(page,oid);
    }

    @Override
    public void getSchoolTeacher(SchoolTeacherBean bean, String code) {

    }

    @Override
    public void getSchoolTeacherClass(SchoolClassBean bean, String code) {

    }

    @Override
    public void getSchoolTeacherVideo(VipSchoolMoreBean bean, String code) {
        // On code "40011" the list and the refresh indicators are left as they are; type 1 goes to
        // the presenter's refreshToken before returning.
        if(TextUtils.equals("40011",code)){
            presenter.refreshToken(1);
            return;
        }
        // The clear runs before the result is checked, so an empty first page empties the grid.
        if(page==1){
            list.clear();
        }
        if(bean!=null&&bean.getItems()!=null&&bean.getItems().size()>0){
            list.addAll(bean.getItems());
        }else if(page>1){
            page--;
        }
        // Both indicators are closed whichever gesture started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int type) {
        // Type 1, the only type this fragment passes, repeats the video request for the current
        // page.
        if(type==1){
            presenter.getStoreVideo(page,oid);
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
}
