/*
 * Looks up ActionDialog's image and button ImageViews and routes the back button's clicks to
 * onViewClicked; ivBtn gets no listener here because ActionDialog sets its own in initView.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class ActionDialog_ViewBinding implements Unbinder {
  private ActionDialog target;

  private View view7f080308;

  public ActionDialog_ViewBinding(ActionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionDialog_ViewBinding(final ActionDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks the id or the view is not an
    // ImageView.
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.dialog_action_img, "field 'ivAction'", ImageView.class);
    target.ivBtn = Utils.findRequiredViewAsType(source, R.id.dialog_action_btn, "field 'ivBtn'", ImageView.class);
    // The back button is used only for clicks, so no field keeps it and only this binding holds
    // the reference.
    view = Utils.findRequiredView(source, R.id.dialog_action_back, "method 'onViewClicked'");
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionDialog target = this.target;
    // unbind may run once; clearing target first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.ivBtn = null;

    // The listener is detached before the reference is dropped, so the button stops pointing back
    // at the activity.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
  }
}
