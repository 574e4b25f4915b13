/*
 * Looks up AboutClassDialog's two TextViews and its cancel and submit buttons in the layout and
 * routes both clicks to onViewClicked; unbind reverses this and may run only once.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class AboutClassDialog_ViewBinding implements Unbinder {
  private AboutClassDialog target;

  private View view7f080303;

  private View view7f080305;

  /**
   * The window's decor view is the search root, so setContentView must already have run.
   */
  public AboutClassDialog_ViewBinding(AboutClassDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutClassDialog_ViewBinding(final AboutClassDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.dialog_about_class_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.dialog_about_class_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_about_class_cancel, "method 'onViewClicked'");
    view7f080303 = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_about_class_submit, "method 'onViewClicked'");
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutClassDialog target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // anonymous listeners pointing at the activity.
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
  }
}
