/*
 * initLazyView reads the category id, sets up the banner, two horizontal lists and a two-column
 * grid, and then loadAll sends four independent requests. Each reply arrives through its own
 * callback. Code 40011 sends presenter.refreshToken with 1 to 4, and refreshToken maps that number
 * back to the same request. famousList and latestList are replaced whole on each reply, while
 * allStarList follows page. Only the all-star reply stops the refresh and load-more spinners.
 */
package com.belsalin.phoneeducition.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.speacilteacher.AllStarTeacherAdapter;
import com.belsalin.phoneeducition.adapter.speacilteacher.FamousTeacherAdapter;
import com.belsalin.phoneeducition.adapter.speacilteacher.LatestTeacherAdapter;
import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.SpecialTeacherBean;
import com.belsalin.phoneeducition.iv.SpecialTeacherView;
import com.belsalin.phoneeducition.presenter.SpecialTeacherPresenter;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师专区的一个分类页（参数 "class_sort"）：banner、名师推荐、最新入驻和分页的全明星。
 * Pull-down reloads everything, pull-up asks for the next all-star page.
 */
public class SpecialTeacherFragment extends LazyFragment implements SpecialTeacherView, OnRefreshListener, OnLoadMoreListener {
    // famous-teachers types the server answers
    private static final String TYPE_FAMOUS = "famous-teachers-list";
    /**
     * Each type string goes to the presenter with its request, and refreshToken reuses the same
     * constants, so a retry asks for the same data.
     */
    private static final String TYPE_LATEST = "latest-list";
    private static final String TYPE_ALL_STAR = "all-star";
    private static final String TYPE_BANNER = "banner";

    private SpecialTeacherPresenter presenter;
    private SmartRefreshLayout mRefreshLayout;
    private Banner mBanner;
    /**
     * 0 when the argument is missing or its id is not an integer. It is still sent with the three
     * teacher requests.
     */
    private int catId;
    /**
     * The current all-star page, starting at 1. Only the all-star request and its reply read it.
     */
    private int page = 1;

