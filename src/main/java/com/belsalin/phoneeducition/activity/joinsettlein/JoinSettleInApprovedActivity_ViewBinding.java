/*
 * Binds JoinSettleInApprovedActivity's views. The image and the two text views are only found and
 * cast. The callback TextView is stored in mCallBack and also gets a click listener. The back view
 * only gets a listener. unbind clears the four fields and both listeners and throws if called
 * twice.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class JoinSettleInApprovedActivity_ViewBinding implements Unbinder {
  private JoinSettleInApprovedActivity target;

  /**
   * These two views are kept only so unbind can detach their listeners.
   */
  private View view7f0800d3;

  private View view7f0800d1;

  public JoinSettleInApprovedActivity_ViewBinding(JoinSettleInApprovedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinSettleInApprovedActivity_ViewBinding(final JoinSettleInApprovedActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.act_join_approved_img, "field 'mImgTop'", ImageView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.act_join_approved_content, "field 'mContentTV'", TextView.class);
    target.mTipsTV = Utils.findRequiredViewAsType(source, R.id.act_join_approved_tips, "field 'mTipsTV'", TextView.class);
    // The callback view is looked up once, then used both for the mCallBack field and for the
    // click handler.
    view = Utils.findRequiredView(source, R.id.act_join_approved_callback, "field 'mCallBack' and method 'onClickView'");
    target.mCallBack = Utils.castView(view, R.id.act_join_approved_callback, "field 'mCallBack'", TextView.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back view has no field in the activity, so it is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.act_join_approved_back, "method 'onClickView'");
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinSettleInApprovedActivity target = this.target;
    // A null target means bindings were already cleared. Throwing here stops a second unbind from
    // calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTop = null;
    target.mContentTV = null;
    target.mTipsTV = null;
    target.mCallBack = null;

    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
  }
}
