/*
 * Connects the order-details screen to its layout. The constructor looks up fourteen views by id
 * and stores them in the activity's fields. It then attaches a debounced click listener to the
 * views with ids act_order_details_pay, act_order_details_back and act_order_details_company_lay,
 * and all three forward to the activity's single onViewClicked handler. Those three views are also
 * kept here so unbind can detach their listeners. unbind may run once after construction; a second
 * call throws.
 */
package com.belsalin.phoneeducition.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view; the next two fields serve
   * the same purpose.
   */
  private View view2131231305;

  private View view2131232242;

  private View view2131230848;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is saved into its own field.
    View view;
    // Each required lookup throws instead of returning null when the id is missing or the view is
    // not of the given class, and the quoted text names the field in the error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_order_details_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_order_details_time, "field 'tvTime'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.act_order_details_company, "field 'tvCompany'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.act_order_details_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_order_details_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.act_order_details_tag, "field 'tvTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.act_order_details_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.act_order_details_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.act_order_details_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.act_order_details_orderPayType, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.act_order_details_orderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.act_order_details_allPrice, "field 'tvAllPrice'", TextView.class);
    target.mPlayOrderLay = Utils.findRequiredView(source, R.id.act_order_details_layout, "field 'mPlayOrderLay'");
    target.mOrderDetailsTypeLay = Utils.findRequiredView(source, R.id.act_order_details_type_lay, "field 'mOrderDetailsTypeLay'");
    view = Utils.findRequiredView(source, R.id.act_order_details_pay, "method 'onViewClicked'");
    view2131231305 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice; the activity tells the three views apart by the View it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_order_details_back, "method 'onViewClicked'");
    view2131232242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_order_details_company_lay, "method 'onViewClicked'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Guards against a second unbind, since this.target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTime = null;
    target.tvCompany = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvPrice = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderPayType = null;
    target.tvOrderPrice = null;
    target.tvAllPrice = null;
    target.mPlayOrderLay = null;
    target.mOrderDetailsTypeLay = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131232242.setOnClickListener(null);
    view2131232242 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
