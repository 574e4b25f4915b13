/*
 * Shows a shop's goods as a two-column staggered grid with pull-to-refresh and load more, for the
 * shop id in the "oid" argument. initLazyView sets up the list and requests page 1 through
 * StorePresenter.storeShop, and the result returns to the storeShop callback. The page field is
 * shared: refresh sets it to 1, load more raises it, and the callback clears the list for page 1
 * and lowers the page when a later page is empty. On code "40011" the callback passes type 1 to
 * the presenter's refreshToken, and this fragment's refreshToken answers type 1 by requesting the
 * current page again.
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
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.adapter.ShoppingAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.MyStoreBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBargainBean;
import com.belsalin.phoneeducition.iv.StoreView;
import com.belsalin.phoneeducition.presenter.StorePresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.views.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreShopFragment extends LazyFragment implements StoreView,ShoppingAdapter.OnClickItemListener , OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.frag_store_shop_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_store_shop_recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * The current page, kept in step with onRefresh, onLoadMore and the rollback in storeShop.
     */
    private int page = 1;
    private ShoppingAdapter adapter;
    private List<ShoppingBean.ResultBean> shoppingBeans;
    private StorePresenter mPresenter;
    private String oid;

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The arguments must contain "oid"; a fragment with no arguments throws a
        // NullPointerException here.
        oid = getArguments().getString("oid");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("bottom_decoration", Density.dip2px(getContext(), 10));//item上下间距
        decorationMap.put("left_decoration", Density.dip2px(getContext(), 5));//item左间距
        decorationMap.put("right_decoration", Density.dip2px(getContext(), 5));//item右间距
        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(decorationMap);
        mRecyclerView.addItemDecoration(decoration);
        shoppingBeans = new ArrayList<>();
        adapter = new ShoppingAdapter(getContext(), shoppingBeans);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnClickItemListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mPresenter = createPresenter();
        // The first load always asks for page 1, since page still holds its initial value.
        mPresenter.storeShop(page,oid);

    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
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
        return R.layout.frag_store_shop;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void storeShop(ShoppingBean bean, String code) {
        // On code "40011" nothing changes and the refresh indicators stay active until
        // refreshToken has repeated the request.
        if(TextUtils.equals(code,"40011")){
            mPresenter.refreshToken(1);
            return;
        }
        // The list is cleared before the result is checked, so a refresh that returns nothing
        // shows an empty grid.
        if(page==1){
            shoppingBeans.clear();
        }
        if(bean!=null&&bean.getResult()!=null&&bean.getResult().size()>0){
            shoppingBeans.addAll(bean.getResult());
        }else if(page>1){
            page--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void myStore(MyStoreBean bean, String code) {

    }

    @Override
    public void getStoreBargain(StoreBargainBean bean, String code) {

    }

    @Override
    public void getStoreBargainList(BargainBean bean, String code) {

    }

    @Override
    public void refreshToken(int type) {
        // Only type 1 is handled; this fragment passes no other type.
        if(type==1){
            mPresenter.storeShop(page,oid);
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
        page = 1;
        // page is set to 1 first so that storeShop sees page 1 and clears the old goods.
        mPresenter.storeShop(1,oid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page+1;
        mPresenter.storeShop(page,oid);
    }

    @Override
    public void onClickListener(ShoppingBean.ResultBean bean) {
        ShopDetailsActivity.invoke(getContext(),bean.getGoods_id());
    }
}
