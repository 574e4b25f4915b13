/*
 * Connects CommissionActivity's price, name and amount views to its fields and sends clicks on the
 * back, withdrawal and submit views to its onViewClicked(View), which switches on the clicked id.
 * Each clickable view is kept in its own field only so that unbind can detach it later. Binding
 * throws if any of these ids is missing from the layout, and unbind throws if it is called a
 * second time.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  private View view7f080084;

  private View view7f080089;

  private View view7f080088;

  /**
   * Roots the lookups at the decor view, so the content view must be set before this constructor
   * runs.
   */
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.act_commission_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_commission_name, "field 'tvName'", TextView.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.act_commission_money, "field 'inputMoney'", EditText.class);
    // These three views have no field in the activity; they are looked up only so a listener can
    // be attached.
    view = Utils.findRequiredView(source, R.id.act_commission_back, "method 'onViewClicked'");
    view7f080084 = view;
    // The debouncing listener ignores a second tap that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_commission_withdrawal, "method 'onViewClicked'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_commission_submit, "method 'onViewClicked'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvName = null;
    target.inputMoney = null;

    // Detaching each listener before nulling its field leaves no view holding a reference to the
    // activity.
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
