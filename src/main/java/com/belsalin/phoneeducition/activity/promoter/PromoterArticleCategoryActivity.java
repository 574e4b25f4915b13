/*
 * Builds a promoter article screen with two vertical lists inside a SmartRefreshLayout: a category
 * list backed by WeekAdapter and a content list backed by PromArticleCategoryAdapter. initView
 * fills each list with 20 fixed entries and then notifies its adapter. Refresh and load-more are
 * switched on, but both handlers are empty. createPresenter returns null and isUseEventBus returns
 * false.
 */
package com.belsalin.phoneeducition.activity.promoter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.WeekAdapter;
import com.belsalin.phoneeducition.adapter.promoter.PromArticleCategoryAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.bean.DateBean;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PromoterArticleCategoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.act_category_content_smart)
    SmartRefreshLayout mSmartRefesh;
    @BindView(R.id.act_promoter_category_rc)
    RecyclerView mCategoryRec;
    @BindView(R.id.act_category_content_rc)
    RecyclerView mContentRec;
    private WeekAdapter mWeekAdapter;
    private List<DateBean> mDataList = new ArrayList<>();
    private PromArticleCategoryAdapter mArticleAdapter;
    /**
     * This is the same list object the content adapter holds, so adding to it and calling
     * notifyDataSetChanged updates the view.
     */
    private List<JsonObject> mDatasContentList = new ArrayList<>();

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_promoter_article_category);
    }

    @Override
    protected void initView() {
        mSmartRefesh.setEnableRefresh(true);
        mSmartRefesh.setEnableLoadMore(true);
        // Turns off nested scrolling for the content list, so the enclosing layout handles
        // scrolling.
        mContentRec.setNestedScrollingEnabled(false);
        mWeekAdapter = new WeekAdapter(this, mDataList);
        mCategoryRec.setLayoutManager(new LinearLayoutManager(this));
        mCategoryRec.setAdapter(mWeekAdapter);

        mArticleAdapter = new PromArticleCategoryAdapter(this, mDatasContentList);
        mContentRec.setLayoutManager(new LinearLayoutManager(this));
        mContentRec.setAdapter(mArticleAdapter);

        // Each of the 20 category rows is the same DateBean("pp", 9, "").
        for(int i = 0;i < 20;i++){
            DateBean dateBean = new DateBean("pp", 9, "");
            mDataList.add(dateBean);
        }
        mWeekAdapter.notifyDataSetChanged();
        // The content rows are empty JsonObjects, and the adapter is notified once, after all 20
        // have been added.
        for(int j = 0;j < 20;j++){
            JsonObject jsonObject = new JsonObject();
            mDatasContentList.add(jsonObject);
        }

        mArticleAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.act_promoter_category_back})
    public void onClickView(View v) {
        // Only the back id is handled; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.act_promoter_category_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Load-more and refresh are enabled in initView, yet neither handler does anything, and this
     * class is not set as a listener on mSmartRefesh here.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
