package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for StoreShopFragment. Both views are required and are looked up by id in the
 * inflated layout.
 */
public class StoreShopFragment_ViewBinding implements Unbinder {
  private StoreShopFragment target;

  public StoreShopFragment_ViewBinding(StoreShopFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_store_shop_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_store_shop_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreShopFragment target = this.target;
    // unbind works once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
