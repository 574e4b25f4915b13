/*
 * Connects GroupbuyPaySuccessActivity to its layout. It binds the three image and name views. The
 * submit and back views each get a debouncing listener that forwards to onClickView. unbind clears
 * the fields, detaches both listeners, and throws if called twice.
 */
package com.belsalin.phoneeducition.activity.groupbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class GroupbuyPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as its repeat guard.
   */
  private GroupbuyPaySuccessActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View view7f0805ee;

  private View view7f080092;

  public GroupbuyPaySuccessActivity_ViewBinding(GroupbuyPaySuccessActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupbuyPaySuccessActivity_ViewBinding(final GroupbuyPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgeShop = Utils.findRequiredViewAsType(source, R.id.item_order_frg_shop, "field 'mImgeShop'", ImageView.class);
    target.mClassCoverImg = Utils.findRequiredViewAsType(source, R.id.item_class_cover, "field 'mClassCoverImg'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.item_order_shop_name, "field 'mShopName'", TextView.class);
    // Submit is looked up for its click only; no field receives it.
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'onClickView'");
    view7f0805ee = view;
    // Debouncing drops rapid repeat taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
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
    GroupbuyPaySuccessActivity target = this.target;
    // Makes a second unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgeShop = null;
    target.mClassCoverImg = null;
    target.mShopName = null;

    // Detaching the listeners removes their reference to the activity.
    view7f0805ee.setOnClickListener(null);
    view7f0805ee = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
  }
}
