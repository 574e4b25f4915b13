/*
 * Puts debounced click listeners on the securities screen's back and action views, and both
 * forward to onViewClicked. No fields are bound, because the activity declares none. unbind
 * removes both listeners, and only one unbind is allowed.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

/** SecuritiesActivity_ViewBinding */
public class SecuritiesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value makes a later unbind throw.
   */
  private SecuritiesActivity target;

  /**
   * Kept only so unbind can detach the back view's listener; view7f09053a serves the action view.
   */
  private View view7f09053b;

  private View view7f09053a;

  @UiThread
  public SecuritiesActivity_ViewBinding(SecuritiesActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritiesActivity_ViewBinding(final SecuritiesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the target method in that
    // error.
    view = Utils.findRequiredView(source, R.id.act_securities_back, "method 'onViewClicked'");
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_securities_action, "method 'onViewClicked'");
    view7f09053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy is needed here, because there are no activity fields to null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
  }
}
