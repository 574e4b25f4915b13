/*
 * Binds the refresh layout and recycler view of the GroupBuyFragment layout into the fragment's
 * fields and clears them in unbind. Each view is found by id in source and cast to the field's
 * type; no click handlers are registered.
 */
package com.belsalin.phoneeducition.fragment.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyFragment_ViewBinding implements Unbinder {
  private GroupBuyFragment target;

  @UiThread
  public GroupBuyFragment_ViewBinding(GroupBuyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frg_group_bug_ref, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frg_group_bug_recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyFragment target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws instead of
    // continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so no later step can run the unbind twice.
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
