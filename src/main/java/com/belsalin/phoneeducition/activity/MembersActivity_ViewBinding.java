/*
 * Binds MembersActivity's five view fields by id and sends taps on the open, view-all and submit
 * views to onViewClicked through debouncing listeners. The three clicked views are kept in fields
 * only so unbind can remove their listeners. unbind also nulls the activity's fields, and it
 * throws if it is called a second time.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MembersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind checks it first and then sets it to null.
   */
  private MembersActivity target;

  private View view7f08014b;

  private View view7f080147;

  private View view7f08014d;

  public MembersActivity_ViewBinding(MembersActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MembersActivity_ViewBinding(final MembersActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw, with the quoted field name in the
    // message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.act_members_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_members_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_members_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.act_members_number, "field 'tvNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_members_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // These three views get listeners but no fields; the switch in onViewClicked tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.act_members_open, "method 'onViewClicked'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_members_all, "method 'onViewClicked'");
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_members_submit, "method 'onViewClicked'");
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MembersActivity target = this.target;
    // A second unbind on the same binding fails here rather than touching views it has already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.mRecyclerView = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
  }
}
