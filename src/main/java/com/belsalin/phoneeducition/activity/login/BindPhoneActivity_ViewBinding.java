/*
 * Connects BindPhoneActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor finds each view by id and assigns the fields. It gives
 * the four clickable views a debouncing listener that forwards to onViewClicked. unbind clears the
 * same fields and listeners and may run only once.
 */
package com.belsalin.phoneeducition.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private BindPhoneActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View sendVerifyView;

  private View registerView;

  private View verifyLoginView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.act_login_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.act_login_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Drops further clicks until the main thread has handled this one, so a quick double tap does
    // not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.act_password_login_phone, "field 'mPhoneNum'", EditText.class);
    target.mVerifyEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_ed, "field 'mVerifyEdit'", EditText.class);
    // Bound as a plain View with no click handler.
    target.mPasswordLogin = Utils.findRequiredView(source, R.id.act_password_login_lay, "field 'mPasswordLogin'");
    view = Utils.findRequiredView(source, R.id.act_login_send_verify_code, "field 'mSendVerify' and method 'onViewClicked'");
    target.mSendVerify = Utils.castView(view, R.id.act_login_send_verify_code, "field 'mSendVerify'", TextView.class);
    sendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next get a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_login_register_reg, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_verif_login, "method 'onViewClicked'");
    verifyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mPhoneNum = null;
    target.mVerifyEdit = null;
    target.mPasswordLogin = null;
    target.mSendVerify = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
    sendVerifyView.setOnClickListener(null);
    sendVerifyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    verifyLoginView.setOnClickListener(null);
    verifyLoginView = null;
  }
}
