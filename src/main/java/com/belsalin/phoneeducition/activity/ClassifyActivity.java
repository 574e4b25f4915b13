/*
 * Shows the products of one top-level category, with a left list of sub-categories and a right,
 * paged list of products sorted by latest, sales or price. initView reads the category and
 * goods_type from the launching Intent (see invoke) and asks the presenter for sub-categories.
 * getClassify then selects the first one, stores its cid and requests products, and
 * getClassifyShop fills the product list. Sub-category taps, sort taps, pull-to-refresh and
 * load-more all share the page, cid and type fields and send the same product request with them.
 * An error code of "40011" goes to the presenter's refreshToken, and refreshToken(flag) here
 * repeats the category request (1) or the product request (2).
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ClassifyAdapter;
import com.belsalin.phoneeducition.adapter.ShoppingAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ClassifyBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.iv.ClassifyView;
import com.belsalin.phoneeducition.presenter.ClassifyPresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.views.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des:分类商品
 */
public class ClassifyActivity extends BaseActivity<ClassifyPresenter> implements ClassifyView, ClassifyAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener, ShoppingAdapter.OnClickItemListener {

    @BindView(R.id.act_classify_title)
    TextView tvTitle;
    @BindView(R.id.act_classify_leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.act_classify_sort)
    TextView tvSort;
    @BindView(R.id.act_classify_sales)
    TextView tvSales;
    @BindView(R.id.act_classify_price_layout)
    RelativeLayout layoutPrice;
    @BindView(R.id.act_classify_price)
    TextView tvPrice;
    @BindView(R.id.act_classify_price_up)
    ImageView ivUp;
    @BindView(R.id.act_classify_price_down)
    ImageView ivDown;
    @BindView(R.id.act_classify_price_indicator)
    ImageView ivIndicator;
    @BindView(R.id.act_classify_rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.act_classify_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Category passed in by invoke under the "result" extra; when it is null no sub-categories are
     * requested and the title is left unset.
     */
    private ShopTopClassBean.ResultBean bean;
    /**
     * Backing list of the left adapter; entries are changed in place (the select flag) and the
     * adapter is notified afterwards.
     */
    private List<ClassifyBean.ItemsBean> classifys;
    private ClassifyAdapter classifyAdapter;
    /**
     * Product page currently requested; every filter change and refresh resets it to 1, load-more
     * raises it, and it steps back when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Sub-category id sent with product requests; it stays null until getClassify or a left-list
     * tap sets it.
     */
    private String cid;
    /**
     * Sort key sent with product requests: "latest", "sales", "price-up" or "price-down", set in
     * onViewClicked.
     */
    private String type = "latest";
    /**
     * Direction for the next price tap; true means ascending. Only price taps flip it, so leaving
     * price for another sort and coming back continues the alternation.
     */
    private boolean upAndDown = true;
    /**
     * Backing list shared with the product adapter; page 1 responses clear it and later pages
     * append to it.
     */
    private List<ShoppingBean.ResultBean> shoppingBeans;
    private ShoppingAdapter adapter;
    private String goods_type;

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_classify);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // Read before the request so bean.getId() is available both to the first request and to
        // refreshToken(1).
        bean = getIntent().getParcelableExtra("result");
        goods_type = getIntent().getStringExtra("goods_type");
        if (bean != null) {
            tvTitle.setText(bean.getName() + "分类");
            mPresenter.getClassify(bean.getId());
        }
        // Creates classifys and its adapter; getClassify appends into this list, so the list must
        // exist before the category response is handled.
        initWeek();
        initShopRecyclerView();
    }

    private void initShopRecyclerView() {
        shoppingBeans = new ArrayList<>();
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing keyed by side name, converted from dp to pixels with Density.dip2px: 6 dp below
        // each item and 3 dp on each side.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration", Density.dip2px(this, 6));
        map.put("left_decoration", Density.dip2px(this, 3));
        map.put("right_decoration", Density.dip2px(this, 3));
        rightRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        adapter = new ShoppingAdapter(this, shoppingBeans);
        rightRecyclerView.setAdapter(adapter);
        // Nested scrolling is switched off for this list, so it does not take part in nested
        // scrolling with its parents.
        rightRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnClickItemListener(this);
    }

    private void initWeek() {
        classifys = new ArrayList<>();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        classifyAdapter = new ClassifyAdapter(this, classifys);
        leftRecyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Repeats the request that returned "40011": flag 1 asks again for the sub-categories of bean,
     * and flag 2 asks again for products with the current page, cid, type and goods_type.
     */
    @Override
    public void refreshToken(int flag) {
        if (flag == 1) {
            mPresenter.getClassify(bean.getId());
        } else if (flag == 2) {
            mPresenter.getClassifyShop(page, cid, type, goods_type);
        }
    }

    /**
     * Starts this activity; the extra keys "result" and "goods_type" must match the keys initView
     * reads.
     */
    public static void invoke(Context context, ShopTopClassBean.ResultBean bean, String goods_type) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("result", bean);
        intent.putExtra("goods_type", goods_type);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Each sort tab highlights itself, sets the other tabs back to the plain color, resets page to
     * 1 and requests products; back only closes the activity.
     */
    @OnClick({R.id.act_classify_back, R.id.act_classify_sort, R.id.act_classify_sales, R.id.act_classify_price_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_classify_back:
                finish();
                break;
            case R.id.act_classify_sort: {
                // Bounds are set explicitly because setCompoundDrawables draws a drawable only
                // within bounds it already has.
                Drawable drawable = getResources().getDrawable(R.drawable.shape_classify_indicator);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSort.setCompoundDrawables(null, null, null, drawable);
                tvSort.setTextColor(Color.parseColor("#1196DB"));
                tvSales.setCompoundDrawables(null, null, null, null);
                tvSales.setTextColor(Color.parseColor("#181818"));
                tvPrice.setTextColor(Color.parseColor("#181818"));
                ivIndicator.setVisibility(View.GONE);
                ivUp.setImageTintList(ColorStateList.valueOf(Color.parseColor("#181818")));
                ivDown.setImageTintList(ColorStateList.valueOf(Color.parseColor("#181818")));
                type = "latest";
                page = 1;
                mPresenter.getClassifyShop(page, cid, type, goods_type);
            }
            break;
            case R.id.act_classify_sales: {
                Drawable drawable1 = getResources().getDrawable(R.drawable.shape_classify_indicator);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvSales.setCompoundDrawables(null, null, null, drawable1);
                tvSales.setTextColor(Color.parseColor("#1196DB"));
                tvSort.setCompoundDrawables(null, null, null, null);
                tvSort.setTextColor(Color.parseColor("#181818"));
                tvPrice.setTextColor(Color.parseColor("#181818"));
                ivIndicator.setVisibility(View.GONE);
                ivUp.setImageTintList(ColorStateList.valueOf(Color.parseColor("#181818")));
                ivDown.setImageTintList(ColorStateList.valueOf(Color.parseColor("#181818")));
                type = "sales";
                page = 1;
                mPresenter.getClassifyShop(page, cid, type, goods_type);
            }
            break;
            // Price taps alternate direction. With upAndDown true the up arrow is highlighted,
            // type becomes "price-up" and the flag flips, so taps go up, down, up and so on.
            case R.id.act_classify_price_layout:
                tvPrice.setTextColor(Color.parseColor("#1196DB"));
                ivIndicator.setVisibility(View.VISIBLE);
                tvSales.setCompoundDrawables(null, null, null, null);
                tvSales.setTextColor(Color.parseColor("#181818"));
                tvSort.setCompoundDrawables(null, null, null, null);
                tvSort.setTextColor(Color.parseColor("#181818"));
                if (upAndDown) {
                    ivUp.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1196DB")));
                    ivDown.setImageTintList(ColorStateList.valueOf(Color.parseColor("#181818")));
                    type = "price-up";
                    upAndDown = false;
                } else {
                    ivUp.setImageTintList(ColorStateList.valueOf(Color.parseColor("#181818")));
                    ivDown.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1196DB")));
                    type = "price-down";
                    upAndDown = true;
                }
                page = 1;
                mPresenter.getClassifyShop(page, cid, type, goods_type);
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Marks only the tapped row as selected, redraws the list and loads page 1 of that
     * sub-category with the current sort type.
     */
    @Override
    public void onItemClickListener(int position) {
        for (int i = 0; i < classifys.size(); i++) {
            ClassifyBean.ItemsBean itemsBean = classifys.get(i);
            if (position == i) {
                itemsBean.select = 1;
            } else {
                itemsBean.select = 0;
            }
        }
        classifyAdapter.notifyDataSetChanged();
        page = 1;
        cid = classifys.get(position).getCid();
        mPresenter.getClassifyShop(page, cid, type,goods_type);
    }

    /**
     * On "40011" the request is retried through refreshToken(1). Otherwise a non-empty result is
     * appended with its first item pre-selected, and that item's cid drives the product request.
     * An empty or null result leaves the left list and cid unchanged.
     */
    @Override
    public void getClassify(ClassifyBean bean, String error) {
        if (TextUtils.equals(error, "40011")) {
            mPresenter.refreshToken(1);
        } else if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
            for (int i = 0; i < bean.getItems().size(); i++) {
                if (i == 0) {
                    ClassifyBean.ItemsBean itemsBean = bean.getItems().get(i);
                    itemsBean.select = 1;
                    classifys.add(itemsBean);
                } else {
                    classifys.add(bean.getItems().get(i));
                }
            }
            classifyAdapter.notifyDataSetChanged();
            cid = classifys.get(0).getCid();
            mPresenter.getClassifyShop(page, cid, type,goods_type);
        }
    }

    /**
     * Merges one page of products: page 1 replaces the list and later pages append to it. Both
     * refresh animations are stopped before the result is checked.
     */
    @Override
    public void getClassifyShop(ShoppingBean bean, String error) {
        if (TextUtils.equals(error, "40011")) {
            mPresenter.refreshToken(2);
        } else {
            if (page == 1) {
                shoppingBeans.clear();
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // An error code of "201" is handled like an empty page. The list keeps its items (or
            // stays cleared on page 1), and page steps back so the next load-more asks for the
            // same page again.
            if (TextUtils.equals("201", error)) {
                if (page > 1) {
                    page--;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                shoppingBeans.addAll(bean.getResult());
            } else if (page > 1) {
                page--;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Advances page before requesting; getClassifyShop undoes the step when that page turns out
     * empty.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getClassifyShop(page, cid, type, goods_type);
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current filters, so getClassifyShop replaces the
     * list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getClassifyShop(page, cid, type, goods_type);
    }

    @Override
    public void onClickListener(ShoppingBean.ResultBean bean) {
        // Opens the detail screen for the tapped product's goods_id.
        ShopDetailsActivity.invoke(this, bean.getGoods_id());
    }
}
