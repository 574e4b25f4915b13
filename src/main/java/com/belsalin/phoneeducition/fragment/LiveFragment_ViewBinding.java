/*
 * Looks up the views of the live screen layout by id and stores them in LiveFragment's fields, and
 * routes clicks on the two "more" views to onViewClicked. unbind clears those fields and detaches
 * the click listeners. The constructor runs on the UI thread with the inflated screen as source,
 * and unbind is allowed only once.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLiveMore;

  private View viewNetwordMore;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.frag_live_banner, "field 'mBanner'", Banner.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frag_live_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.frag_live_radioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.frag_live_radioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.frag_live_radioButton3, "field 'mRadioButton3'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_live_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_live_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.frag_live_layout, "field 'mLayout'", RelativeLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.frag_live_radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // findRequiredView throws when the id is missing, and its message names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.frag_live_liveMore, "method 'onViewClicked'");
    viewLiveMore = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_live_netword_more, "method 'onViewClicked'");
    viewNetwordMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mViewPager = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayout = null;
    target.mRadioGroup = null;

    // Removing the listeners stops the old views from holding the anonymous listeners, which
    // reference the fragment.
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewNetwordMore.setOnClickListener(null);
    viewNetwordMore = null;
  }
}
