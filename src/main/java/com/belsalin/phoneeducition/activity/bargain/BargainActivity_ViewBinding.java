/*
 * Binds BargainActivity's tab layout, RecyclerView and refresh layout into its fields, and hooks
 * the back, settings and action buttons to the single onViewClicked, which switches on the clicked
 * view's id. unbind may run once: it nulls the three fields and detaches all three listeners, and
 * a second call throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity.bargain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainActivity_ViewBinding implements Unbinder {
  private BargainActivity target;

  /**
   * view2, view3 and view4 hold the back, settings and action buttons, kept only so their
   * listeners can be detached.
   */
  private View view2;

  private View view3;

  private View view4;

  public BargainActivity_ViewBinding(BargainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainActivity_ViewBinding(final BargainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time rather than on first use.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.act_bargain_tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_bargain_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_bargain_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // All three buttons forward to one handler, and the view passed in identifies which one was
    // clicked.
    view = Utils.findRequiredView(source, R.id.act_bargain_back, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bargain_sett, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bargain_action, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled; that null value is what
    // makes a repeated call throw.
    BargainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Detaching the listeners drops the closures' references to the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
