/*
 * Binds ModifyPasswordActivity's phone label, code and password inputs and send-code button by id.
 * It sends taps on the send-code, back and save views to onViewClicked through debouncing
 * listeners. The send-code view is both a field and a click target, found with one lookup. unbind
 * nulls the fields and detaches the three listeners, and it throws if the binding was already
 * cleared.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Holds the send-code view so unbind can remove its listener; the next two fields do the same
   * for back and save.
   */
  private View view7f080153;

  private View view7f080150;

  private View view7f080152;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Looks views up under the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_modify_password_phone, "field 'tvPhone'", TextView.class);
    target.inputVerifyCode = Utils.findRequiredViewAsType(source, R.id.act_modify_password_verifyCode, "field 'inputVerifyCode'", EditText.class);
    // castView below confirms the found view is a TextView before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.act_modify_password_sendVerifyCode, "field 'tvSendVerifyCode' and method 'onViewClicked'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.act_modify_password_sendVerifyCode, "field 'tvSendVerifyCode'", TextView.class);
    view7f080153 = view;
    // Debouncing means a quick double tap on send-code reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputSetPassword = Utils.findRequiredViewAsType(source, R.id.act_modify_password_setPassword, "field 'inputSetPassword'", EditText.class);
    target.inputAgainPassword = Utils.findRequiredViewAsType(source, R.id.act_modify_password_againPassword, "field 'inputAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_modify_password_back, "method 'onViewClicked'");
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_modify_password_save, "method 'onViewClicked'");
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvPhone = null;
    target.inputVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.inputSetPassword = null;
    target.inputAgainPassword = null;

    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
  }
}
