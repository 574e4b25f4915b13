/*
 * Looks up the shopping screen's views in a source view and stores them into a ShoppingFragment's
 * fields. It also routes clicks from sixteen views to the fragment's single onViewClicked handler.
 * The constructor does every lookup and all listener wiring, and it keeps each clickable view in
 * its own field here so that unbind can later detach that view's listener. unbind is meant to run
 * once after the views are gone: it nulls the fragment's view fields and the kept views, and a
 * second call throws.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.views.IndicatorDrawView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private ShoppingFragment target;

  /**
   * Each View field below holds a clickable view only so that unbind can remove its listener; all
   * are set in the constructor and nulled in unbind.
   */
  private View view7f0803d3;

  private View view7f0803d4;

  private View view7f0803d5;

  private View view7f0803d6;

  private View view7f0803d7;

  private View view7f0803d8;

  private View view7f0803c0;

  private View view7f0803ce;

  private View view7f0803d1;

  private View view7f0803d0;

  private View view7f0803c8;

  private View view7f0803c7;

  private View view7f0803c6;

  private View view7f0803c9;

  private View view7f0803c5;

  private View view7f0803d2;

  /**
   * Every lookup is required: if source has no view with an id, or a typed lookup finds a view of
   * another class, Butter Knife throws IllegalStateException quoting the description string, so
   * the layout and these fields must stay in step.
   */
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    // Reused temporary for views that need a field plus a click listener, or a listener only.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.frag_shopping_banner, "field 'banner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_shopping_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.frag_shopping_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.backGround = Utils.findRequiredViewAsType(source, R.id.frag_shopping_background, "field 'backGround'", ImageView.class);
    // findRequiredView followed by castView is used instead of one typed lookup because the raw
    // View is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.frag_shopping_sentiment1, "field 'ivSentiment1' and method 'onViewClicked'");
    target.ivSentiment1 = Utils.castView(view, R.id.frag_shopping_sentiment1, "field 'ivSentiment1'", ImageView.class);
    view7f0803d3 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick; one handler
    // serves all sixteen views and receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the captured constructor parameter, not the field, so clearing
        // this.target in unbind does not cut this call off; only removing the listener does.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_sentiment2, "field 'ivSentiment2' and method 'onViewClicked'");
    target.ivSentiment2 = Utils.castView(view, R.id.frag_shopping_sentiment2, "field 'ivSentiment2'", ImageView.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_sentiment3, "field 'ivSentiment3' and method 'onViewClicked'");
    target.ivSentiment3 = Utils.castView(view, R.id.frag_shopping_sentiment3, "field 'ivSentiment3'", ImageView.class);
    view7f0803d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_store1, "field 'ivStore1' and method 'onViewClicked'");
    target.ivStore1 = Utils.castView(view, R.id.frag_shopping_store1, "field 'ivStore1'", ImageView.class);
    view7f0803d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_store2, "field 'ivStore2' and method 'onViewClicked'");
    target.ivStore2 = Utils.castView(view, R.id.frag_shopping_store2, "field 'ivStore2'", ImageView.class);
    view7f0803d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_store3, "field 'ivStore3' and method 'onViewClicked'");
    target.ivStore3 = Utils.castView(view, R.id.frag_shopping_store3, "field 'ivStore3'", ImageView.class);
    view7f0803d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so they are only found, cast and stored.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.frg_shopping_tabview, "field 'mTabView'", XTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_shopping_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.frag_shopping_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.frag_shopping_action, "field 'ivAction'", ImageView.class);
    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.frag_shopping_action_layout, "field 'mActionLayout'", RelativeLayout.class);
    target.mIndicatorDrawView = Utils.findRequiredViewAsType(source, R.id.luckdrawview, "field 'mIndicatorDrawView'", IndicatorDrawView.class);
    // The remaining ids have no matching fragment field, so each view is kept only here for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.frag_shopping_action_back, "method 'onViewClicked'");
    view7f0803c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_scanning, "method 'onViewClicked'");
    view7f0803ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_search_sett, "method 'onViewClicked'");
    view7f0803d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_search, "method 'onViewClicked'");
    view7f0803d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_famousTop, "method 'onViewClicked'");
    view7f0803c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_famousBottom, "method 'onViewClicked'");
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_famous, "method 'onViewClicked'");
    view7f0803c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_group, "method 'onViewClicked'");
    view7f0803c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_bargain, "method 'onViewClicked'");
    view7f0803c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_shopping_securities, "method 'onViewClicked'");
    view7f0803d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still reaches the
    // fragment.
    ShoppingFragment target = this.target;
    // A second unbind finds null here and throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the view tree be collected while the fragment
    // object lives on.
    target.banner = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.backGround = null;
    target.ivSentiment1 = null;
    target.ivSentiment2 = null;
    target.ivSentiment3 = null;
    target.ivStore1 = null;
    target.ivStore2 = null;
    target.ivStore3 = null;
    target.mTabView = null;
    target.refreshLayout = null;
    target.ivAvatar = null;
    target.ivAction = null;
    target.mActionLayout = null;
    target.mIndicatorDrawView = null;

    // Listeners are removed because each one captures the fragment; a surviving view could
    // otherwise keep calling onViewClicked on a fragment whose view fields are now null. These
    // fields cannot be null here, since the constructor would have thrown on any missing view and
    // the check above blocks a second pass.
    view7f0803d3.setOnClickListener(null);
    view7f0803d3 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f0803d5.setOnClickListener(null);
    view7f0803d5 = null;
    view7f0803d6.setOnClickListener(null);
    view7f0803d6 = null;
    view7f0803d7.setOnClickListener(null);
    view7f0803d7 = null;
    view7f0803d8.setOnClickListener(null);
    view7f0803d8 = null;
    view7f0803c0.setOnClickListener(null);
    view7f0803c0 = null;
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f0803d1.setOnClickListener(null);
    view7f0803d1 = null;
    view7f0803d0.setOnClickListener(null);
    view7f0803d0 = null;
    view7f0803c8.setOnClickListener(null);
    view7f0803c8 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f0803c6.setOnClickListener(null);
    view7f0803c6 = null;
    view7f0803c9.setOnClickListener(null);
    view7f0803c9 = null;
    view7f0803c5.setOnClickListener(null);
    view7f0803c5 = null;
    view7f0803d2.setOnClickListener(null);
    view7f0803d2 = null;
  }
}
