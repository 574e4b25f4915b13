/*
 * Binds DropOutClassReasonDialog's title, close button and list under a source view the caller
 * supplies. Close clicks go to onClick through a debouncing listener. unbind() nulls the three
 * fields, detaches the close listener and throws if called twice.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class DropOutClassReasonDialog_ViewBinding implements Unbinder {
  private DropOutClassReasonDialog target;

  private View viewClose;

  public DropOutClassReasonDialog_ViewBinding(final DropOutClassReasonDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.video_collection_dialog_title, "field 'mDialogTitle'", TextView.class);
    // One id backs both a field and a click method, so the error text names both. castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'mDialogClose' and method 'onClick'");
    target.mDialogClose = Utils.castView(view, R.id.dialog_close, "field 'mDialogClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_video_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DropOutClassReasonDialog target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogClose = null;
    target.mRecyclerView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
