/*
 * Connects MemberBenefitsDialog's annotated fields and its onClick method to the views under a
 * source view, and undoes that in unbind. The constructor looks up each view by id and stores it
 * in the dialog's fields. It also keeps the two clickable views in view7f08032f and view7f080330
 * so that unbind can detach their listeners. The dialog gets this object back from
 * ButterKnife.bind in onCreateDialog and calls unbind in onDestroyView.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class MemberBenefitsDialog_ViewBinding implements Unbinder {
  private MemberBenefitsDialog target;

  private View view7f08032f;

  private View view7f080330;

  public MemberBenefitsDialog_ViewBinding(final MemberBenefitsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source or the view has a different type,
    // so a layout that drops one of these ids fails at bind time.
    target.mDialogtitle = Utils.findRequiredViewAsType(source, R.id.dialog_member_title, "field 'mDialogtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_member_bannefits_close, "field 'mDialogClose' and method 'onClick'");
    target.mDialogClose = Utils.castView(view, R.id.dialog_member_bannefits_close, "field 'mDialogClose'", ImageView.class);
    view7f08032f = view;
    // The debouncing wrapper collapses rapid repeat taps into one, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCouponsPrice = Utils.findRequiredViewAsType(source, R.id.item_coupons_price, "field 'mCouponsPrice'", TextView.class);
    target.mCouponsType = Utils.findRequiredViewAsType(source, R.id.item_coupons_type, "field 'mCouponsType'", TextView.class);
    target.mCouponsName = Utils.findRequiredViewAsType(source, R.id.item_coupons_name, "field 'mCouponsName'", TextView.class);
    target.mMemberBenefitsServiceUser = Utils.findRequiredViewAsType(source, R.id.member_benefits_service_user, "field 'mMemberBenefitsServiceUser'", TextView.class);
    target.mCouponsUsageInstr = Utils.findRequiredViewAsType(source, R.id.item_coupons_description, "field 'mCouponsUsageInstr'", TextView.class);
    target.mCouponsExpirationDate = Utils.findRequiredViewAsType(source, R.id.item_coupons_expiration_date, "field 'mCouponsExpirationDate'", TextView.class);
    target.mMemberBenefitsExplaRights = Utils.findRequiredViewAsType(source, R.id.member_benefits_explanation_rights, "field 'mMemberBenefitsExplaRights'", TextView.class);
    // The use button has no field; it is stored only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.dialog_member_bannefits_use, "method 'onClick'");
    view7f080330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberBenefitsDialog target = this.target;
    // A second unbind throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogtitle = null;
    target.mDialogClose = null;
    target.mCouponsPrice = null;
    target.mCouponsType = null;
    target.mCouponsName = null;
    target.mMemberBenefitsServiceUser = null;
    target.mCouponsUsageInstr = null;
    target.mCouponsExpirationDate = null;
    target.mMemberBenefitsExplaRights = null;

    // Removing the listeners stops later clicks from calling into a dialog whose view fields are
    // now null.
    view7f08032f.setOnClickListener(null);
    view7f08032f = null;
    view7f080330.setOnClickListener(null);
    view7f080330 = null;
  }
}
