/*
 * Attaches UseCouponsActivity's four view fields to its layout and routes clicks on the back view
 * to onViewClicked(View), which closes the screen. The back view is kept here so unbind can remove
 * its listener. unbind clears the fields and the listener once, and throws if it is called again.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UseCouponsActivity_ViewBinding implements Unbinder {
  private UseCouponsActivity target;

  private View view7f080238;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public UseCouponsActivity_ViewBinding(UseCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseCouponsActivity_ViewBinding(final UseCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_use_coupons_name, "field 'tvName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.act_use_coupons_qrCode, "field 'ivQrCode'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.act_use_coupons_money, "field 'tvMoney'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.act_use_coupons_avatar, "field 'ivAvatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.act_use_coupons_back, "method 'onViewClicked'");
    view7f080238 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap closes
    // the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UseCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivQrCode = null;
    target.tvMoney = null;
    target.ivAvatar = null;

    // Removing the listener first stops the back view from reaching the released activity.
    view7f080238.setOnClickListener(null);
    view7f080238 = null;
  }
}
