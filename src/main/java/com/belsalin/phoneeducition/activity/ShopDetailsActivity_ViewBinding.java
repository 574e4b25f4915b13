/*
 * Binds ShopDetailsActivity's view fields and click handling to a layout, and undoes the binding
 * later. The constructor looks up each id under a root view, casts the view to the field's type
 * and stores it on the activity. Views that take clicks also get a debouncing listener that passes
 * the clicked view to the activity's onViewClicked, which must tell the sources apart by id. Those
 * clickable views are kept in this object's own fields so that unbind can detach their listeners.
 * Bind only after the layout is set, and call unbind only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ShopDetailsActivity target;

  /**
   * Each view field like this holds a view that was given a click listener, so unbind can clear
   * the listener and drop the reference without looking the view up again.
   */
  private View view2131296460;

  private View view2131296489;

  private View view2131296746;

  private View view2131296750;

  private View view2131296748;

  private View view2131296432;

  private View view2131296717;

  private View view2131296718;

  private View view2131296744;

  private View view2131296640;

  private View view2131296536;

  private View view2131231242;

  private View view2131296368;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. setContentView must already have run, or the required lookups fail.
   */
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go through the source view passed in, so the same binding works against any root that
   * contains these ids. Each required lookup throws if an id is absent or its view has the wrong
   * type, and the quoted field or method description goes into the message. A layout change that
   * drops or retypes one of these views therefore fails here, at bind time, rather than later as a
   * null field.
   */
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.act_shop_details_icon, "field 'mBanner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.act_shop_details_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_shop_details_name, "field 'tvName'", TextView.class);
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.act_shop_details_companyIcon, "field 'ivCompanyIcon'", ImageView.class);
    // The back and report views are both a field and a click source. The plain View is fetched
    // first and cast for the field, and the uncast reference is kept for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.act_shop_details_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.act_shop_details_back, "field 'ivBack'", ImageView.class);
    view2131296460 = view;
    // DebouncingOnClickListener drops clicks that follow one already being handled until it
    // re-enables itself, so rapid taps reach onViewClicked once. Every listener here passes the
    // clicked view on, so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.act_shop_details_report, "field 'ivReport'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.act_shop_details_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.act_shop_details_companyNum, "field 'tvCompanyNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.act_shop_details_commentNum, "field 'tvCommentNum'", TextView.class);
    // The three comment filter labels are bound the same way as back and report: stored on the
    // activity and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.act_shop_details_commentGood, "field 'tvCommentGood' and method 'onViewClicked'");
    target.tvCommentGood = Utils.castView(view, R.id.act_shop_details_commentGood, "field 'tvCommentGood'", TextView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_commentMiddle, "field 'tvCommentMiddle' and method 'onViewClicked'");
    target.tvCommentMiddle = Utils.castView(view, R.id.act_shop_details_commentMiddle, "field 'tvCommentMiddle'", TextView.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_commentBad, "field 'tvCommentBad' and method 'onViewClicked'");
    target.tvCommentBad = Utils.castView(view, R.id.act_shop_details_commentBad, "field 'tvCommentBad'", TextView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, plain display views are looked up and cast in one step, with no listener and
    // no entry in this object.
    target.ivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.act_shop_details_commentAvatar, "field 'ivCommentAvatar'", RoundedImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.act_shop_details_commentName, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.act_shop_details_commentTime, "field 'tvCommentTime'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.act_shop_details_ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.act_shop_details_commentContent, "field 'tvCommentContent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.act_shop_details_content, "field 'tvContent'", HtmlTextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.act_shop_details_scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.act_shop_details_layout, "field 'mLayout'", RelativeLayout.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.act_shop_details_layout_shop, "field 'tvShop'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.act_shop_details_layout_details, "field 'tvDetails'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.act_shop_details_layout_comment, "field 'tvComment'", TextView.class);
    target.tvCommentClass = Utils.findRequiredViewAsType(source, R.id.act_shop_details_commentClass, "field 'tvCommentClass'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.act_shop_details_bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // These click sources are not stored on the activity. They exist only as this object's view
    // fields so their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.act_shop_details_company, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_commentSatisfied, "method 'onViewClicked'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_commentMore, "method 'onViewClicked'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_comment_commentGeneral, "method 'onViewClicked'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_customer, "method 'onViewClicked'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_posters, "method 'onViewClicked'");
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_details_buy, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every activity field the constructor set, then detaches each listener and drops each
   * stored view. After this, neither the activity nor its views stay reachable through this
   * object.
   */
  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // target is set to null before any clearing starts, so a second call always hits this check
    // and throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tvPrice = null;
    target.tvName = null;
    target.ivCompanyIcon = null;
    target.ivBack = null;
    target.ivReport = null;
    target.tvCompanyName = null;
    target.tvCompanyNum = null;
    target.tvCommentNum = null;
    target.tvCommentGood = null;
    target.tvCommentMiddle = null;
    target.tvCommentBad = null;
    target.ivCommentAvatar = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.mRatingBar = null;
    target.tvCommentContent = null;
    target.tvContent = null;
    target.mScrollView = null;
    target.mLayout = null;
    target.tvShop = null;
    target.tvDetails = null;
    target.tvComment = null;
    target.tvCommentClass = null;
    target.bottomLayout = null;

    // Each listener is removed before its reference is dropped. After that, the views no longer
    // call into the activity, even if they are still on screen.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
