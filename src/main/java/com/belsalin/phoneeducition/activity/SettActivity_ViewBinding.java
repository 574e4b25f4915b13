/*
 * Looks up five of SettActivity's views into its fields and puts debounced click listeners on
 * eight clickable rows. Every listener forwards to onViewClicked, whose switch tells them apart by
 * view id. unbind clears the fields and detaches each listener in the same order, and a second
 * call throws IllegalStateException.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** SettActivity_ViewBinding */
public class SettActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeat unbind is detected.
   */
  private SettActivity target;

  /**
   * Each of the eight view fields keeps one clicked view so unbind can remove its listener;
   * view7f090533 holds the back view.
   */
  private View view7f090533;

  /**
   * Holds the parent-info row, whose click starts a shared-element transition using the bound
   * avatar.
   */
  private View view7f09052e;

  private View view7f090534;

  private View view7f090539;

  private View view7f090535;

  /**
   * Holds the privacy row; view7f090529 and view7f09052d hold the account and logout rows.
   */
  private View view7f09052a;

  private View view7f090529;

  private View view7f09052d;

  @UiThread
  public SettActivity_ViewBinding(SettActivity target) {
    // The lookup root is the decor view, so activity_sett must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettActivity_ViewBinding(final SettActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if activity_sett lacks the id or the view has a different type,
    // so all five views must exist in that layout.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.act_sett_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_sett_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.act_sett_version, "field 'tvVersion'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.act_sett_icon, "field 'ivIcon'", ImageView.class);
    // The scroll view is bound here, and initView attaches the listener that resizes ivIcon.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.act_sett_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.act_sett_back, "method 'onViewClicked'");
    view7f090533 = view;
    // The debouncing listener suppresses rapid repeat taps, so onBackPressed is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row's handler needs ivAvatar, which is already bound above before any click can arrive.
    view = Utils.findRequiredView(source, R.id.act_sett_parentMsg, "method 'onViewClicked'");
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_childMsg, "method 'onViewClicked'");
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_modifyPassword, "method 'onViewClicked'");
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user, privacy and account rows all open WebActivity; only the int passed in
    // onViewClicked differs.
    view = Utils.findRequiredView(source, R.id.act_sett_user, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_privacy, "method 'onViewClicked'");
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sett_account, "method 'onViewClicked'");
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row; a debounced click keeps logout from clearing the cache and posting its
    // events twice.
    view = Utils.findRequiredView(source, R.id.act_sett_logout, "method 'onViewClicked'");
    view7f09052d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be nulled after this.target is cleared.
    SettActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the views no longer reach the activity through these fields.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvVersion = null;
    target.ivIcon = null;
    target.mNestedScrollView = null;

    // Removing the listeners ensures the views no longer call back into the cleared target.
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f09052d.setOnClickListener(null);
    view7f09052d = null;
  }
}
