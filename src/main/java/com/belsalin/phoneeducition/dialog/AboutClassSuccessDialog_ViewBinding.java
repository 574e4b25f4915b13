/*
 * Attaches the success dialog's confirm button to onViewClicked; unbind detaches it and throws if
 * called a second time.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class AboutClassSuccessDialog_ViewBinding implements Unbinder {
  private AboutClassSuccessDialog target;

  private View view7f080306;

  public AboutClassSuccessDialog_ViewBinding(AboutClassSuccessDialog target) {
    // Searches the dialog window's decor view, so the layout must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AboutClassSuccessDialog_ViewBinding(final AboutClassSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_about_class_success_confirm, "method 'onViewClicked'");
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutClassSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener removes the button's reference back to the dialog before the field is
    // released.
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
  }
}
