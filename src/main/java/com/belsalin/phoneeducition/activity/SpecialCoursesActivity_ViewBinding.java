/*
 * Finds SpecialCoursesActivity's tab strip, draw view, list and refresh layout under a root view
 * and assigns them to the activity. Clicks on the back view are routed to onClickView through a
 * debouncing listener. unbind clears those fields and removes the listener, and it may be called
 * only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.views.IndicatorDrawView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialCoursesActivity_ViewBinding implements Unbinder {
  private SpecialCoursesActivity target;

  /**
   * The back view, kept so unbind can remove its click listener.
   */
  private View view2131231060;

  public SpecialCoursesActivity_ViewBinding(SpecialCoursesActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialCoursesActivity_ViewBinding(final SpecialCoursesActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.act_special_courser_tabview, "field 'mTabLayout'", XTabLayout.class);
    target.mDrawView = Utils.findRequiredViewAsType(source, R.id.act_special_courser_drawView, "field 'mDrawView'", IndicatorDrawView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_special_courser_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_special_courser_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back view is bound only as a click source; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.act_special_courser_back, "method 'onClickView'");
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialCoursesActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mDrawView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view2131231060.setOnClickListener(null);
    view2131231060 = null;
  }
}
