/*
 * Builds the live tab screen from three parts: a one-image banner, a ViewPager of
 * LiveContentFragment pages with two live items each, and a two-column staggered list of live
 * items with pull-to-refresh and load-more. initLazyView binds the views and sets up all three
 * parts, then asks LivePresenter for list page 1 and for the carousel data. Results come back
 * through the LiveView callbacks getLivingList and getLiving. Those callbacks share page and list
 * with the refresh listeners: refresh resets both, load-more advances page, and an empty later
 * page steps page back. On result code "40011" a callback calls the presenter's refreshToken
 * instead, and refreshToken here repeats the request it names.
 */
package com.belsalin.phoneeducition.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.LiveBottomAdapter;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.LivingBean;
import com.belsalin.phoneeducition.iv.LiveView;
import com.belsalin.phoneeducition.presenter.LivePresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends LazyFragment implements OnBannerListener, ViewPager.OnPageChangeListener, LiveView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.frag_live_banner)
    Banner mBanner;
    @BindView(R.id.frag_live_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.frag_live_radioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.frag_live_radioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.frag_live_radioButton3)
    RadioButton mRadioButton3;
    @BindView(R.id.frag_live_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_live_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frag_live_layout)
    RelativeLayout mLayout;
    @BindView(R.id.frag_live_radioGroup)
    RadioGroup mRadioGroup;

    private List<Integer> drawables;
    /**
     * Carousel pages, rebuilt by getLiving; the same list instance is handed to pagerAdapter, so
     * each change needs notifyDataSetChanged.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Rows gathered across all loaded pages; the same list instance is handed to
     * liveBottomAdapter.
     */
    private List<LivingBean.ListsBean> list;
    private LiveBottomAdapter liveBottomAdapter;

    private LivePresenter presenter;
    /**
     * 1-based number of the last requested list page.
     */
    private int page = 1;

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_live;
    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return true;
    }

    Unbinder unbinder;

    @Override
    protected void initLazyView(View view) {
        // Binding has to come first because the init methods below use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // 轮播图
        initBanner();
        // viewPager
        initViewPager();
        // recyclerView相关
        initRecyclerView();

        // Kept in a field for the callbacks and listeners to reuse. The requests start only after
        // the three parts are set up, because the callbacks write into them.
        presenter = createPresenter();
        presenter.getLivingList(page);
        presenter.getLiving();
    }

    private void initRecyclerView() {
        // recyclerView相关
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ItemDecorationUtils.setItemDecoration(mContext, mRecyclerView, 5, 0, 5, 10);
        list = new ArrayList<>();
        liveBottomAdapter = new LiveBottomAdapter(getContext(), list);
        mRecyclerView.setAdapter(liveBottomAdapter);
        // Turned off so the list does not scroll on its own but moves with the scrolling container
        // around it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    private void initBanner() {
        drawables = new ArrayList<>();
        drawables.add(R.drawable.live_banner);
        // One local image that auto-advances every 3000 ms, with a circle indicator on the right;
        // clicks go to OnBannerClick.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new BannerLoader())
                .setImages(drawables)
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setDelayTime(3000)
                .setOnBannerListener(this)
                .start();
    }

    @OnClick({R.id.frag_live_liveMore, R.id.frag_live_netword_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_live_liveMore:
                break;
            case R.id.frag_live_netword_more:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // There are only three indicator buttons, so pages from index 3 on leave the checked
        // button unchanged.
        switch (position) {
            case 0:
                mRadioButton1.setChecked(true);
                break;
            case 1:
                mRadioButton2.setChecked(true);
                break;
            case 2:
                mRadioButton3.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void refreshToken(int request) {
        // The request ids match those passed to presenter.refreshToken by the callbacks: 1 repeats
        // the list request for the current page, and 2 repeats the carousel request.
        if (request == 1) {
            presenter.getLivingList(page);
        } else if (request == 2) {
            presenter.getLiving();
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
    public void getLivingList(LivingBean livingBean, String resultCode) {
        // On code "40011" this result is dropped and the list request is retried through
        // refreshToken(1). The refresh indicators keep running until that retry returns.
        if (TextUtils.equals("40011", resultCode)) {
            presenter.refreshToken(1);
            return;
        }
        if (livingBean != null) {
            if (livingBean.getLists() != null && livingBean.getLists().size() > 0) {
                // Rows are only appended here; onRefresh clears list before page 1 is fetched
                // again.
                list.addAll(livingBean.getLists());
            }
        }
        // An empty or missing later page undoes the increment from onLoadMore, so the next
        // load-more asks for the same page again. For example, an empty page 3 sets page back to
        // 2, and the next swipe requests 3 again. Page 1 is never decremented.
        if (page > 1 && (livingBean == null || livingBean.getLists() == null || livingBean.getLists().isEmpty())) {
            page--;
        }
        // Both are finished because this callback cannot tell whether a refresh or a load-more
        // started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        liveBottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLiving(LivingBean livingBean, String resultCode) {
        if (TextUtils.equals("40011", resultCode)) {
            presenter.refreshToken(2);
            return;
        }
        // Pages are rebuilt from scratch on every result that is not a "40011" code, including an
        // empty one.
        fragments.clear();
        if (livingBean != null && livingBean.getLists() != null && livingBean.getLists().size() > 0) {
            if (mLayout.getVisibility() == View.GONE) {
                mLayout.setVisibility(View.VISIBLE);
            }
            if (mViewPager.getVisibility() == View.GONE) {
                mViewPager.setVisibility(View.VISIBLE);
            }
            if (mRadioGroup.getVisibility() == View.GONE) {
                mRadioGroup.setVisibility(View.VISIBLE);
            }
            // Items are paired in order onto pages. With an odd count n, the loop makes (n-1)/2
            // full pages and the last item gets a page with only "left": n = 5 gives pages (0,1),
            // (2,3) and (4). With an even count, n = 4 gives (0,1) and (2,3).
            if (livingBean.getLists().size() % 2 == 1) {
                for (int i = 0; i < (livingBean.getLists().size() - 1) / 2; i++) {
                    LiveContentFragment fragment1 = new LiveContentFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("left", livingBean.getLists().get(i * 2));
                    bundle1.putParcelable("right", livingBean.getLists().get(i * 2 + 1));
                    fragment1.setArguments(bundle1);
                    fragments.add(fragment1);
                }
                LiveContentFragment fragment2 = new LiveContentFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("left", livingBean.getLists().get(livingBean.getLists().size() - 1));
                fragment2.setArguments(bundle2);
                fragments.add(fragment2);
            } else {
                for (int i = 0; i < livingBean.getLists().size() / 2; i++) {
                    LiveContentFragment fragment = new LiveContentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("left", livingBean.getLists().get(i * 2));
                    bundle.putParcelable("right", livingBean.getLists().get(i * 2 + 1));
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
        } else {
            // With no items, the carousel area, the pager and the indicator are all hidden.
            if (mLayout.getVisibility() == View.VISIBLE) {
                mLayout.setVisibility(View.GONE);
            }
            if (mViewPager.getVisibility() == View.VISIBLE) {
                mViewPager.setVisibility(View.GONE);
            }
            if (mRadioGroup.getVisibility() == View.VISIBLE) {
                mRadioGroup.setVisibility(View.GONE);
            }
        }
        pagerAdapter.notifyDataSetChanged();
        // One radio button is shown per page for one to three pages; any other page count leaves
        // the buttons' visibility as it was.
        switch (fragments.size()) {
            case 1:
                mRadioButton1.setVisibility(View.VISIBLE);
                mRadioButton2.setVisibility(View.GONE);
                mRadioButton3.setVisibility(View.GONE);
                break;
            case 2:
                mRadioButton1.setVisibility(View.VISIBLE);
                mRadioButton2.setVisibility(View.VISIBLE);
                mRadioButton3.setVisibility(View.GONE);
                break;
            case 3:
                mRadioButton1.setVisibility(View.VISIBLE);
                mRadioButton2.setVisibility(View.VISIBLE);
                mRadioButton3.setVisibility(View.VISIBLE);
                break;
        }
        // Sets the offscreen limit to the page count, so every page stays alive next to the
        // current one and swiping does not recreate its views.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the list and redraws it before the new page 1 arrives, then reloads both the
        // list and the carousel.
        list.clear();
        liveBottomAdapter.notifyDataSetChanged();
        page = 1;
        presenter.getLivingList(page);
        presenter.getLiving();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, and getLivingList steps it back if that page
        // comes back empty.
        presenter.getLivingList(++page);
    }

    private class BannerLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is an Integer drawable id here, since drawables is the only list given to
            // setImages.
            imageView.setImageResource((Integer) path);
        }
    }

}
