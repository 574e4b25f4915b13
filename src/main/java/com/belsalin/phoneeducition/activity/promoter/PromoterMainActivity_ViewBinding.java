/*
 * Binds PromoterMainActivity's back view to onClickView with a debouncing click listener. It keeps
 * that view so unbind can detach it; no activity fields are filled. A second unbind throws.
 */
package com.belsalin.phoneeducition.activity.promoter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class PromoterMainActivity_ViewBinding implements Unbinder {
  private PromoterMainActivity target;

  private View view7f0801a3;

  @UiThread
  public PromoterMainActivity_ViewBinding(PromoterMainActivity target) {
    // Uses the activity's window decor view as the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterMainActivity_ViewBinding(final PromoterMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_promoter_back, "method 'onClickView'");
    view7f0801a3 = view;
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
    PromoterMainActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
  }
}
