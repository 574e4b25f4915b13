/*
 * Wires BargainSettDialog's grid and its back, cancel and sure buttons in ButterKnife style. The
 * constructor assigns the RecyclerView field and sends each button's clicks to onViewClicked
 * through a debouncing listener. It keeps each button view so unbind() can later detach its
 * listener. unbind() nulls the target, the grid field and all three views, and throws if called a
 * second time.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class BargainSettDialog_ViewBinding implements Unbinder {
  private BargainSettDialog target;

  private View viewBack;

  private View viewCancel;

  private View viewSure;

  public BargainSettDialog_ViewBinding(BargainSettDialog target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BargainSettDialog_ViewBinding(final BargainSettDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, if the id is absent or the view is
    // not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_bargain_sett_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_bargain_sett_back, "method 'onViewClicked'");
    viewBack = view;
    // All three buttons share onViewClicked, which chooses what to do by view id. Back and cancel
    // therefore behave the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bargain_sett_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bargain_sett_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BargainSettDialog target = this.target;
    // The target field is cleared first, so any later call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
