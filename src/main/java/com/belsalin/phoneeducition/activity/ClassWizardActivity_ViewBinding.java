/*
 * Attaches click listeners to the back, teacher and time views of ClassWizardActivity, each
 * calling its onViewClicked, which switches on the view id. No activity fields are set. The three
 * views are kept here only so unbind can remove their listeners, and unbind throws once the target
 * has been cleared.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class ClassWizardActivity_ViewBinding implements Unbinder {
  private ClassWizardActivity target;

  private View view1038;

  private View view1039;

  private View view1040;

  /**
   * Looks up views under the decor view, so the content view must already be set.
   */
  public ClassWizardActivity_ViewBinding(ClassWizardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassWizardActivity_ViewBinding(final ClassWizardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.act_wizard_back, "method 'onViewClicked'");
    view1038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_wizard_teacher, "method 'onViewClicked'");
    view1039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_wizard_time, "method 'onViewClicked'");
    view1040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassWizardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view1038.setOnClickListener(null);
    view1038 = null;
    view1039.setOnClickListener(null);
    view1039 = null;
    view1040.setOnClickListener(null);
    view1040 = null;
  }
}
