/*
 * Binds AboutClassActivity's view pager and routes clicks on the back view and the common-problem
 * view to onViewClicked. unbind detaches those listeners and clears the references, and it can be
 * called only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class AboutClassActivity_ViewBinding implements Unbinder {
  private AboutClassActivity target;

  /**
   * The click targets are kept so unbind can remove their listeners.
   */
  private View view2131230775;

  private View view2131231467;

  public AboutClassActivity_ViewBinding(AboutClassActivity target) {
    // Binds against the window's decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public AboutClassActivity_ViewBinding(final AboutClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_about_class_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_about_class_back, "method 'onViewClicked'");
    view2131230775 = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_prolem, "method 'onViewClicked'");
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutClassActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
  }
}
