/*
 * Shows a paged two-column staggered grid of items for the category passed under the "key"
 * argument, loaded through VipSchoolPresenter. initLazyView binds the views, creates the shared
 * list and adapter, and requests page 1. Pull-to-refresh resets the page to 1 and load-more
 * advances it; both go through the same presenter call. Results come back in getSchoolVipMore,
 * which either asks for a token refresh and later retries the same page, or merges the items into
 * the list and ends both refresh animations.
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
import com.belsalin.phoneeducition.adapter.SchoolVipMoreAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.VipSchoolBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.bean.VipSchoolTopBean;
import com.belsalin.phoneeducition.iv.VipSchoolView;
import com.belsalin.phoneeducition.presenter.VipSchoolPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VipSchoolMoreFragment extends LazyFragment implements OnRefreshListener, OnLoadMoreListener, VipSchoolView {
    private String type;
    /**
     * One-based number of the page last requested; it is shared between the request methods and
     * the result callback.
     */
    private int page = 1;
    Unbinder unbinder;
    @BindView(R.id.frag_lecture_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_lecture_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private VipSchoolPresenter presenter;
    /**
     * Owned by this fragment and handed to the adapter, so it is only changed in place and then
     * announced with notifyDataSetChanged.
     */
    private List<VipSchoolMoreBean.ItemsBean> list;

    private SchoolVipMoreAdapter adapter;

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_lecture;
    }

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Arguments must be set before the view is created, otherwise getArguments() returns null
        // here.
        type = getArguments().getString("key");

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // SPAN_COUNT is 2, giving two vertical columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ItemDecorationUtils.setItemDecoration(mContext,mRecyclerView,4
                ,0,4,10);
        //数据源
        list = new ArrayList<>();
        adapter = new SchoolVipMoreAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);

        // The presenter is created here rather than earlier, so callbacks and listeners that use
        // it rely on this method having run first.
        presenter= createPresenter();
        presenter.getSchoolVipMore(page,type);

    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return true;
    }

    @Override
    protected VipSchoolPresenter createPresenter() {
        return new VipSchoolPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder stays null when the lazy view was never initialised, so the check avoids
        // unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback clear the list, so a refresh replaces the old items
        // rather than appending.
        page = 1;
        presenter.getSchoolVipMore(page,type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the result is known; the callback steps it back when the
        // page comes back empty.
        page++;
        presenter.getSchoolVipMore(page,type);
    }
    private static final int SPAN_COUNT = 2;

    @Override
    public void getSchoolVipMore(VipSchoolMoreBean vipSchoolMoreBean, String code) {
        // For code "40011" the list and page are left as they are and the refresh animations keep
        // running; refreshToken with type 1 below re-requests the current page.
        if (TextUtils.equals("40011",code)){
            presenter.refreshToken(1);
        }else {
            if (page==1){
                list.clear();
            }
            if (vipSchoolMoreBean!=null&&vipSchoolMoreBean.getItems()!=null
                    &&vipSchoolMoreBean.getItems().size()>0){
                list.addAll(vipSchoolMoreBean.getItems());
            }else if (page>1){
                page--;
            }
            // Both animations are finished because the callback cannot tell whether a refresh or a
            // load-more started the request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSchoolTop(VipSchoolTopBean vipSchoolTopBean, String code) {

    }

    @Override
    public void getSchoolVip(VipSchoolBean vipSchoolBean, String code) {

    }

    @Override
    public void refreshToken(int type) {
        // The parameter shadows the category field, so the retry passes this.type explicitly.
        if (type==1){
            presenter.getSchoolVipMore(page,this.type);
        }
    }

    @Override
    public void showLoading() {
        // Requires the fragment to be attached to its base activity, otherwise getBaseActivity()
        // has nothing to show the dialog on.
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }
}
