/*
 * Connects TeacherInformationActivity's fields to the views of its layout and routes clicks on the
 * focus and back views to the activity's onViewClicked(View). The constructor resolves every
 * required view by id. The two clickable views are also kept here, so unbind can later strip their
 * listeners. unbind nulls all ten bound fields and both listeners, and throws
 * IllegalStateException if it is called after the bindings were cleared.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TeacherInformationActivity_ViewBinding implements Unbinder {
  private TeacherInformationActivity target;

  private View view7f0800c5;

  private View view7f0800c1;

  /**
   * Uses the window's decor view as the search root, which requires the activity's content view to
   * be set first.
   */
  public TeacherInformationActivity_ViewBinding(TeacherInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInformationActivity_ViewBinding(final TeacherInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch surfaces here rather than later as a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.act_information_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_information_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.act_information_company, "field 'tvCompany'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.act_information_content, "field 'tvContent'", TextView.class);
    // The focus view is needed both as a field and as a click source, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.act_information_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.act_information_focus, "field 'tvFocus'", TextView.class);
    view7f0800c5 = view;
    // Passing v on lets the shared handler compare its id with the back and focus ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.act_information_collectionNum, "field 'tvCollectionNum'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.act_information_playNum, "field 'tvPlayNum'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.act_information_videoNum, "field 'tvVideoNum'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.act_information_tablayout, "field 'mTablayout'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.act_information_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_information_back, "method 'onViewClicked'");
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherInformationActivity target = this.target;
    // Guards a second unbind: target is nulled on the first call, so later calls fail fast instead
    // of dereferencing the cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvContent = null;
    target.tvFocus = null;
    target.tvCollectionNum = null;
    target.tvPlayNum = null;
    target.tvVideoNum = null;
    target.mTablayout = null;
    target.mViewpager = null;

    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
  }
}
