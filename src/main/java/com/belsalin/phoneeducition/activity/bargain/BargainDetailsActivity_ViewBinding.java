/*
 * Wires BargainDetailsActivity to its layout through ButterKnife. The constructor finds each
 * annotated view in the source view by id, casts it, and stores it in the activity's field. For
 * the five clickable views it also attaches a debouncing listener that forwards to onViewClicked,
 * and it keeps each of those views in a field. unbind clears every activity field and detaches
 * those listeners, and it can run only once.
 */
package com.belsalin.phoneeducition.activity.bargain;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * removed.
   */
  private BargainDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener it was given.
   */
  private View view7f080053;

  private View view7f080050;

  private View view7f08005a;

  private View view7f08004f;

  private View view7f080051;

  public BargainDetailsActivity_ViewBinding(BargainDetailsActivity target) {
    // When no source view is given, the activity's window decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BargainDetailsActivity_ViewBinding(final BargainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a wrong view type fails, with the quoted field name in
    // the message.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_seconds, "field 'tvSeconds'", TextView.class);
    // One lookup serves both the field and the click listener; it is then cast to RoundedImageView
    // for ivIcon.
    view = Utils.findRequiredView(source, R.id.act_bargain_details_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.act_bargain_details_icon, "field 'ivIcon'", RoundedImageView.class);
    view7f080053 = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_price, "field 'tvPrice'", TextView.class);
    target.tvPlaces = Utils.findRequiredViewAsType(source, R.id.item_bargain_details_places, "field 'tvPlaces'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.item_bargain_details_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_bargain_details_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.act_bargain_details_share, "field 'tvShare'", TextView.class);
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_bargain_details_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Back, action and buy views have no field in the activity; they get only a listener and a
    // kept reference.
    view = Utils.findRequiredView(source, R.id.act_bargain_details_back, "method 'onViewClicked'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bargain_details_action, "method 'onViewClicked'");
    view7f08004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_bargain_details_buy, "method 'onViewClicked'");
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BargainDetailsActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSeconds = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPlaces = null;
    target.tvDescribe = null;
    target.tvShare = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f08004f.setOnClickListener(null);
    view7f08004f = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
  }
}
