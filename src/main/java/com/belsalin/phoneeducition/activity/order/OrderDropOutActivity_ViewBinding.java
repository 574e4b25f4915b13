/*
 * Connects the drop-out screen to its layout. The constructor fills twenty-two view fields of
 * OrderDropOutActivity by id. It also gives three views a debounced click listener that calls the
 * activity's onClick, which switches on the view id. Two of those three clickable views are stored
 * in activity fields as well, because the activity both listens to them and changes them. unbind
 * clears every field it set and detaches the three listeners; a second call throws.
 */
package com.belsalin.phoneeducition.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class OrderDropOutActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls this field, which is how a repeated unbind is detected.
   */
  private OrderDropOutActivity target;

  /**
   * Kept only for unbind to detach its listener; the next two fields serve the same purpose.
   */
  private View view2131231355;

  private View view2131232243;

  private View view2131232139;

  /**
   * Uses the window's decor view, so setContentView must already have run or the required lookups
   * throw.
   */
  public OrderDropOutActivity_ViewBinding(OrderDropOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDropOutActivity_ViewBinding(final OrderDropOutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws instead of returning null when the id is missing or the type
    // does not match, and the quoted text names the field in the message.
    target.mItemOrderFrgShop = Utils.findRequiredViewAsType(source, R.id.item_order_frg_shop, "field 'mItemOrderFrgShop'", ImageView.class);
    target.mItemOrderFrgOrgName = Utils.findRequiredViewAsType(source, R.id.item_order_frg_org_name, "field 'mItemOrderFrgOrgName'", TextView.class);
    target.mItemClassCover = Utils.findRequiredViewAsType(source, R.id.item_class_cover, "field 'mItemClassCover'", ImageView.class);
    target.mItemOrderFrgClassName = Utils.findRequiredViewAsType(source, R.id.item_order_frg_class_name, "field 'mItemOrderFrgClassName'", TextView.class);
    target.mItemOrderFrgId = Utils.findRequiredViewAsType(source, R.id.item_order_frg_id, "field 'mItemOrderFrgId'", TextView.class);
    target.mItemOrderFrgPrice = Utils.findRequiredViewAsType(source, R.id.item_order_frg_price, "field 'mItemOrderFrgPrice'", TextView.class);
    target.mFeeInfor = Utils.findRequiredViewAsType(source, R.id.fee_infor, "field 'mFeeInfor'", TextView.class);
    target.mItemOrderDropPrice = Utils.findRequiredViewAsType(source, R.id.item_order_drop_price, "field 'mItemOrderDropPrice'", TextView.class);
    target.mTvTotalClass = Utils.findRequiredViewAsType(source, R.id.tv_total_class, "field 'mTvTotalClass'", TextView.class);
    target.mTvAlreadyClass = Utils.findRequiredViewAsType(source, R.id.tv_already_class, "field 'mTvAlreadyClass'", TextView.class);
    target.mTvRemainingClass = Utils.findRequiredViewAsType(source, R.id.tv_remaining_class, "field 'mTvRemainingClass'", TextView.class);
    // Looked up once and then cast, so the same view is both the mSelectDropOutSubmit field and
    // the listener target; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.select_drop_out_submit, "field 'mSelectDropOutSubmit' and method 'onClick'");
    target.mSelectDropOutSubmit = Utils.castView(view, R.id.select_drop_out_submit, "field 'mSelectDropOutSubmit'", TextView.class);
    view2131231355 = view;
    // Debouncing keeps a fast double tap on submit from sending two drop-out requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectDropOutReasonTv = Utils.findRequiredViewAsType(source, R.id.select_drop_out_reason_tv, "field 'mSelectDropOutReasonTv'", TextView.class);
    target.mDropOutSubmit = Utils.findRequiredView(source, R.id.drop_out_submit, "field 'mDropOutSubmit'");
    target.mDropOutReasonImg = Utils.findRequiredViewAsType(source, R.id.select_drop_out_reason_img, "field 'mDropOutReasonImg'", ImageView.class);
    target.mPayMentOrder = Utils.findRequiredView(source, R.id.act_payment_order, "field 'mPayMentOrder'");
    target.mOrderPayTip = Utils.findRequiredViewAsType(source, R.id.act_order_pay_tip, "field 'mOrderPayTip'", TextView.class);
    target.mOrderPayTime = Utils.findRequiredViewAsType(source, R.id.act_order_pay_time, "field 'mOrderPayTime'", TextView.class);
    target.mShopLay = Utils.findRequiredView(source, R.id.item_order_frg_shop_lay, "field 'mShopLay'");
    target.mClassInfo = Utils.findRequiredView(source, R.id.item_drop_out_class_info, "field 'mClassInfo'");
    target.mDropOutPriceLay = Utils.findRequiredView(source, R.id.item_drop_out_price_info, "field 'mDropOutPriceLay'");
    // Stored as a plain View because the activity only toggles its visibility.
    view = Utils.findRequiredView(source, R.id.select_drop_out_reason, "field 'mDropOutReason' and method 'onClick'");
    target.mDropOutReason = view;
    view2131232243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.act_order_back, "method 'onClick'");
    view2131232139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDropOutActivity target = this.target;
    // A second call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemOrderFrgShop = null;
    target.mItemOrderFrgOrgName = null;
    target.mItemClassCover = null;
    target.mItemOrderFrgClassName = null;
    target.mItemOrderFrgId = null;
    target.mItemOrderFrgPrice = null;
    target.mFeeInfor = null;
    target.mItemOrderDropPrice = null;
    target.mTvTotalClass = null;
    target.mTvAlreadyClass = null;
    target.mTvRemainingClass = null;
    target.mSelectDropOutSubmit = null;
    target.mSelectDropOutReasonTv = null;
    target.mDropOutSubmit = null;
    target.mDropOutReasonImg = null;
    target.mPayMentOrder = null;
    target.mOrderPayTip = null;
    target.mOrderPayTime = null;
    target.mShopLay = null;
    target.mClassInfo = null;
    target.mDropOutPriceLay = null;
    target.mDropOutReason = null;

    // Detaching the listeners removes the anonymous listeners' references to the activity held by
    // these views.
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131232243.setOnClickListener(null);
    view2131232243 = null;
    view2131232139.setOnClickListener(null);
    view2131232139 = null;
  }
}
