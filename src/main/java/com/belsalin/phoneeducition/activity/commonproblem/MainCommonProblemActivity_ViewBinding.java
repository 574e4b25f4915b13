/*
 * Binds MainCommonProblemActivity to its layout in the ButterKnife pattern. It looks up four views
 * into the activity's fields and wires three buttons to onViewClicked through debouncing
 * listeners. Every lookup is required, so a layout missing any of these ids fails at construction.
 * unbind reverses the work and may run only once per binding.
 */
package com.belsalin.phoneeducition.activity.commonproblem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainCommonProblemActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the already-unbound marker.
     */
    private MainCommonProblemActivity target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View viewBack;
    private View viewCustomerService;
    private View viewSearch;

    public MainCommonProblemActivity_ViewBinding(MainCommonProblemActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainCommonProblemActivity_ViewBinding(final MainCommonProblemActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; the matching field keeps a lasting reference.
        View view;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.act_common_problem_recv, "field 'mRecycleView'", RecyclerView.class);
        target.mTvEmptyTips = Utils.findRequiredViewAsType(source, R.id.act_common_problem_tips, "field 'mTvEmptyTips'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_common_problem_smaref, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.act_main_common_labels, "field 'mLabelsView'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.act_common_delails_back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
        // search or service screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_customer_service, "method 'onViewClicked'");
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_common_problem_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainCommonProblemActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view fields so the activity no longer points at views from its torn-down
        // layout.
        target.mRecycleView = null;
        target.mTvEmptyTips = null;
        target.mSmartRefreshLayout = null;
        target.mLabelsView = null;

        // The listeners capture target, so they are removed before the references are dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }

}
