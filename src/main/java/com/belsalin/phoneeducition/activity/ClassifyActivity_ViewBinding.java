/*
 * Binds ClassifyActivity's view fields and click handling to its layout. The constructor looks up
 * each id in the source view, casts it to the field's type and stores it on the target. The four
 * clickable views get debouncing listeners that forward to target.onViewClicked, and references to
 * them are kept so unbind can detach those listeners. unbind clears the target's fields and may
 * run only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View sortView;

  private View salesView;

  private View priceLayoutView;

  private View backView;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the ids will
   * not be found.
   */
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_classify_title, "field 'tvTitle'", TextView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_classify_leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_classify_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.act_classify_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    // Debouncing listener: rapid repeated taps are collapsed, and each accepted click passes the
    // tapped view to onViewClicked so its switch can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_classify_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.act_classify_sales, "field 'tvSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_classify_price_layout, "field 'layoutPrice' and method 'onViewClicked'");
    target.layoutPrice = Utils.castView(view, R.id.act_classify_price_layout, "field 'layoutPrice'", RelativeLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.act_classify_price, "field 'tvPrice'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.act_classify_price_up, "field 'ivUp'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.act_classify_price_down, "field 'ivDown'", ImageView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.act_classify_price_indicator, "field 'ivIndicator'", ImageView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_classify_rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_classify_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has no field; only its listener and view reference are kept.
    view = Utils.findRequiredView(source, R.id.act_classify_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftRecyclerView = null;
    target.tvSort = null;
    target.tvSales = null;
    target.layoutPrice = null;
    target.tvPrice = null;
    target.ivUp = null;
    target.ivDown = null;
    target.ivIndicator = null;
    target.rightRecyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    sortView.setOnClickListener(null);
    sortView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
