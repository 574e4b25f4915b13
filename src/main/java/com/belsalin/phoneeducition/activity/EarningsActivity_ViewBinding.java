/*
 * Wires EarningsActivity's price text, recycler view and refresh layout into its fields and routes
 * clicks on the money and back views to onViewClicked(View), which acts on the view's id. The
 * clickable views are remembered so that unbind can remove their listeners. unbind also nulls the
 * three fields and throws if it runs twice.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  private View view7f08009b;

  private View view7f08009a;

  /**
   * Looks views up under the decor view, which contains the activity's content once it has been
   * set.
   */
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarningsActivity_ViewBinding(final EarningsActivity target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.act_earning_price, "field 'mPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_earning_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_earning_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A missing id makes this lookup throw, with the description naming the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.act_earning_money, "method 'onViewClicked'");
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_earning_back, "method 'onViewClicked'");
    view7f08009a = view;
    // Both listeners call the same method; the activity tells the two apart by the id of the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind call fail at the check above.
    this.target = null;

    target.mPrice = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
  }
}
