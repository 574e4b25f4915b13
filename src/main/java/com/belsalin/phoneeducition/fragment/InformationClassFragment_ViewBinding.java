/*
 * Connects an InformationClassFragment to its layout. The constructor finds the recycler view and
 * the refresh layout by their frag_information ids and writes them into the fragment's fields;
 * unbind sets those fields to null, and it works only once.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationClassFragment_ViewBinding implements Unbinder {
  private InformationClassFragment target;

  public InformationClassFragment_ViewBinding(InformationClassFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_information_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_information_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
