/*
 * Binds TeacherActivity's pager field and sends clicks on the back view to its no-argument
 * onViewClicked, which closes the screen. unbind clears the field and the listener and may run
 * only once; a second call throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  private View view7f080234;

  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_teacher_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_teacher_back, "method 'onViewClicked'");
    view7f080234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, because this screen binds only one click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    // Detaching the listener before dropping the reference stops the back view from calling into
    // the released activity.
    view7f080234.setOnClickListener(null);
    view7f080234 = null;
  }
}
