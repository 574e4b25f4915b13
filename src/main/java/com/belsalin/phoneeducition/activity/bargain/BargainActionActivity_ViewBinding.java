/*
 * Binds only BargainActionActivity's back button, with no fields, and forwards its clicks to the
 * no-argument onViewClicked. unbind may run once: it clears the target and detaches the listener,
 * and a second call throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity.bargain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class BargainActionActivity_ViewBinding implements Unbinder {
  private BargainActionActivity target;

  private View view2;

  public BargainActionActivity_ViewBinding(BargainActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainActionActivity_ViewBinding(final BargainActionActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.act_bargain_action_back, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BargainActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // No field assignments are cleared here, because the activity has no bound view fields.
    view2.setOnClickListener(null);
    view2 = null;
  }
}
