/*
 * Binds LectureActionActivity's views for ButterKnife. The submit TextView and the
 * NestedScrollView become activity fields, and clicks on submit and back both go to
 * target.onViewClicked through debouncing listeners. The two clicked views are kept here so unbind
 * can remove their listeners; unbind also clears the fields and throws if it is called again.
 */
package com.belsalin.phoneeducition.activity.lectureactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class LectureActionActivity_ViewBinding implements Unbinder {
  private LectureActionActivity target;

  private View moClickView;

  private View moClickView2;

  @UiThread
  public LectureActionActivity_ViewBinding(LectureActionActivity target) {
    // The decor view is the search root, so both ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LectureActionActivity_ViewBinding(final LectureActionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_lecture_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.act_lecture_submit, "field 'tvSubmit'", TextView.class);
    moClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound only as a field; onNewIntent scrolls it to the top for view-only
    // visits.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.act_lecture_layout, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.act_lecture_back, "method 'onViewClicked'");
    moClickView2 = view;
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
    LectureActionActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.mScrollView = null;

    // Removing the listeners drops the reference to the activity that each view held through them.
    moClickView.setOnClickListener(null);
    moClickView = null;
    moClickView2.setOnClickListener(null);
    moClickView2 = null;
  }
}
