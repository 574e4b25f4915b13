/*
 * Binds SearchResultActivity's RecyclerView and SmartRefreshLayout to its fields. Clicks on the
 * back view and the search-box view go through debounced listeners to onViewClicked, which tells
 * them apart by view id. unbind clears the fields and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** SearchResultActivity_ViewBinding */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the guard against a double unbind.
   */
  private SearchResultActivity target;

  /**
   * Holds the back view so its listener can be removed in unbind; view7f090531 holds the
   * search-box view.
   */
  private View view7f090530;

  private View view7f090531;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if activity_search_result lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_search_result_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_search_result_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.act_search_result_back, "method 'onViewClicked'");
    view7f090530 = view;
    // Debounced, so quick repeat taps on back do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_result_content, "method 'onViewClicked'");
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before this.target is nulled, so the activity fields can still be
    // cleared.
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
  }
}
