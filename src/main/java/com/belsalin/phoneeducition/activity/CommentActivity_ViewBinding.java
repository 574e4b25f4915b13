/*
 * Binds CommentActivity's views to its fields and routes clicks on two views to its
 * onViewClicked(View), then undoes both in unbind. The two-argument constructor looks up each view
 * by id under the given root and assigns the two recycler views, the more image and the refresh
 * layout. It keeps the clickable views in fields so unbind can detach their listeners. unbind may
 * run only once; a second call throws because target is already null.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View view7f08007f;

  private View view7f08007d;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_comment_class_recyclerView, "field 'classRecyclerView'", RecyclerView.class);
    // One lookup serves both the ivMore field and the click binding; the text is only used in the
    // exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.act_comment_class_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.act_comment_class_more, "field 'ivMore'", ImageView.class);
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_comment_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_comment_class_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.act_comment_back, "method 'onViewClicked'");
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classRecyclerView = null;
    target.ivMore = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the reference that the views hold, through the anonymous
    // classes, to the activity.
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
  }
}
