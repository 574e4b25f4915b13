/*
 * Wires MyBargainActivity to its layout through ButterKnife. The constructor finds the
 * RecyclerView and stores it in the activity. It then gives the back and action views debouncing
 * listeners that forward to onViewClicked, keeping those two views so unbind can detach the
 * listeners. unbind clears the field and the listeners, and a second call throws.
 */
package com.belsalin.phoneeducition.activity.bargain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class MyBargainActivity_ViewBinding implements Unbinder {
  private MyBargainActivity target;

  private View view7f080157;

  private View view7f080156;

  public MyBargainActivity_ViewBinding(MyBargainActivity target) {
    // Searches the activity's window decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyBargainActivity_ViewBinding(final MyBargainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a wrong type fails, naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_my_bargain_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_my_bargain_back, "method 'onViewClicked'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_bargain_action, "method 'onViewClicked'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBargainActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listeners drops their reference to the activity.
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
  }
}
