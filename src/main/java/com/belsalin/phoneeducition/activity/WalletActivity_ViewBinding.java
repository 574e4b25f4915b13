/*
 * Fills WalletActivity's six text, list, scroll and image fields from a source view. It also
 * attaches debouncing click listeners to five views: coupons, back, details, withdrawal and common
 * problem. Each listener forwards the clicked view to onViewClicked, whose switch picks the
 * action. Every view that gets a listener is kept in a field so that unbind can detach it. unbind
 * also sets all bound fields to null and fails if it is called a second time.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view7f08026b;

  private View view7f08026a;

  private View view7f08026c;

  private View view7f08027c;

  private View view7f0802eb;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view is used as the source, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_allMoney, "field 'tvAllMoney'", TextView.class);
    target.tvThawMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_thawMoney, "field 'tvThawMoney'", TextView.class);
    target.tvObtainMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_obtainMoney, "field 'tvObtainMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_money, "field 'tvMoney'", TextView.class);
    target.tvFreeMoney = Utils.findRequiredViewAsType(source, R.id.act_wallet_freeMoney, "field 'tvFreeMoney'", TextView.class);
    // The coupons view is both a bound field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.act_wallet_coupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = Utils.castView(view, R.id.act_wallet_coupons, "field 'tvCoupons'", TextView.class);
    // This reference lets unbind remove the coupons listener.
    view7f08026b = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_wallet_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.act_wallet_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.act_wallet_icon, "field 'ivIcon'", ImageView.class);
    // The back view has no field; its click reaches the finish() case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.act_wallet_back, "method 'onViewClicked'");
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the details view open WalletDetailsActivity with the stored wallet.
    view = Utils.findRequiredView(source, R.id.act_wallet_details, "method 'onViewClicked'");
    view7f08026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the withdrawal view open CommissionActivity, but only after a wallet has loaded.
    view = Utils.findRequiredView(source, R.id.act_wallet_withdrawal, "method 'onViewClicked'");
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this view open CommonProblemActivity with the "Wallet" argument.
    view = Utils.findRequiredView(source, R.id.common_prolem, "method 'onViewClicked'");
    view7f0802eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from holding onto the views after unbind.
    target.tvAllMoney = null;
    target.tvThawMoney = null;
    target.tvObtainMoney = null;
    target.tvMoney = null;
    target.tvFreeMoney = null;
    target.tvCoupons = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.ivIcon = null;

    // Each listener is removed and its view reference dropped, one pair for each of the five click
    // targets set up in the constructor.
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f08026c.setOnClickListener(null);
    view7f08026c = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
  }
}
