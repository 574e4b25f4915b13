/*
 * Connects a LectureFragment to its layout. The constructor looks up the recycler view and the
 * refresh layout by their frag_lecture ids and writes them into the fragment; unbind sets both
 * fields to null.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LectureFragment_ViewBinding implements Unbinder {
  private LectureFragment target;

  public LectureFragment_ViewBinding(LectureFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_lecture_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_lecture_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LectureFragment target = this.target;
    // Once unbound, target is null, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
