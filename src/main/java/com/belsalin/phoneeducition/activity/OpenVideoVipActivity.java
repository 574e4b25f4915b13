/*
 * Screen for opening a video VIP membership: a paging strip of grids on top and a list of question
 * items below, both filled in initView. The list items go straight into an adapter. The page items
 * are counted, split into pages of item_grid_num, and one GridView is built per page before all of
 * them go to the ViewPager adapter. Back presses and pausing are first handed to the Jzvd video
 * player so a playing video is closed or released before the activity reacts.
 */
package com.belsalin.phoneeducition.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.GridViewAdapter;
import com.belsalin.phoneeducition.adapter.OpenVideoVipProblemAdapter;
import com.belsalin.phoneeducition.adapter.ViewPagerVideoVipAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OpenVideoVipActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Items per grid page; the page count in initView is derived from it, while number_columns
     * sets how many columns each grid lays them out in.
     */
    public static int item_grid_num = 5;
    public static int number_columns = 5;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmarRefLay;
    @BindView(R.id.act_open_video_equity_page)
    ViewPager mViewPager;
    @BindView(R.id.act_video_problem_recview)
    RecyclerView mRecyclerView;
    private ViewPagerVideoVipAdapter mAdapter;
    private OpenVideoVipProblemAdapter mProblemAdapter;

    /**
     * Items spread across the ViewPager pages; every GridViewAdapter gets this full list together
     * with its own page index.
     */
    private List<JsonObject> mDataList = new ArrayList<>();
    private List<GridView> gridList = new ArrayList<>();

    private List<JsonObject> mProblemList = new ArrayList<>();

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_open_video_vip);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mSmarRefLay.setEnableRefresh(true);
        mSmarRefLay.setEnableLoadMore(true);

        // Nested scrolling is turned off so the list scrolls with its surrounding layout instead
        // of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        mProblemAdapter = new OpenVideoVipProblemAdapter(this,mProblemList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mProblemAdapter);

        mAdapter = new ViewPagerVideoVipAdapter();
        mViewPager.setAdapter(mAdapter);

        for (int i = 0; i < 20; i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("11","111");
            mProblemList.add(jsonObject);
        }
        // The adapter was given mProblemList itself, so adding items after setAdapter needs this
        // notify for them to show.
        mProblemAdapter.notifyDataSetChanged();

        for (int i = 0; i < 20; i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("11","111");
            mDataList.add(jsonObject);
        }

        int remainder = mDataList.size() % item_grid_num;
        // Rounds up so a partly filled last page still gets its own grid: 20 items with 5 per page
        // gives remainder 0 and 4 pages; 23 items would give remainder 3 and 5 pages.
        int totalpage = remainder == 0 ? (mDataList.size() / item_grid_num) : (mDataList.size() / item_grid_num + 1);

        for (int i = 0; i < totalpage; i++) {
            GridView gridView = new GridView(this);

            GridViewAdapter myGrivAdapter = new GridViewAdapter(this, mDataList,
                    i);

            gridView.setNumColumns(number_columns);// 列数
            gridView.setAdapter(myGrivAdapter);// 设置网格适配器
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去除点击背景
            // Row spacing is given in dp and converted to pixels for this screen's density.
            gridView.setVerticalSpacing(Density.dip2px(this, 20));//垂直间距间距
            gridList.add(gridView);
        }

        // All pages are handed over together only after the loop, once gridList holds one GridView
        // per page.
        mAdapter.add(gridList);
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause() so any playing video stops whenever the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();   //页面暂停时释放所有视频
    }

    @OnClick(R.id.act_video_left_back)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.act_video_left_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
