/*
 * Fills WalletDetailsActivity's money, progress, list and refresh-layout fields from views found
 * in a source view. It also wires the back view to the activity's no-argument onViewClicked
 * through a debouncing listener. unbind reverses both steps and may be called only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailsActivity_ViewBinding implements Unbinder {
  private WalletDetailsActivity target;

  private View view7f08026d;

  public WalletDetailsActivity_ViewBinding(WalletDetailsActivity target) {
    // The decor view is the default source, so the activity's content view must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletDetailsActivity_ViewBinding(final WalletDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_details_money, "field 'tvMoney'", TextView.class);
    target.tvThawMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_details_thawMoney, "field 'tvThawMoney'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.act_wallet_details_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_details_useMoney, "field 'tvUseMoney'", TextView.class);
    target.tvFreeMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_details_freeMoney, "field 'tvFreeMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_wallet_details_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_wallet_details_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.act_wallet_details_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can clear its listener.
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WalletDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field on the activity is set to null so that it no longer refers to its view.
    target.tvMoney = null;
    target.tvThawMoney = null;
    target.mProgressBar = null;
    target.tvUseMoney = null;
    target.tvFreeMoney = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the click path back into the activity.
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
  }
}
