/*
 * Connects the activity's annotated fields, and its back-button handler, to views found by id, and
 * undoes this on unbind. The one-argument constructor searches the activity's window decor view.
 * The two-argument constructor does the lookups, so a missing id or a view of the wrong type fails
 * there. unbind clears the fields and the click listener, and works only once.
 */
package com.belsalin.phoneeducition.activity.promoter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromoterPosterShareActivity_ViewBinding implements Unbinder {
  private PromoterPosterShareActivity target;

  /**
   * Keeps the back-button view so that unbind can remove its click listener.
   */
  private View view7f0801a4;

  @UiThread
  public PromoterPosterShareActivity_ViewBinding(PromoterPosterShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterPosterShareActivity_ViewBinding(final PromoterPosterShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSmartRefesh = Utils.findRequiredViewAsType(source, R.id.act_poster_share_smart, "field 'mSmartRefesh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_poster_share_rc, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.frg_poster_share_tabview, "field 'mTabView'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.act_promoter_category_back, "method 'onViewClicked'");
    view7f0801a4 = view;
    // The debouncing listener drops rapid repeat clicks, then forwards an accepted click to the
    // activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterPosterShareActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above catch any later call.
    this.target = null;

    target.mSmartRefesh = null;
    target.mRecyclerView = null;
    target.mTabView = null;

    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
  }
}
