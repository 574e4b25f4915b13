/*
 * Connects GroupbuyPayStatusActivity to its layout. The constructor looks up every required view
 * under the given root and stores each in its activity field. Both the submit view and the back
 * view get debouncing listeners that call onClickView. unbind clears the fields, detaches the
 * listeners and releases the held views, and throws if it is called again.
 */
package com.belsalin.phoneeducition.activity.groupbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class GroupbuyPayStatusActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there to detect a repeated unbind.
   */
  private GroupbuyPayStatusActivity target;

  /**
   * Held only so unbind can detach the submit listener.
   */
  private View view7f0805ee;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View view7f080092;

  public GroupbuyPayStatusActivity_ViewBinding(GroupbuyPayStatusActivity target) {
    // The window's decor view is the search root, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public GroupbuyPayStatusActivity_ViewBinding(final GroupbuyPayStatusActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the quoted text names the field
    // in that message.
    target.mImgeShop = Utils.findRequiredViewAsType(source, R.id.item_order_frg_shop, "field 'mImgeShop'", ImageView.class);
    target.mClassCoverImg = Utils.findRequiredViewAsType(source, R.id.item_class_cover, "field 'mClassCoverImg'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.item_order_shop_name, "field 'mShopName'", TextView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.item_order_frg_class_name, "field 'mClassName'", TextView.class);
    target.mClassTab = Utils.findRequiredViewAsType(source, R.id.item_order_frg_class_tab, "field 'mClassTab'", TextView.class);
    target.mClassPrice = Utils.findRequiredViewAsType(source, R.id.item_order_frg_class_price, "field 'mClassPrice'", TextView.class);
    target.mPaymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'mPaymentMethod'", TextView.class);
    target.mTotalMerchandise = Utils.findRequiredViewAsType(source, R.id.total_merchandise, "field 'mTotalMerchandise'", TextView.class);
    target.mPaymentRequired = Utils.findRequiredViewAsType(source, R.id.payment_required, "field 'mPaymentRequired'", TextView.class);
    target.mSubmitOrderInfo = Utils.findRequiredViewAsType(source, R.id.submit_order_info, "field 'mSubmitOrderInfo'", TextView.class);
    // One lookup serves both the mSubmitOrder field and the click wiring.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'mSubmitOrder' and method 'onClickView'");
    target.mSubmitOrder = Utils.castView(view, R.id.submit_order, "field 'mSubmitOrder'", TextView.class);
    view7f0805ee = view;
    // Rapid repeat taps are dropped, so one tap sends at most one confirmOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back view gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.act_confirm_order_back, "method 'onClickView'");
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupbuyPayStatusActivity target = this.target;
    // Makes a second unbind fail at once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgeShop = null;
    target.mClassCoverImg = null;
    target.mShopName = null;
    target.mClassName = null;
    target.mClassTab = null;
    target.mClassPrice = null;
    target.mPaymentMethod = null;
    target.mTotalMerchandise = null;
    target.mPaymentRequired = null;
    target.mSubmitOrderInfo = null;
    target.mSubmitOrder = null;

    // Detaching the listeners removes their reference to the activity.
    view7f0805ee.setOnClickListener(null);
    view7f0805ee = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
  }
}
