/*
 * Connects OrderPayActivity to its layout. The constructor finds three TextViews and four
 * clickable views under the given root, stores the text views in the activity's fields and routes
 * each click to onViewClicked through a debouncing listener. unbind undoes all of this once,
 * clearing the fields and listeners; a second call throws.
 */
package com.belsalin.phoneeducition.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f080183;

  private View view7f080189;

  private View view7f08018a;

  private View view7f080192;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // When no root is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.mPayEndTime = Utils.findRequiredViewAsType(source, R.id.act_order_pay_time, "field 'mPayEndTime'", TextView.class);
    target.mPayPrice = Utils.findRequiredViewAsType(source, R.id.act_order_pay_price, "field 'mPayPrice'", TextView.class);
    target.mShopInfo = Utils.findRequiredViewAsType(source, R.id.act_order_pay_shop_info, "field 'mShopInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_order_pay_back, "method 'onViewClicked'");
    view7f080183 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_order_pay_wechat_type, "method 'onViewClicked'");
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_order_pay_zifubao_type, "method 'onViewClicked'");
    view7f08018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_pay_order_bt, "method 'onViewClicked'");
    view7f080192 = view;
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
    OrderPayActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayEndTime = null;
    target.mPayPrice = null;
    target.mShopInfo = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity.
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
  }
}
