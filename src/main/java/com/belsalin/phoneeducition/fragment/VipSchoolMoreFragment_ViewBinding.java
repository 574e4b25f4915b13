/*
 * Binds the recycler view and refresh layout of a VipSchoolMoreFragment layout into the fragment's
 * fields and clears them again in unbind. The constructor looks each view up by id in source and
 * casts it to the field's type; this binding registers no click handlers.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipSchoolMoreFragment_ViewBinding implements Unbinder {
  private VipSchoolMoreFragment target;

  @UiThread
  public VipSchoolMoreFragment_ViewBinding(VipSchoolMoreFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_lecture_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_lecture_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipSchoolMoreFragment target = this.target;
    // A null target means bindings were already cleared, so unbinding twice throws instead of
    // silently continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a later failure cannot let unbind run a
    // second time.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
