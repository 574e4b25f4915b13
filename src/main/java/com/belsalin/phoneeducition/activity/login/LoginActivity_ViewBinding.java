/*
 * Wires LoginActivity's views to the layout. The constructor finds each required view by id and
 * stores it in the activity's field. For every clickable view it also adds a click listener that
 * calls onViewClicked. Ten clickable views are tracked here so that unbind can remove their
 * listeners and clear the activity's fields. Unbind can run only once.
 */
package com.belsalin.phoneeducition.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

/**
 * Implements Unbinder so the owner can release the views and listeners when they are no longer
 * used.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * These ten view references exist only so that unbind can detach the listeners; three of them
   * have no matching field on the activity.
   */
  private View mBackView;

  private View mLoginButtonView;

  private View mVerifLogTvView;

  private View mForgetPasswordView;

  private View mProtocolView;

  private View mPrivacyView;

  private View mSendVerifyView;

  private View mWeixinView;

  private View mRegisterView;

  private View mVerifLoginButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.act_login_back, "field 'mBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a layout change of type shows up
    // when binding.
    target.mBack = Utils.castView(view, R.id.act_login_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener filters out rapid repeated clicks before it calls onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are never clicked are looked up and cast in one call, and no listener or
    // reference is kept for them.
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.act_password_login_phone, "field 'mPhoneNum'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'mPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_password_login, "field 'mBtLogin' and method 'onViewClicked'");
    target.mBtLogin = Utils.castView(view, R.id.act_password_login, "field 'mBtLogin'", Button.class);
    mLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerifyEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_ed, "field 'mVerifyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_verif_login_tv, "field 'mVerifLog' and method 'onViewClicked'");
    target.mVerifLog = Utils.castView(view, R.id.act_verif_login_tv, "field 'mVerifLog'", TextView.class);
    mVerifLogTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_forget_password_tv, "field 'mForgetPasswordTv' and method 'onViewClicked'");
    target.mForgetPasswordTv = Utils.castView(view, R.id.act_forget_password_tv, "field 'mForgetPasswordTv'", TextView.class);
    mForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_protocol_tv, "field 'mProtocolTv' and method 'onViewClicked'");
    target.mProtocolTv = Utils.castView(view, R.id.act_login_protocol_tv, "field 'mProtocolTv'", TextView.class);
    mProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_privacy, "field 'mPrivacy' and method 'onViewClicked'");
    target.mPrivacy = Utils.castView(view, R.id.act_login_privacy, "field 'mPrivacy'", TextView.class);
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordLogin = Utils.findRequiredViewAsType(source, R.id.act_password_login_lay, "field 'mPasswordLogin'", RelativeLayout.class);
    // mVerifLogin is declared as a plain View, so it is bound without a cast and only its
    // visibility is changed.
    target.mVerifLogin = Utils.findRequiredView(source, R.id.act_verif_lay, "field 'mVerifLogin'");
    view = Utils.findRequiredView(source, R.id.act_login_send_verify_code, "field 'mSendVerify' and method 'onViewClicked'");
    target.mSendVerify = Utils.castView(view, R.id.act_login_send_verify_code, "field 'mSendVerify'", TextView.class);
    mSendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat, register and code-login buttons have no field on the activity, so only their
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.act_login_weixin, "method 'onViewClicked'");
    mWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_register_reg, "method 'onViewClicked'");
    mRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_verif_login, "method 'onViewClicked'");
    mVerifLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any unbind call after this one sees null and fails at the
    // check above.
    this.target = null;

    // Clearing the activity's fields lets the views be collected while the activity object is
    // still referenced.
    target.mBack = null;
    target.mPhoneNum = null;
    target.mPassWord = null;
    target.mBtLogin = null;
    target.mVerifyEdit = null;
    target.mVerifLog = null;
    target.mForgetPasswordTv = null;
    target.mProtocolTv = null;
    target.mPrivacy = null;
    target.mPasswordLogin = null;
    target.mVerifLogin = null;
    target.mSendVerify = null;

    // Each listener holds a reference to the activity, so it is removed before the view reference
    // is dropped.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mLoginButtonView.setOnClickListener(null);
    mLoginButtonView = null;
    mVerifLogTvView.setOnClickListener(null);
    mVerifLogTvView = null;
    mForgetPasswordView.setOnClickListener(null);
    mForgetPasswordView = null;
    mProtocolView.setOnClickListener(null);
    mProtocolView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mSendVerifyView.setOnClickListener(null);
    mSendVerifyView = null;
    mWeixinView.setOnClickListener(null);
    mWeixinView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mVerifLoginButtonView.setOnClickListener(null);
    mVerifLoginButtonView = null;
  }
}
