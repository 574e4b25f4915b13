/*
 * Binds the views of a VipSchoolFragment layout into that fragment's fields and routes clicks on
 * the "more" view to its onViewClicked method. The constructor looks up each required view by id
 * in source and casts it to the field's type. It also keeps the clickable view so unbind can
 * detach its listener. unbind reverses the work once, clearing every field it set and the
 * listener; a second call throws.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipSchoolFragment_ViewBinding implements Unbinder {
  private VipSchoolFragment target;

  /**
   * Holds the "more" view after binding so unbind can remove the listener set on it.
   */
  private View view7f0803ee;

  @UiThread
  public VipSchoolFragment_ViewBinding(final VipSchoolFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error ButterKnife raises when a required view
    // is missing from source.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frag_vip_school_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.frag_vip_school_radioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.frag_vip_school_radioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.frag_vip_school_radioButton3, "field 'mRadioButton3'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_vip_school_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_vip_school_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_vip_school_more, "method 'onViewClicked'");
    view7f0803ee = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then forwards the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipSchoolFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;
  }
}
