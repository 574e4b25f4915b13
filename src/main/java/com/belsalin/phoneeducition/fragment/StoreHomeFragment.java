/*
 * Shows a shop's home tab: a two-column staggered grid of goods for the shop id passed in the
 * "oid" argument, topped by a header that features one bargain item. initLazyView builds the
 * header and the list, then asks StorePresenter for goods page 1 and for the bargain item; the
 * results come back through storeShop and getStoreBargain. The page field is shared by refresh,
 * load more and the goods callback, which clears the list on page 1 and rolls the page back when a
 * later page is empty. Code "40011" makes either callback pass type 1 (goods) or 2 (bargain) to
 * the presenter's refreshToken, the same numbers this fragment's refreshToken switches on to
 * repeat the request.
 */
package com.belsalin.phoneeducition.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.StoreBargainActivity;
import com.belsalin.phoneeducition.activity.bargain.BargainDetailsActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.adapter.ShoppingAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.MyStoreBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBargainBean;
import com.belsalin.phoneeducition.dialog.BargainDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.StoreView;
import com.belsalin.phoneeducition.presenter.StorePresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.views.RecyclerViewSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreHomeFragment extends LazyFragment implements StoreView, ShoppingAdapter.OnClickItemListener , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.frag_store_shop_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_store_shop_recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Page of the last goods request: starts at 1, is reset to 1 on refresh, is raised on load
     * more, and is lowered again by storeShop when a later page comes back empty.
     */
    private int page = 1;
    private ShoppingAdapter adapter;
    /**
     * Backing list handed to ShoppingAdapter; it is cleared and filled in place, so the adapter
     * always reads this same list.
     */
    private List<ShoppingBean.ResultBean> shoppingBeans;
    private StorePresenter mPresenter;
    private String oid;
    /**
     * Header views found once in getHeaderView and filled by getStoreBargain; layout is the block
     * that is shown or hidden depending on whether a bargain item exists.
     */
    private LinearLayout layout;
    private RoundedImageView itemIcon;
    private TextView itemName;
    private TextView itemPrice;
    private TextView itemPlaces;
    private TextView itemTitle;
    private TextView itemSubmit;

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with arguments that carry the shop id under "oid"; without
        // arguments getArguments returns null and this line throws a NullPointerException.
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
        // The goods adapter is wrapped so the bargain header sits above the grid; the inner
        // adapter is still the one notified after the data changes.
        HeaderViewAdapter mHeaderAdapter = new HeaderViewAdapter(adapter);
        mHeaderAdapter.addHeaderView(getHeaderView());
        mRecyclerView.setAdapter(mHeaderAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnClickItemListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The presenter is created and called only after the header views and the list exist,
        // because both callbacks write into them.
        mPresenter = createPresenter();
        mPresenter.getStoreHome(page,oid);
        mPresenter.getStoreBargain(oid);
    }

    private View getHeaderView() {
        // Inflated with a null parent; the view is handed to HeaderViewAdapter rather than added
        // to a layout here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_bargain_header_view, null);
        view.findViewById(R.id.item_store_bargain_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more" link opens the bargain list for the same shop id.
                StoreBargainActivity.invoke(mContext,oid);
            }
        });
        layout = view.findViewById(R.id.item_store_bargain_layout);
        itemIcon = view.findViewById(R.id.item_bargain_icon);
        itemName = view.findViewById(R.id.item_bargain_name);
        itemPrice = view.findViewById(R.id.item_bargain_price);
        itemPlaces = view.findViewById(R.id.item_bargain_places);
        itemTitle = view.findViewById(R.id.item_bargain_title);
        itemSubmit = view.findViewById(R.id.item_bargain_submit);
        return view;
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
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_store_shop;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if the view is destroyed before initLazyView has run, so the check
        // avoids calling unbind on null.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void storeShop(ShoppingBean bean, String code) {
        // On code "40011" the list, the page and the refresh indicators are left untouched; type 1
        // goes to the presenter's refreshToken, and this fragment's refreshToken maps type 1 back
        // to getStoreHome for the current page.
        if(TextUtils.equals(code,"40011")){
            mPresenter.refreshToken(1);
            return;
        }
        // Clearing happens before the result is checked, so an empty or null first page leaves the
        // grid empty rather than showing the old goods.
        if(page==1){
            shoppingBeans.clear();
        }
        if(bean!=null&&bean.getResult()!=null&&bean.getResult().size()>0){
            shoppingBeans.addAll(bean.getResult());
        }else if(page>1){
            page--;
        }
        // Both indicators are finished whichever gesture started the request, so neither spinner
        // is left running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void myStore(MyStoreBean bean, String code) {

    }

    @Override
    public void getStoreBargain(StoreBargainBean bean, String code) {
        if(TextUtils.equals(code,"40011")){
            mPresenter.refreshToken(2);
            return;
        }
        // The header block is shown only when the response carries a bargain item; otherwise GONE
        // collapses it so it takes no space above the grid.
        if(bean!=null&&bean.getBargin_goods()!=null){
            layout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(NetUtils.getImgUrl(bean.getBargin_goods().getGoods_cover())).into(itemIcon);
            // Tapping the cover opens goods details with an extra argument 1, unlike the grid item
            // click, which passes only the goods id.
            itemIcon.setOnClickListener(view -> ShopDetailsActivity.invoke(mContext,bean.getBargin_goods().getGoods_id(),1));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D71B10"));
            SpannableString sb1 = new SpannableString("商品价格："+ "¥"+bean.getBargin_goods().getActivity_price());
            // The prefix "商品价格：" has 5 characters, so the span runs from the "¥" at index 5 to 6
            // plus the price length; for a price "9.9" the text has 9 characters and the span
            // covers 5 to 9.
            sb1.setSpan(colorSpan,5,6+bean.getBargin_goods().getActivity_price().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The same range also gets a size of 14dp converted to pixels, so the currency sign
            // and the price are both coloured and enlarged.
            sb1.setSpan(new AbsoluteSizeSpan(Density.dip2px(mContext,14)),5,6+bean.getBargin_goods().getActivity_price().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemPrice.setText(sb1);
            SpannableString sb2 = new SpannableString("已送出"+ bean.getBargin_goods().getSales_sum()+"人");
            // The prefix "已送出" has 3 characters, so the count runs from 3 to 3 plus its length; a
            // count "12" is styled from 3 to 5, and the trailing "人" keeps the default style.
            sb2.setSpan(colorSpan,3,3+bean.getBargin_goods().getSales_sum().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb2.setSpan(new AbsoluteSizeSpan(Density.dip2px(mContext,14)),3,3+bean.getBargin_goods().getSales_sum().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemTitle.setText(sb2);
            itemName.setText(bean.getBargin_goods().getGoods_name());
            // Remaining places are the stock count minus the sales; both strings must parse as
            // int, or parseInt throws NumberFormatException. A stock of "50" and sales of "12"
            // display 38.
            int places = Integer.parseInt(bean.getBargin_goods().getStore_count())-Integer.parseInt(bean.getBargin_goods().getSales_sum());
            itemPlaces.setText("仅剩"+places+"人");
            // A non-empty task id under is_join sends the button to that existing bargain task; a
            // missing is_join or an empty id shows the join action instead.
            if(bean.getBargin_goods().getIs_join()!=null&&!TextUtils.isEmpty(bean.getBargin_goods().getIs_join().getTaks_id())){
               itemSubmit.setText("继续砍价");
                itemSubmit.setOnClickListener(view -> BargainDetailsActivity.invoke(mContext,bean.getBargin_goods().getIs_join().getTaks_id()));
            }else{
                itemSubmit.setText("我要参与");
                itemSubmit.setOnClickListener(view -> {
                    // Joining needs a login: a logged-out user is sent to the login screen and the
                    // bargain dialog is not opened.
                    if(!BaseApp.isLogin()){
                        BaseActivity.invoke(mContext, LoginActivity.class);
                        return;
                    }
                    BargainDialog.invoke(mContext,bean.getBargin_goods().getGoods_cover(),bean.getBargin_goods().getAct_id());
                });
            }
        }else{
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getStoreBargainList(BargainBean bean, String code) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils){
        // Only events of type 10020 are handled, and they reload the bargain header only, not the
        // goods list.
        if(utils.getType()==10020){
            mPresenter.getStoreBargain(oid);
        }
    }

    @Override
    public void refreshToken(int type) {
        // Type 1 repeats the goods request for the current page and type 2 repeats the bargain
        // request, matching the values storeShop and getStoreBargain pass on code "40011".
        if(type==1){
            mPresenter.getStoreHome(page,oid);
        }else if(type==2){
            mPresenter.getStoreBargain(oid);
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
        // Refresh resets the paging and reloads both the goods and the bargain header.
        page = 1;
        mPresenter.getStoreHome(page,oid);
        mPresenter.getStoreBargain(oid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; storeShop lowers it again if that page is empty.
        page = page+1;
        mPresenter.getStoreHome(page,oid);
    }

    @Override
    public void onClickListener(ShoppingBean.ResultBean bean) {
        ShopDetailsActivity.invoke(getContext(),bean.getGoods_id());
    }
}
