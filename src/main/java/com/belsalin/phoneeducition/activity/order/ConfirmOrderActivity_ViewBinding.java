/*
 * Connects ConfirmOrderActivity to its layout. The constructor looks up each view id in the source
 * view, checks its type and stores it in the activity's field, and four of the ids also get click
 * listeners that forward to onClickView. The one-argument constructor uses the window's decor view
 * as the source. unbind clears the fields and listeners and drops the activity reference, so it
 * can run only once; a second call throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled. The back and shop-layout views have no activity field at all.
   */
  private View mSubmitOrderView;
  private View mShippingAddressView;
  private View mBackView;
  private View mShopLayView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type, so layout and field declarations must agree.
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
    // submit_order is both a field and a click target, so the view is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'mSubmitOrder' and method 'onClickView'");
    target.mSubmitOrder = Utils.castView(view, R.id.submit_order, "field 'mSubmitOrder'", TextView.class);
    mSubmitOrderView = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap on
    // submit normally reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mConsigneeName = Utils.findRequiredViewAsType(source, R.id.item_address_name, "field 'mConsigneeName'", TextView.class);
    target.mAddressDefault = Utils.findRequiredViewAsType(source, R.id.item_address_default, "field 'mAddressDefault'", TextView.class);
    target.mConsigneePhone = Utils.findRequiredViewAsType(source, R.id.item_address_phone, "field 'mConsigneePhone'", TextView.class);
    target.mAddressContent = Utils.findRequiredViewAsType(source, R.id.item_address_content, "field 'mAddressContent'", TextView.class);
    target.mAddressAdd = Utils.findRequiredViewAsType(source, R.id.item_address_add, "field 'mAddressAdd'", TextView.class);
    // The address layout is stored as a plain View, since it is only shown, hidden and clicked.
    view = Utils.findRequiredView(source, R.id.order_shipping_address, "field 'mAddressView' and method 'onClickView'");
    target.mAddressView = view;
    mShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The postage layout is bound as a field only and gets no listener.
    target.mPostageView = Utils.findRequiredView(source, R.id.order_postage_lay, "field 'mPostageView'");
    // The back button is bound for its click alone; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.act_confirm_order_back, "method 'onClickView'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order_frg_shop_lay, "method 'onClickView'");
    mShopLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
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
    target.mConsigneeName = null;
    target.mAddressDefault = null;
    target.mConsigneePhone = null;
    target.mAddressContent = null;
    target.mAddressAdd = null;
    target.mAddressView = null;
    target.mPostageView = null;

    // Listeners are removed from the saved views so those views stop holding the activity through
    // the anonymous classes.
    mSubmitOrderView.setOnClickListener(null);
    mSubmitOrderView = null;
    mShippingAddressView.setOnClickListener(null);
    mShippingAddressView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mShopLayView.setOnClickListener(null);
    mShopLayView = null;
  }
}
