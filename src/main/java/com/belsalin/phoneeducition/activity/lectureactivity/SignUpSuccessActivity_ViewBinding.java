/*
 * Binds SignUpSuccessActivity's views for ButterKnife. The QR ImageView becomes the activity's
 * mImgQrc field, and the back, details and wallet buttons send clicks to target.onClickView
 * through debouncing listeners. The long-press listener on the QR image is not set here; the
 * activity adds it in initView. Unbind clears the field, detaches the three click listeners and
 * throws if it is run twice.
 */
package com.belsalin.phoneeducition.activity.lectureactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
  private SignUpSuccessActivity target;

  private View moClickView;

  private View moClickView2;

  private View moClickView3;

  @UiThread
  public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpSuccessActivity_ViewBinding(final SignUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    // initView attaches its long-press listener to this field, so the field has to be bound first.
    target.mImgQrc = Utils.findRequiredViewAsType(source, R.id.lecture_activity_sign_qrc_img, "field 'mImgQrc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lecture_act_back, "method 'onClickView'");
    moClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lecture_act_info, "method 'onClickView'");
    moClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The wallet button is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.lecture_activity_sign_view, "method 'onClickView'");
    moClickView3 = view;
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
    SignUpSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled right after this check, so a repeated unbind fails at the check above.
    this.target = null;

    target.mImgQrc = null;

    // Only the click listeners are removed; the long-press listener set by the activity stays on
    // the image view.
    moClickView.setOnClickListener(null);
    moClickView = null;
    moClickView2.setOnClickListener(null);
    moClickView2 = null;
    moClickView3.setOnClickListener(null);
    moClickView3 = null;
  }
}
