/*
 * Binds SignUpActivity's views for ButterKnife. The avatar ImageView and the name and phone
 * TextViews become activity fields, and the back and submit buttons send clicks to
 * target.onClickView through debouncing listeners. Unbind clears those fields, detaches both
 * listeners and throws if it is run twice.
 */
package com.belsalin.phoneeducition.activity.lectureactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View moClickView;

  private View moClickView2;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The decor view is the search root, so every id below must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.act_sign_up_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.act_sign_up_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.act_sign_up_phone, "field 'mTvPhone'", TextView.class);
    View view;
    // Back and submit get no activity fields; they are kept here only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.act_sign_up_back, "method 'onClickView'");
    moClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_up_push, "method 'onClickView'");
    moClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;

    // Removing the listeners drops the reference to the activity that each view held through them.
    moClickView.setOnClickListener(null);
    moClickView = null;
    moClickView2.setOnClickListener(null);
    moClickView2 = null;
  }
}
