/*
 * Shows a banner, an indicator view and a two-column staggered grid of JSON items. It builds its
 * views when the lazy base class calls initLazyView and releases the Butter Knife binding in
 * onDestroyView. The adapter is built around mFamousList, so items reach the grid through that
 * list.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.SpecialCoursesAdapter;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.belsalin.phoneeducition.views.IndicatorDrawView;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class SpecialCoursesFragment extends LazyFragment {
    @BindView(R.id.frg_spacial_courses_banner)
    Banner mBanner;
    @BindView(R.id.frg_courses_recyclerview)
    RecyclerView mFamousRecyclerView;
    /**
     * List handed to the adapter; it starts empty and nothing in this class adds to it.
     */
    private List<JsonObject> mFamousList = new ArrayList<>();
    private SpecialCoursesAdapter mFamousAdapter;
    @BindView(R.id.luckdrawview)
    IndicatorDrawView mIndicatorDrawView;
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_special_courses;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected boolean isWaitForViewLoaded() {
        return false;
    }

    @Override
    protected void initLazyView(View rootView) {
        // Binding must come first because the lines below use the bound fields; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mFamousAdapter = new SpecialCoursesAdapter(getContext(), mFamousList);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mFamousRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mFamousRecyclerView.setAdapter(mFamousAdapter);
        // Adds item spacing through the helper with the value 10, in whatever unit
        // ItemDecorationUtils uses.
        ItemDecorationUtils.setItemDecoration(getContext(), mFamousRecyclerView, 10);
        // Starts the indicator's loop only after its view has been bound above.
        mIndicatorDrawView.startLoop();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if initLazyView never ran, so the check avoids a
        // NullPointerException in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
