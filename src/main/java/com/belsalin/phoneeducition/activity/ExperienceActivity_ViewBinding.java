/*
 * Links ExperienceActivity's bound fields and its back button to views in its layout, and undoes
 * that link. The constructor finds each view by id with a type check and sets a debouncing click
 * listener on the back button that calls onViewClicked. unbind clears the fields and the listener,
 * and it can run only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExperienceActivity_ViewBinding implements Unbinder {
  private ExperienceActivity target;

  private View backView;

  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type. The quoted text names the field in
    // the error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.act_experience_tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mHotShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_experience_hotShopRecyclerView, "field 'mHotShopRecyclerView'", RecyclerView.class);
    target.mGoodShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_experience_goodShopRecyclerView, "field 'mGoodShopRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_experience_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.act_experience_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mHotShopRecyclerView = null;
    target.mGoodShopRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
