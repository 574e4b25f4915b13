/*
 * Looks up each view of the live item layout by id and stores it in the matching
 * LiveContentFragment field, then clears those fields again on unbind. The constructor runs on the
 * UI thread with the inflated item view as source, and unbind may be called only once.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveContentFragment_ViewBinding implements Unbinder {
  private LiveContentFragment target;

  @UiThread
  public LiveContentFragment_ViewBinding(LiveContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.frag_live_item_leftIcon, "field 'mLeftIcon'", RoundedImageView.class);
    target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.frag_live_item_leftTitle, "field 'mLeftTitle'", TextView.class);
    target.mLeftAvatar = Utils.findRequiredViewAsType(source, R.id.frag_live_item_leftAvatar, "field 'mLeftAvatar'", RoundedImageView.class);
    target.mLeftName = Utils.findRequiredViewAsType(source, R.id.frag_live_item_leftName, "field 'mLeftName'", TextView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.frag_live_item_rightIcon, "field 'mRightIcon'", RoundedImageView.class);
    target.mRightNum = Utils.findRequiredViewAsType(source, R.id.frag_live_item_rightNum, "field 'mRightNum'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.frag_live_item_rightTitle, "field 'mRightTitle'", TextView.class);
    target.mRightAvatar = Utils.findRequiredViewAsType(source, R.id.frag_live_item_rightAvatar, "field 'mRightAvatar'", RoundedImageView.class);
    target.mRightName = Utils.findRequiredViewAsType(source, R.id.frag_live_item_rightName, "field 'mRightName'", TextView.class);
    target.mLeftPrice = Utils.findRequiredViewAsType(source, R.id.frag_live_item_leftPrice, "field 'mLeftPrice'", TextView.class);
    target.mRightPrice = Utils.findRequiredViewAsType(source, R.id.frag_live_item_rightPrice, "field 'mRightPrice'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.frag_live_item_rightLayout, "field 'mRightLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveContentFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the binding itself no longer holds on to the
    // fragment.
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.mLeftIcon = null;
    target.mLeftTitle = null;
    target.mLeftAvatar = null;
    target.mLeftName = null;
    target.mRightIcon = null;
    target.mRightNum = null;
    target.mRightTitle = null;
    target.mRightAvatar = null;
    target.mRightName = null;
    target.mLeftPrice = null;
    target.mRightPrice = null;
    target.mRightLayout = null;
  }
}
