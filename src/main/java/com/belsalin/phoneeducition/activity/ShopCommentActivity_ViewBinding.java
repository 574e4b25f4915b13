/*
 * Binds ShopCommentActivity's views by id with ButterKnife helpers and sends clicks from the five
 * score tabs and the back button to onViewClicked. The two-argument constructor looks up each
 * required view in source and assigns the activity's fields. It also keeps the clickable views so
 * unbind can detach their listeners. unbind clears both the activity's fields and those kept
 * references, and may be called only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCommentActivity_ViewBinding implements Unbinder {
    private ShopCommentActivity target;

    /**
     * These references exist so unbind can remove the listeners. The back button has no activity
     * field, so its entry here is the only place it is held.
     */
    private View view7f0801ea;
    private View view7f0801ef;
    private View view7f0801eb;
    private View view7f0801e9;
    private View view7f0801e7;
    private View view7f0801e6;

    public ShopCommentActivity_ViewBinding(ShopCommentActivity target) {
        // Uses the window's decor view as the search root, so it only works after the activity's
        // content view has been set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ShopCommentActivity_ViewBinding(final ShopCommentActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field in the message, if the id is absent from source or the view is
        // not a TextView.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_shop_comment_num, "field 'tvNum'", TextView.class);
        // One lookup serves both the field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.act_shop_comment_good, "field 'tvGood' and method 'onViewClicked'");
        target.tvGood = Utils.castView(view, R.id.act_shop_comment_good, "field 'tvGood'", TextView.class);
        view7f0801ea = view;
        // The debouncing listener ignores a further click that arrives before the previous one has
        // been handled, so rapid taps do not send repeated requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_shop_comment_satisfied, "field 'tvSatisfied' and method 'onViewClicked'");
        target.tvSatisfied = Utils.castView(view, R.id.act_shop_comment_satisfied, "field 'tvSatisfied'", TextView.class);
        view7f0801ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_shop_comment_middle, "field 'tvMiddle' and method 'onViewClicked'");
        target.tvMiddle = Utils.castView(view, R.id.act_shop_comment_middle, "field 'tvMiddle'", TextView.class);
        view7f0801eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_shop_comment_general, "field 'tvGeneral' and method 'onViewClicked'");
        target.tvGeneral = Utils.castView(view, R.id.act_shop_comment_general, "field 'tvGeneral'", TextView.class);
        view7f0801e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_shop_comment_bad, "field 'tvBad' and method 'onViewClicked'");
        target.tvBad = Utils.castView(view, R.id.act_shop_comment_bad, "field 'tvBad'", TextView.class);
        view7f0801e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_shop_comment_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_shop_comment_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back button is bound only for its click and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.act_shop_comment_back, "method 'onViewClicked'");
        view7f0801e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopCommentActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the cleanup makes any later unbind fail at the check above.
        this.target = null;

        target.tvNum = null;
        target.tvGood = null;
        target.tvSatisfied = null;
        target.tvMiddle = null;
        target.tvGeneral = null;
        target.tvBad = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners stops these views from holding listeners that reference the
        // activity.
        view7f0801ea.setOnClickListener(null);
        view7f0801ea = null;
        view7f0801ef.setOnClickListener(null);
        view7f0801ef = null;
        view7f0801eb.setOnClickListener(null);
        view7f0801eb = null;
        view7f0801e9.setOnClickListener(null);
        view7f0801e9 = null;
        view7f0801e7.setOnClickListener(null);
        view7f0801e7 = null;
        view7f0801e6.setOnClickListener(null);
        view7f0801e6 = null;
    }
}
