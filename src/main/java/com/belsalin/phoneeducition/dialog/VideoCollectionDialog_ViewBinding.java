/*
 * Connects VideoCollectionDialog's four annotated view fields to views found by id in the dialog
 * content and routes close-button taps to target.onClick. unbind clears those fields and that one
 * listener. It is built on the UI thread after the content view is set, and unbind succeeds only
 * once.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCollectionDialog_ViewBinding implements Unbinder {
  private VideoCollectionDialog target;

  /**
   * Kept so unbind can detach the close view's listener.
   */
  private View view7f080320;

  @UiThread
  public VideoCollectionDialog_ViewBinding(final VideoCollectionDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.video_collection_dialog_title, "field 'mDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'mDialogClose' and method 'onClick'");
    target.mDialogClose = Utils.castView(view, R.id.dialog_close, "field 'mDialogClose'", ImageView.class);
    view7f080320 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_video_collection_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout is only looked up here; no listener is attached to it.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frg_video_collection_srfl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollectionDialog target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogClose = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    view7f080320.setOnClickListener(null);
    view7f080320 = null;
  }
}
