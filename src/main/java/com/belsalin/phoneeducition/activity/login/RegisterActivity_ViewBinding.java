/*
 * Connects RegisterActivity to its layout: it finds each annotated view by id, stores it in the
 * matching activity field, and sends clicks on six controls to onViewClicked. The first
 * constructor binds against the window's decor view, so setContentView must already have run.
 * unbind reverses the work: it clears the fields and detaches the click listeners, and it may be
 * called only once.
 */
package com.belsalin.phoneeducition.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener later.
   */
  private View viewSendVerify;

  private View viewAgreement;

  private View viewAgreementPrivate;

  private View viewRegisterReg;

  private View viewNext;

  private View viewBack;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // the wrong type, and the quoted text names the field in that error.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.act_register_nickname, "field 'mNickName'", EditText.class);
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.act_register_baby_name, "field 'mBabyName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.act_register_phone, "field 'mPhone'", EditText.class);
    target.mVerifCode = Utils.findRequiredViewAsType(source, R.id.act_register_verify_edit, "field 'mVerifCode'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.act_register_password, "field 'mPassWord'", EditText.class);
    target.mConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.act_register_confirm_password, "field 'mConfirmPassWord'", EditText.class);
    // act_register_verify is both the tvSendVerify field and a click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.act_register_verify, "field 'tvSendVerify' and method 'onViewClicked'");
    target.tvSendVerify = Utils.castView(view, R.id.act_register_verify, "field 'tvSendVerify'", TextView.class);
    viewSendVerify = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after the previous one. Every
    // listener here calls the same onViewClicked, which tells the controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_agreementPrivate, "method 'onViewClicked'");
    viewAgreementPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_register_reg, "method 'onViewClicked'");
    viewRegisterReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call fails instead of working on views that were
    // released.
    this.target = null;

    target.mNickName = null;
    target.mBabyName = null;
    target.mPhone = null;
    target.mVerifCode = null;
    target.mPassWord = null;
    target.mConfirmPassWord = null;
    target.tvSendVerify = null;

    // The anonymous listeners hold the activity, so removing them lets each view drop its
    // reference to the activity.
    viewSendVerify.setOnClickListener(null);
    viewSendVerify = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewAgreementPrivate.setOnClickListener(null);
    viewAgreementPrivate = null;
    viewRegisterReg.setOnClickListener(null);
    viewRegisterReg = null;
  }
}
