/*
 * Binds a VipItemFragment's six view fields by id from its layout in the constructor, failing if
 * any id is missing or has the wrong type, and clears them in unbind. The binding keeps its
 * reference to the fragment until unbind, which may run only once.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VipItemFragment_ViewBinding implements Unbinder {
  private VipItemFragment target;

  public VipItemFragment_ViewBinding(VipItemFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.frag_vip_item_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.frag_vip_item_name, "field 'tvName'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.frag_vip_item_like, "field 'tvLike'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.frag_vip_item_num, "field 'tvNum'", TextView.class);
    // The view under this id must be a RoundedImageView; findRequiredViewAsType fails for any
    // other class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.frag_vip_item_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.frag_vip_item_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipItemFragment target = this.target;
    // Nulling target first makes a repeated unbind fail with IllegalStateException instead of
    // clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvLike = null;
    target.tvNum = null;
    target.ivAvatar = null;
    target.ivLevel = null;
  }
}
