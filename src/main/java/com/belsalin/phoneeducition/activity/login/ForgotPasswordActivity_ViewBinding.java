/*
 * Connects ForgotPasswordActivity's four input fields, the send-code label and five click targets
 * to its layout, and releases them in unbind. Each clickable view gets a debouncing listener that
 * calls onViewClicked, so the activity's switch on view id decides the action. The view references
 * are kept only so unbind can detach those listeners. A second unbind throws.
 */
package com.belsalin.phoneeducition.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ForgotPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listeners from these views.
   */
  private View sendVerifyView;

  private View loginView;

  private View backView;

  private View agreementView;

  private View agreementPrivateView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.act_forgot_phone, "field 'mPhone'", EditText.class);
    target.mVerifCode = Utils.findRequiredViewAsType(source, R.id.act_forgot_verify, "field 'mVerifCode'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.act_forgot_password, "field 'mPassWord'", EditText.class);
    target.mConfirmPassWord = Utils.findRequiredViewAsType(source, R.id.act_forgot_password_once, "field 'mConfirmPassWord'", EditText.class);
    // The send-code view is both assigned to a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.act_forgot_send_verify, "field 'mSendVerify' and method 'onViewClicked'");
    target.mSendVerify = Utils.castView(view, R.id.act_forgot_send_verify, "field 'mSendVerify'", TextView.class);
    sendVerifyView = view;
    // Ignores further clicks until the main thread has handled this one, which prevents duplicate
    // code requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit, back and both agreement links get listeners only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_forgot_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_forgot_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both agreement views route to onViewClicked, which opens WebActivity with type 1 or 2.
    view = Utils.findRequiredView(source, R.id.act_forgot_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_forgot_agreementPrivate, "method 'onViewClicked'");
    agreementPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Rejects a repeat call before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so that they no longer hold views of the old layout.
    target.mPhone = null;
    target.mVerifCode = null;
    target.mPassWord = null;
    target.mConfirmPassWord = null;
    target.mSendVerify = null;

    // Detaching each listener releases its reference to the activity.
    sendVerifyView.setOnClickListener(null);
    sendVerifyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    agreementPrivateView.setOnClickListener(null);
    agreementPrivateView = null;
  }
}