    /**
     * These lists are cleared and refilled in place, never reassigned, before each
     * notifyDataSetChanged.
     */
    private List<SpecialTeacherBean.TeacherItemBean> famousList = new ArrayList<>();
    private List<SpecialTeacherBean.TeacherItemBean> latestList = new ArrayList<>();
    private List<SpecialTeacherBean.TeacherItemBean> allStarList = new ArrayList<>();
    private List<BannerBean.ResultBean> bannerList = new ArrayList<>();
    private FamousTeacherAdapter famousAdapter;
    private LatestTeacherAdapter latestAdapter;
    private AllStarTeacherAdapter allStarAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_special_teacher;
    }

    @Override
    protected SpecialTeacherPresenter createPresenter() {
        return new SpecialTeacherPresenter(this);
    }

    @Override
    protected void initLazyView(View view) {
        // LazyFragment extends the raw BaseFragment, so findViewById returns View here.
        Bundle arguments = getArguments();
        ShopTopClassBean.ResultBean classSort = arguments == null ? null
                : (ShopTopClassBean.ResultBean) arguments.getParcelable("class_sort");
        // For example, an id of "12" gives 12, while "abc" or null makes parseInt throw
        // NumberFormatException, and toInt returns 0.
        catId = classSort == null ? 0 : toInt(classSort.getId());

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.frag_special_teacher_refreshLayout);
        mBanner = (Banner) findViewById(R.id.frag_special_teacher_banner);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        RecyclerView famousView = (RecyclerView) findViewById(R.id.frag_special_teacher_famous);
        famousView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        famousAdapter = new FamousTeacherAdapter(mContext, famousList);
        famousView.setAdapter(famousAdapter);

        RecyclerView latestView = (RecyclerView) findViewById(R.id.frag_special_teacher_latest);
        latestView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        latestAdapter = new LatestTeacherAdapter(mContext, latestList);
        latestView.setAdapter(latestAdapter);

        RecyclerView allStarView = (RecyclerView) findViewById(R.id.frag_special_teacher_allStar);
        allStarView.setLayoutManager(new GridLayoutManager(mContext, 2));
        allStarView.setNestedScrollingEnabled(false);
        allStarAdapter = new AllStarTeacherAdapter(mContext, allStarList);
        allStarView.setAdapter(allStarAdapter);

        // BaseFragment already made and attached it in onCreateView.
        presenter = (SpecialTeacherPresenter) mPresenter;
        // Runs last, because it needs presenter set and the adapters in place for the replies.
        loadAll();
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {
        // presenter is set only in initLazyView, so the check covers a destroy that happens before
        // that ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void loadAll() {
        // Reset before the all-star request, so its reply treats the data as page 1 and replaces
        // the grid.
        page = 1;
        presenter.getBanner(TYPE_BANNER);
        presenter.famousTeachersList(catId, TYPE_FAMOUS);
        presenter.latestList(catId, TYPE_LATEST);
        presenter.allStar(catId, page, TYPE_ALL_STAR);
    }

    private static int toInt(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadAll();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request. If page 3 comes back empty, allStar rolls it back to
        // 2, and the next pull-up asks for 3 again.
        page++;
        presenter.allStar(catId, page, TYPE_ALL_STAR);
    }

    @Override
    public void getBanner(BannerBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(1);
            return;
        }
        // Cleared first, so a null reply or null result hides the banner instead of keeping stale
        // images.
        bannerList.clear();
        if (bean != null && bean.getResult() != null) {
            bannerList.addAll(bean.getResult());
        }
        mBanner.setVisibility(bannerList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!bannerList.isEmpty()) {
            // Every non-empty reply, including each pull-down refresh, sets the images again and
            // restarts autoplay with a 3000 ms delay.
            mBanner.setImageLoader(new BannerLoader())
                    .setImages(bannerList)
                    .isAutoPlay(true)
                    .setDelayTime(3000)
                    .start();
        }
    }

    @Override
    public void famousTeachersList(BaseModel<SpecialTeacherBean> model) {
        // This callback gets the whole BaseModel instead of a bean and a code, so code and data
        // are read from its fields.
        if (TextUtils.equals("40011", model.code)) {
            presenter.refreshToken(2);
            return;
        }
        fill(famousList, model.data);
        famousAdapter.notifyDataSetChanged();
    }

    @Override
    public void latestList(SpecialTeacherBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(3);
            return;
        }
        fill(latestList, bean);
        latestAdapter.notifyDataSetChanged();
    }

    @Override
    public void allStar(SpecialTeacherBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            presenter.refreshToken(4);
            return;
        }
        // On a 40011 reply the method returns above without clearing, so the old grid stays and
        // the spinners keep running until the retry answers.
        if (page == 1) {
            allStarList.clear();
        }
        if (bean != null && bean.getItems() != null) {
            allStarList.addAll(bean.getItems());
        }
        // Only pages after the first roll back, so page never drops below 1. A page that returns
        // items keeps its number.
        if (page > 1 && (bean == null || bean.getItems() == null || bean.getItems().isEmpty())) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        allStarAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list's contents. A null bean or null items leaves the list empty.
     */
    private static void fill(List<SpecialTeacherBean.TeacherItemBean> list, SpecialTeacherBean bean) {
        list.clear();
        if (bean != null && bean.getItems() != null) {
            list.addAll(bean.getItems());
        }
    }

    /**
     * Nothing here requests top classes, so this callback has nothing to do.
     */
    @Override
    public void getTopClass(ShopTopClassBean shopTopClassBean, String code) {

    }

    @Override
    public void refreshToken(int type) {
        switch (type) {
            case 1:
                presenter.getBanner(TYPE_BANNER);
                break;
            case 2:
                presenter.famousTeachersList(catId, TYPE_FAMOUS);
                break;
            case 3:
                presenter.latestList(catId, TYPE_LATEST);
                break;
            case 4:
                // The retry reuses the current page, so a load-more interrupted by a token refresh
                // asks for the same page.
                presenter.allStar(catId, page, TYPE_ALL_STAR);
                break;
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

    /**
     * Static, so it holds no reference to the fragment. Each path it receives is one
     * BannerBean.ResultBean from bannerList.
     */
    private static class BannerLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because setImages is only ever given bannerList. The cover value goes
            // through NetUtils.getImgUrl before Glide loads it.
            Glide.with(context).load(NetUtils.getImgUrl(((BannerBean.ResultBean) path).getCover())).into(imageView);
        }
    }
}
