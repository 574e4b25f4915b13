/*
 * Binds the refresh layout and recycler view of a CollageFragment dialog into the fragment's
 * fields and wires the close view to its onClick method. The constructor looks each view up by id
 * in source and casts it. unbind clears those fields and the close listener once; a second call
 * throws.
 */
package com.belsalin.phoneeducition.fragment.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollageFragment_ViewBinding implements Unbinder {
  private CollageFragment target;

  /**
   * Keeps the close view so unbind can remove its click listener.
   */
  private View view7f080329;

  @UiThread
  public CollageFragment_ViewBinding(final CollageFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dialog_figh_together_srfl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_figh_together, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_figh_together_close, "method 'onClick'");
    view7f080329 = view;
    // The debouncing listener ignores a repeat click arriving before the last one is handled, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageFragment target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;

    // Clearing the listener drops its reference to the fragment held by the close view.
    view7f080329.setOnClickListener(null);
    view7f080329 = null;
  }
}
