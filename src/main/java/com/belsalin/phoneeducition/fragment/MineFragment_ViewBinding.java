/*
 * The constructor looks up each view by id in source and stores it in a MineFragment field. Every
 * clickable view also gets a DebouncingOnClickListener that forwards to target.onViewClicked.
 * Fourteen views have both a field and a click. Seven (withdrawal, game, members, distribution,
 * about us, walfare, sett) have only a click and no field. unbind nulls all 27 target fields, then
 * detaches and drops the 21 stored clickable views. Because every click goes to the one method,
 * onViewClicked must tell the views apart by id.
 */
package com.belsalin.phoneeducition.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MineFragment and sends their clicks to onViewClicked; unbind() clears
 * both. A second unbind() throws.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind treats null here as its "already
   * cleared" marker.
   */
  private MineFragment target;

  /**
   * Each private View field keeps one view that received a listener. unbind needs all of them,
   * because target holds no field for some. This one holds the frag_mine_mall view.
   */
  private View view7f0801d0;

  private View view7f0801db;

  private View view7f0801d6;

  private View view7f0801d5;

  private View view7f0801c9;

  private View view7f0801de;

  private View view7f0801c0;

  private View view7f0801d7;

  private View view7f0801dc;

  private View view7f0801ca;

  private View view7f0801c5;

  private View view7f0801c4;

  private View view7f0801cc;

  private View view7f0801c6;

  /**
   * The fields from here to the last one hold the seven click-only views. Nothing in MineFragment
   * points at them, so these fields are unbind's only handle for removing their listeners.
   */
  private View view7f0801df;

  private View view7f0801cd;

  private View view7f0801d1;

  private View view7f0801c8;

  private View view7f0801c1;

  private View view7f0801dd;

  private View view7f0801d9;

  /**
   * Must run on the UI thread with source already inflated. findRequiredView throws if an id is
   * absent, castView throws if the view is not the named class, and the quoted description goes
   * into that exception message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable id: found once, cast into the target field if there is one, kept
    // in its private field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.frag_mine_mall, "field 'tvMall' and method 'onViewClicked'");
    target.tvMall = Utils.castView(view, R.id.frag_mine_mall, "field 'tvMall'", TextView.class);
    view7f0801d0 = view;
    // ButterKnife's debouncing is shared by all DebouncingOnClickListener instances. After one
    // click, further clicks on any bound view are dropped until the main thread re-enables them,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, which is why unbind must
        // remove every listener and not only null the fields.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and sets no
    // listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.frag_mine_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_mine_signIn, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.frag_mine_signIn, "field 'tvSignIn'", TextView.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.frag_mine_pay, "field 'tvPay'", TextView.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.frag_mine_order, "field 'tvOrder'", TextView.class);
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_earnings, "field 'tvEarnings' and method 'onViewClicked'");
    target.tvEarnings = Utils.castView(view, R.id.frag_mine_earnings, "field 'tvEarnings'", TextView.class);
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.frag_mine_wallet, "field 'tvWallet'", TextView.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_about_class, "field 'tvAboutClass' and method 'onViewClicked'");
    target.tvAboutClass = Utils.castView(view, R.id.frag_mine_about_class, "field 'tvAboutClass'", TextView.class);
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_progress, "field 'tvProgress' and method 'onViewClicked'");
    target.tvProgress = Utils.castView(view, R.id.frag_mine_progress, "field 'tvProgress'", TextView.class);
    view7f0801d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_teacher, "field 'tvTeacher' and method 'onViewClicked'");
    target.tvTeacher = Utils.castView(view, R.id.frag_mine_teacher, "field 'tvTeacher'", TextView.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.frag_mine_evaluation, "field 'tvEvaluation'", TextView.class);
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_cancel_class, "field 'tvCancelClass' and method 'onViewClicked'");
    target.tvCancelClass = Utils.castView(view, R.id.frag_mine_cancel_class, "field 'tvCancelClass'", TextView.class);
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // The avatar must be a RoundedImageView in the layout. Any other class makes castView throw
    // here.
    target.ivAvatar = Utils.castView(view, R.id.frag_mine_avatar, "field 'ivAvatar'", RoundedImageView.class);
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.frag_mine_integral, "field 'tvIntegral'", TextView.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.frag_mine_shell, "field 'tvShell'", TextView.class);
    // leftView and rightView are bound as plain View, so the layout may use any view class for
    // them.
    target.leftView = Utils.findRequiredView(source, R.id.frag_mine_money_left, "field 'leftView'");
    target.rightView = Utils.findRequiredView(source, R.id.frag_mine_money_right, "field 'rightView'");
    target.tvYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.frag_mine_yesterdayMoney, "field 'tvYesterdayMoney'", TextView.class);
    target.tvYesterdayMoneyText = Utils.findRequiredViewAsType(source, R.id.frag_mine_yesterdayMoneyText, "field 'tvYesterdayMoneyText'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.frag_mine_allMoney, "field 'tvAllMoney'", TextView.class);
    target.tvAllMoneyText = Utils.findRequiredViewAsType(source, R.id.frag_mine_allMoneyText, "field 'tvAllMoneyText'", TextView.class);
    target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.frag_mine_freezeMoney, "field 'tvFreezeMoney'", TextView.class);
    // The label beside the frozen amount is the clickable one. The frozen amount itself is bound
    // for display only.
    view = Utils.findRequiredView(source, R.id.frag_mine_freezeMoneyText, "field 'tvFreezeMoneyText' and method 'onViewClicked'");
    target.tvFreezeMoneyText = Utils.castView(view, R.id.frag_mine_freezeMoneyText, "field 'tvFreezeMoneyText'", TextView.class);
    view7f0801cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use a RelativeLayout for frag_mine_layout and a SmartRefreshLayout for
    // frag_mine_refreshLayout, or binding fails here.
    target.layout = Utils.findRequiredViewAsType(source, R.id.frag_mine_layout, "field 'layout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_mine_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.frag_mine_commission, "field 'tvCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_mine_certification, "field 'tvCertification' and method 'onViewClicked'");
    target.tvCertification = Utils.castView(view, R.id.frag_mine_certification, "field 'tvCertification'", TextView.class);
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since this view and the others below have no field in
    // MineFragment.
    view = Utils.findRequiredView(source, R.id.frag_mine_withdrawal, "method 'onViewClicked'");
    view7f0801df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_game, "method 'onViewClicked'");
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_members, "method 'onViewClicked'");
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_distribution, "method 'onViewClicked'");
    view7f0801c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_about_us, "method 'onViewClicked'");
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_walfare, "method 'onViewClicked'");
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_sett, "method 'onViewClicked'");
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target's view fields first, then removes each listener and drops the stored views, so
   * neither the fragment nor the listeners keep views alive afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call stops at the check above.
    this.target = null;

    // Display-only fields are nulled too, leaving the fragment with no view references after
    // unbind.
    target.tvMall = null;
    target.tvName = null;
    target.tvSignIn = null;
    target.tvPay = null;
    target.tvOrder = null;
    target.tvEarnings = null;
    target.tvWallet = null;
    target.tvAboutClass = null;
    target.tvProgress = null;
    target.tvTeacher = null;
    target.tvEvaluation = null;
    target.tvCancelClass = null;
    target.ivAvatar = null;
    target.tvIntegral = null;
    target.tvShell = null;
    target.leftView = null;
    target.rightView = null;
    target.tvYesterdayMoney = null;
    target.tvYesterdayMoneyText = null;
    target.tvAllMoney = null;
    target.tvAllMoneyText = null;
    target.tvFreezeMoney = null;
    target.tvFreezeMoneyText = null;
    target.layout = null;
    target.mRefreshLayout = null;
    target.tvCommission = null;
    target.tvCertification = null;

    // Passing null removes the listener that captured target. Without this, a view outliving the
    // fragment would still reach it.
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
  }
}
