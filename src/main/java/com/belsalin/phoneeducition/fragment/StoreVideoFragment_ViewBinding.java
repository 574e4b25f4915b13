/*
 * Connects a StoreVideoFragment to its inflated layout: the constructor finds the list and the
 * pull-to-refresh container by id and stores them in the fragment's fields, and unbind clears them
 * again, so each binding gets exactly one constructor call followed by at most one unbind.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreVideoFragment_ViewBinding implements Unbinder {
  private StoreVideoFragment target;

  public StoreVideoFragment_ViewBinding(StoreVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_information_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_information_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreVideoFragment target = this.target;
    // Nulling target on the first call makes it double as a bound flag, so a second unbind throws
    // here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
