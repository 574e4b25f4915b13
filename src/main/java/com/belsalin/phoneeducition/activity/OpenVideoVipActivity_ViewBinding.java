/*
 * Links OpenVideoVipActivity's three view fields and its back-button click to the layout. The
 * constructor looks up the refresh layout, the list and the pager, then keeps the back view so
 * unbind() can detach its click listener after clearing the fields.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 开通视频VIP
 * 详情
 */
public class OpenVideoVipActivity_ViewBinding implements Unbinder {
    private OpenVideoVipActivity target;

    /**
     * Kept only so unbind() can remove the click listener set on this view.
     */
    private View view7f080258;

    public OpenVideoVipActivity_ViewBinding(OpenVideoVipActivity target) {
        // Searches the whole decor view, so all ids must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public OpenVideoVipActivity_ViewBinding(final OpenVideoVipActivity target, View source) {
        this.target = target;

        View view;
        target.mSmarRefLay = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmarRefLay'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_video_problem_recview, "field 'mRecyclerView'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_open_video_equity_page, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.act_video_left_back, "method 'onClickView'");
        view7f080258 = view;
        // Clicks pass through a debouncing listener, which drops rapid repeats, before reaching
        // onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenVideoVipActivity target = this.target;
        // Guards against unbinding twice; target is nulled first so later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmarRefLay = null;
        target.mRecyclerView = null;
        target.mViewPager = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        view7f080258.setOnClickListener(null);
        view7f080258 = null;
    }
}
