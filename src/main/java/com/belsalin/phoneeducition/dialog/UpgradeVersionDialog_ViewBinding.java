/*
 * Wires UpgradeVersionDialog's annotated fields and click handler to views in the dialog content.
 * The constructor looks up each required view by id and routes taps on the close and upgrade views
 * to target.onClick, and unbind reverses all of it. It runs on the UI thread after the layout is
 * set, and unbind works only once.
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

public class UpgradeVersionDialog_ViewBinding implements Unbinder {
  private UpgradeVersionDialog target;

  /**
   * Kept so unbind can detach the close view's listener.
   */
  private View view7f080320;

  /**
   * Holds the upgrade view, which has no field in the dialog, so its listener can be removed
   * later.
   */
  private View view7f08034b;

  @UiThread
  public UpgradeVersionDialog_ViewBinding(final UpgradeVersionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted text names the field in the error
    // message.
    target.mDialogVersion = Utils.findRequiredViewAsType(source, R.id.dialog_upgrade_version_code, "field 'mDialogVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'mDialogClose' and method 'onClick'");
    target.mDialogClose = Utils.castView(view, R.id.dialog_close, "field 'mDialogClose'", ImageView.class);
    view7f080320 = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_upgrade_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Only a listener is bound here; the dialog keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.dialog_upgrade_version, "method 'onClick'");
    view7f08034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeVersionDialog target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogVersion = null;
    target.mDialogClose = null;
    target.mRecyclerView = null;

    view7f080320.setOnClickListener(null);
    view7f080320 = null;
    view7f08034b.setOnClickListener(null);
    view7f08034b = null;
  }
}
