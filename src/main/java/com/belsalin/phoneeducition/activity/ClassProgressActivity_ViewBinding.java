/*
 * Binds the refresh layout and recycler view into ClassProgressActivity fields and sends clicks on
 * the back view to onClickView. The back view is held here only so unbind can remove its listener.
 * unbind clears everything and throws if it is called a second time.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassProgressActivity_ViewBinding implements Unbinder {
  private ClassProgressActivity target;

  private View view1057;

  /**
   * Looks up views under the decor view, so the layout must already be set.
   */
  public ClassProgressActivity_ViewBinding(ClassProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassProgressActivity_ViewBinding(final ClassProgressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_class_smrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_progress_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.class_progress_back, "method 'onClickView'");
    view1057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view1057.setOnClickListener(null);
    view1057 = null;
  }
}
