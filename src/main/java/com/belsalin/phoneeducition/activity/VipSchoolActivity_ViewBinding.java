/*
 * Fills VipSchoolActivity's tab layout and pager fields with views found under a source view. It
 * also routes clicks on the back view to onViewClicked through a debouncing listener. unbind
 * clears the fields and detaches the listener, and it may be called only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;

public class VipSchoolActivity_ViewBinding implements Unbinder {
  private VipSchoolActivity target;

  private View view7f080266;

  public VipSchoolActivity_ViewBinding(VipSchoolActivity target) {
    // The window's decor view is the default source, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipSchoolActivity_ViewBinding(final VipSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.act_vip_school_tablayout, "field 'mTablayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_vip_school_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_vip_school_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener later.
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipSchoolActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;

    view7f080266.setOnClickListener(null);
    view7f080266 = null;
  }
}
