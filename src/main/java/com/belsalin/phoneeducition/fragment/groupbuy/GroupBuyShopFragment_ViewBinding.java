/*
 * Connects a GroupBuyShopFragment to its inflated layout. The constructor stores the fragment and
 * fills its three view fields from the source view. unbind later clears those fields and forgets
 * the fragment, so it is meant to run once after construction.
 */
package com.belsalin.phoneeducition.fragment.groupbuy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list, empty image and refresh layout of GroupBuyShopFragment (layout
 * frag_group_buy, shared with GroupBuyFragment). There are no clicks.
 */
public class GroupBuyShopFragment_ViewBinding implements Unbinder {
  private GroupBuyShopFragment target;

  @UiThread
  public GroupBuyShopFragment_ViewBinding(final GroupBuyShopFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frg_group_bug_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoShop = Utils.findRequiredViewAsType(source, R.id.group_buy_no_shop, "field 'mNoShop'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frg_group_bug_ref, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mNoShop = null;
    target.refreshLayout = null;
  }
}
