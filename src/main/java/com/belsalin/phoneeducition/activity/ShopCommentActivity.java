/*
 * Shows a product's reviews, filtered by star score, in a paged list with pull-to-refresh and
 * load-more. initView reads goodId from the intent, sets up the five score tabs and the adapter,
 * then asks the presenter for page 1 with score "5". Refresh, load-more and tab clicks all call
 * the presenter with the shared goodId, score and page fields. Results come back through
 * getShopComment, which replaces or extends the list the adapter shows. A "40011" code instead
 * triggers refreshToken, whose callback repeats the same request.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ShopCommentAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ShopCommentBean;
import com.belsalin.phoneeducition.iv.ShopCommentView;
import com.belsalin.phoneeducition.presenter.ShopCommentPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价页面
 */
public class ShopCommentActivity extends BaseActivity<ShopCommentPresenter> implements ShopCommentView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.act_shop_comment_num)
    TextView tvNum;
    @BindView(R.id.act_shop_comment_good)
    TextView tvGood;
    @BindView(R.id.act_shop_comment_satisfied)
    TextView tvSatisfied;
    @BindView(R.id.act_shop_comment_middle)
    TextView tvMiddle;
    @BindView(R.id.act_shop_comment_general)
    TextView tvGeneral;
    @BindView(R.id.act_shop_comment_bad)
    TextView tvBad;
    @BindView(R.id.act_shop_comment_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_shop_comment_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String goodId;
    /**
     * Tabs are stored from score 5 down to 1, so a tab's index here is the index onViewClicked
     * passes to setTextSelect; the add order in initView must match those cases.
     */
    private List<TextView> textViews;
    /**
     * The adapter is given this same instance, so the list is only ever cleared or appended in
     * place and is never reassigned.
     */
    private List<ShopCommentBean> list;
    private ShopCommentAdapter adapter;
    /**
     * The page is 1-based. Load-more raises it before the request, and getShopComment lowers it
     * again when a later page comes back empty.
     */
    private int page = 1;
    private String score = "5"; //分数筛选，5 到 1

    @Override
    protected ShopCommentPresenter createPresenter() {
        return new ShopCommentPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_shop_comment);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // getStringExtra returns null when the activity was not started through invoke, and that
        // null is passed on to every request unchanged.
        goodId = getIntent().getStringExtra("goodId");
        textViews = new ArrayList<>();
        textViews.add(tvGood);
        textViews.add(tvSatisfied);
        textViews.add(tvMiddle);
        textViews.add(tvGeneral);
        textViews.add(tvBad);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new ShopCommentAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        ItemDecorationUtils.setItemDecoration(this, mRecyclerView, 0, 0, 0, 10);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first request uses the field defaults, score "5" and page 1, without calling
        // setTextSelect.
        mPresenter.getShopComment(goodId, score, page);
    }


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: if page 3 returns nothing, getShopComment sets page back to 2, so the next
        // load-more asks for page 3 again.
        page++;
        mPresenter.getShopComment(goodId, score, page);
    }

    /**
     * 下啦刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getShopComment clear the old items before adding the new ones.
        page = 1;
        mPresenter.getShopComment(goodId, score, page);
    }

    @OnClick({R.id.act_shop_comment_good, R.id.act_shop_comment_satisfied, R.id.act_shop_comment_middle, R.id.act_shop_comment_general, R.id.act_shop_comment_bad, R.id.act_shop_comment_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_shop_comment_back:
                finish();
                break;
            case R.id.act_shop_comment_good:
                score = "5";
                // setTextSelect also resets page to 1, so switching the filter replaces the list
                // instead of appending the new score's reviews to the old ones.
                setTextSelect(0);
                mPresenter.getShopComment(goodId, score, page);
                break;
            case R.id.act_shop_comment_satisfied:
                score = "4";
                setTextSelect(1);
                mPresenter.getShopComment(goodId, score, page);
                break;
            case R.id.act_shop_comment_middle:
                score = "3";
                setTextSelect(2);
                mPresenter.getShopComment(goodId, score, page);
                break;
            case R.id.act_shop_comment_general:
                score = "2";
                setTextSelect(3);
                mPresenter.getShopComment(goodId, score, page);
                break;
            case R.id.act_shop_comment_bad:
                score = "1";
                setTextSelect(4);
                mPresenter.getShopComment(goodId, score, page);
                break;
        }
    }

    /**
     * Highlights the tab at index and restores the default look on all the others. It also sets
     * page to 1, which every tab case relies on before it requests.
     */
    private void setTextSelect(int index) {
        page = 1;
        for (int i = 0; i < textViews.size(); i++) {
            if (index == i) {
                //选中修改为选中
                textViews.get(i).setBackground(getResources().getDrawable(R.drawable.shape_select_shop_comment_true));
                textViews.get(i).setTextColor(Color.parseColor("#FD4C1E"));
            } else {
                //不选中默认
                textViews.get(i).setBackground(getResources().getDrawable(R.drawable.shape_select_shop_comment_false));
                textViews.get(i).setTextColor(Color.parseColor("#2A2A2A"));
            }
        }
    }

    /**
     * 评价列表返回，"40011" 时先刷新token
     *
     * @param list
     * @param code
     */
    @Override
    public void getShopComment(List<ShopCommentBean> list, String code) {
        // On this code the list and the refresh or load-more animations are left untouched.
        // refreshToken(1) later re-sends the request with the current goodId, score and page.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        // A page-1 result always clears the list, even when it is empty, so a score with no
        // reviews shows an empty list.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        } else if (page > 1) {
            page--;
        }
        // Both are finished whichever gesture started the request, so one handler serves refresh,
        // load-more and tab clicks.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新token成功
     *
     * @param operation
     */
    @Override
    public void refreshToken(int operation) {
        // Only operation 1, the value passed when a comment request hit "40011", repeats the
        // comment request; other values do nothing here.
        if (operation == 1) {
            mPresenter.getShopComment(goodId, score, page);
        }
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
     * 跳转
     *
     * @param context
     * @param goodId
     */
    public static void invoke(Context context, String goodId) {
        Intent intent = new Intent(context, ShopCommentActivity.class);
        // The "goodId" key must match the one read in initView.
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }
}
