/*
 * Attaches CouponsActivity's tab layout and view pager to its fields and forwards clicks on the
 * back view to onViewClicked(), which takes no argument. unbind clears the two fields and detaches
 * the listener, and it throws if the bindings were already cleared.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  private View view7f080094;

  /**
   * Uses the window's decor view as the root, so the layout must already be inflated.
   */
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.act_coupons_tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_coupons_viewPager, "field 'mViewPager'", ViewPager.class);
    // Kept in a field only so that unbind can remove its listener; a missing id makes this lookup
    // throw.
    view = Utils.findRequiredView(source, R.id.act_coupons_back, "method 'onViewClicked'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
