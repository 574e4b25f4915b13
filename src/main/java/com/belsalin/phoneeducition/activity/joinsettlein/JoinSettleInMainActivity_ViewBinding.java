/*
 * Connects three clickable views of JoinSettleInMainActivity to its onClickView method, and
 * removes those listeners on unbind. No activity fields are filled, since the activity declares no
 * bound views. The binding keeps the three views only so their listeners can be cleared.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class JoinSettleInMainActivity_ViewBinding implements Unbinder {
  private JoinSettleInMainActivity target;

  private View view7f0800dd;

  private View view7f0800e5;

  private View view7f0800db;

  /**
   * All id lookups start from the activity's decor view.
   */
  public JoinSettleInMainActivity_ViewBinding(JoinSettleInMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinSettleInMainActivity_ViewBinding(final JoinSettleInMainActivity target, View source) {
    this.target = target;

    View view;
    // Lookup order here differs from the @OnClick list but has no effect, since each view gets its
    // own listener that forwards the clicked view.
    view = Utils.findRequiredView(source, R.id.act_join_personal, "method 'onClickView'");
    view7f0800e5 = view;
    // Debouncing keeps a quick double tap from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_join_main_left_back, "method 'onClickView'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_join_mechanism, "method 'onClickView'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinSettleInMainActivity target = this.target;
    // A second unbind finds target null and throws before touching the views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}
