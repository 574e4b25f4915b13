/*
 * Fills the five view fields of OpenMembersActivity from its layout and clears them again when
 * unbinding. One constructor takes the window's decor view as the search root and hands off to the
 * other, which does every lookup; unbind() clears the same five fields and works only once per
 * binding.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 开通会员
 * 详情
 */
public class OpenMembersActivity_ViewBinding implements Unbinder {
    private OpenMembersActivity target;

    /**
     * Uses the activity's whole window as the search root, so every bound id must be somewhere in
     * the inflated content.
     */
    public OpenMembersActivity_ViewBinding(OpenMembersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenMembersActivity_ViewBinding(OpenMembersActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time when the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.act_open_members_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_open_members_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.act_open_members_name, "field 'tvName'", TextView.class);
        target.packageRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_open_members_packageRecyclerView, "field 'packageRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_open_members_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpenMembersActivity target = this.target;
        // A second unbind() on the same binding throws, because target is set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvTime = null;
        target.tvName = null;
        target.packageRecyclerView = null;
        target.mRecyclerView = null;
    }
}
