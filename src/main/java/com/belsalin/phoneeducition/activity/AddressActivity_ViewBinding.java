/*
 * Uses ButterKnife's Utils to bind AddressActivity's RecyclerView field and to send back and
 * submit clicks to onViewClicked through debouncing listeners. unbind clears the field and both
 * listeners and throws if called twice.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View view7f080049;

  private View view7f08004b;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_address_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Back and submit are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_address_back, "method 'onViewClicked'");
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_address_submit, "method 'onViewClicked'");
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // target is nulled below, so this check turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
  }
}
