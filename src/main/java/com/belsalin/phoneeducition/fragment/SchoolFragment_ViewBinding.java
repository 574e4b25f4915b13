/*
 * Butter Knife binding for SchoolFragment: the constructor finds three required views, casts them
 * into the fragment's fields and wires the members view's click to onViewClicked; unbind clears
 * the fields and removes that listener.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  private View membersView;

  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.frag_school_tablayout, "field 'mTablayout'", XTabLayout.class);
    View view;
    // One lookup serves both the tvMembers field and the click binding.
    view = Utils.findRequiredView(source, R.id.frag_school_members, "field 'tvMembers' and method 'onViewClicked'");
    target.tvMembers = Utils.castView(view, R.id.frag_school_members, "field 'tvMembers'", TextView.class);
    membersView = view;
    // Forwards clicks to onViewClicked through Butter Knife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.frag_school_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.tvMembers = null;
    target.mViewpager = null;

    // membersView is kept only so the listener can be detached here.
    membersView.setOnClickListener(null);
    membersView = null;
  }
}
