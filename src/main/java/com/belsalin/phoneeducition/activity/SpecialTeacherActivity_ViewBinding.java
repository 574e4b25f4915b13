/*
 * Fills SpecialTeacherActivity's tab row and pager fields from the layout, and routes clicks on
 * the back view to onViewClicked through a debouncing listener. Both field lookups are required
 * lookups, so the fields are set when the constructor returns. unbind nulls the fields again and
 * drops the listener, and it throws if called a second time.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;

/**
 * Binds the tab row and pager of SpecialTeacherActivity and sends the back click to
 * onViewClicked.
 */
public class SpecialTeacherActivity_ViewBinding implements Unbinder {
  private SpecialTeacherActivity target;

  private View view7f080240;

  @UiThread
  public SpecialTeacherActivity_ViewBinding(SpecialTeacherActivity target) {
    // Without an explicit root view, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTeacherActivity_ViewBinding(final SpecialTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts the found view to the given class, here XTabLayout and then
    // ViewPager.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.act_special_teacher_tabview, "field 'mTabLayout'", XTabLayout.class);
    target.mFrgVP = Utils.findRequiredViewAsType(source, R.id.act_special_teacher_viewpage, "field 'mFrgVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_special_teacher_back, "method 'onViewClicked'");
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mFrgVP = null;

    view7f080240.setOnClickListener(null);
    view7f080240 = null;
  }
}
