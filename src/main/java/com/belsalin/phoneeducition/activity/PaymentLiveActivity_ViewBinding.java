/*
 * Connects PaymentLiveActivity to its layout. The constructor looks up the price TextView and the
 * back and submit buttons under the source view, failing if any is missing, and routes both clicks
 * to onViewClicked. unbind undoes this once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class PaymentLiveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PaymentLiveActivity target;

  private View view7f080194;

  private View view7f080197;

  public PaymentLiveActivity_ViewBinding(PaymentLiveActivity target) {
    // Searches the window's decor view, so the ids must be in the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentLiveActivity_ViewBinding(final PaymentLiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.act_payment_live_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_payment_live_back, "method 'onViewClicked'");
    view7f080194 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_payment_live_submit, "method 'onViewClicked'");
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentLiveActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;

    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
  }
}
