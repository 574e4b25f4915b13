/*
 * Binds WithdrawalActivity's three text fields and routes clicks on the back and submit views to
 * onViewClicked. The clicked view is passed along so the activity can switch on its id. unbind
 * reverses this once: it nulls the activity fields and removes both listeners.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * The back button, kept so its listener can be removed in unbind.
   */
  private View view2;

  /**
   * The submit button, kept for the same reason.
   */
  private View view3;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture the parameter. They call through it
   * rather than through the field that unbind clears.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.act_withdrawal_money, "field 'tvMoney'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.act_withdrawal_orientation, "field 'tvOrientation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_withdrawal_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_withdrawal_back, "method 'onViewClicked'");
    view2 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the same local variable and follows the same path as the back button, but stores the
    // result in view3.
    view = Utils.findRequiredView(source, R.id.act_withdrawal_submit, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvOrientation = null;
    target.tvName = null;

    // Removing the listeners stops the views from holding the closures that reference the
    // activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
