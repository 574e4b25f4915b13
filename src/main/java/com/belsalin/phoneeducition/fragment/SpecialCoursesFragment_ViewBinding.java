/*
 * Finds the banner, recycler view and indicator view by id in a source view and stores them into a
 * SpecialCoursesFragment, then clears those fields in unbind. Each lookup throws if the id is
 * missing or the view is of another type, and unbind may run only once.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.views.IndicatorDrawView;
import com.youth.banner.Banner;

public class SpecialCoursesFragment_ViewBinding implements Unbinder {
  private SpecialCoursesFragment target;

  public SpecialCoursesFragment_ViewBinding(SpecialCoursesFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.frg_spacial_courses_banner, "field 'mBanner'", Banner.class);
    target.mFamousRecyclerView = Utils.findRequiredViewAsType(source, R.id.frg_courses_recyclerview, "field 'mFamousRecyclerView'", RecyclerView.class);
    target.mIndicatorDrawView = Utils.findRequiredViewAsType(source, R.id.luckdrawview, "field 'mIndicatorDrawView'", IndicatorDrawView.class);
  }

  @Override
  public void unbind() {
    SpecialCoursesFragment target = this.target;
    // Clearing this.target marks the binding as released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view tree be collected while the fragment object
    // remains.
    target.mBanner = null;
    target.mFamousRecyclerView = null;
    target.mIndicatorDrawView = null;
  }
}
