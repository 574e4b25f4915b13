/*
 * Binds BargainDialog's views in ButterKnife style. The constructor assigns the icon field and
 * routes both the back and submit buttons to onViewClicked, which tells them apart by view id.
 * unbind() releases the target, the icon and both listeners. Lookups throw if the layout lacks a
 * required id.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BargainDialog_ViewBinding implements Unbinder {
  private BargainDialog target;

  private View viewBack;

  private View viewSubmit;

  public BargainDialog_ViewBinding(BargainDialog target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BargainDialog_ViewBinding(final BargainDialog target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.dialog_bargain_icon, "field 'ivIcon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_bargain_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // on submit does not send two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bargain_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BargainDialog target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
