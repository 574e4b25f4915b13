/*
 * Connects LiveVideoActivity's view fields to views found by id under a root view, and routes taps
 * on the push, follow, report and left-back views to the activity's OnClickView. The constructor
 * fills each field and installs a debouncing listener on each of those four views. It keeps each
 * of those views in a field so unbind can detach its listener later. unbind nulls the activity's
 * fields and those listeners, and works only once per binding: a second call finds the target
 * already cleared and throws.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveVideoActivity_ViewBinding implements Unbinder {
  private LiveVideoActivity target;

  /**
   * Held only so unbind can remove the push view's listener; the three fields below do the same
   * for the follow, report and back views.
   */
  private View view7f08025f;

  private View view7f080129;

  private View view7f08012b;

  private View view7f080258;

  public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
    // With only the activity given, the lookup root is the window's decor view, so the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested class;
    // the quoted text names the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.act_jz_video_bg, "field 'frameLayout'", FrameLayout.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.act_jz_video_bg2, "field 'frameLayout2'", FrameLayout.class);
    target.mSmarRefLay = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmarRefLay'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_video_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLivTitle = Utils.findRequiredViewAsType(source, R.id.act_live_video_title, "field 'mTvLivTitle'", TextView.class);
    target.mTvLivLab = Utils.findRequiredViewAsType(source, R.id.act_video_lab, "field 'mTvLivLab'", TextView.class);
    target.mEditVideoCommint = Utils.findRequiredViewAsType(source, R.id.act_video_edittext, "field 'mEditVideoCommint'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.act_video_push, "field 'mPushMessage' and method 'OnClickView'");
    target.mPushMessage = Utils.castView(view, R.id.act_video_push, "field 'mPushMessage'", ImageView.class);
    view7f08025f = view;
    // The debouncing listener drops taps that follow another tap before the main thread's next
    // pass, so a quick double tap calls OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.mViewer = Utils.findRequiredViewAsType(source, R.id.act_live_video_viewer, "field 'mViewer'", TextView.class);
    target.mTvFav = Utils.findRequiredViewAsType(source, R.id.act_live_video_fav, "field 'mTvFav'", TextView.class);
    target.mTvUnFav = Utils.findRequiredViewAsType(source, R.id.act_live_video_un_fav, "field 'mTvUnFav'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_live_video_follow, "field 'mTvFollow' and method 'OnClickView'");
    target.mTvFollow = Utils.castView(view, R.id.act_live_video_follow, "field 'mTvFollow'", TextView.class);
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.act_live_video_share, "field 'mTvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_live_video_report, "field 'ivReport' and method 'OnClickView'");
    target.ivReport = Utils.castView(view, R.id.act_live_video_report, "field 'ivReport'", ImageView.class);
    view7f08012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // The back view is looked up only to attach the listener; no field of the activity keeps it.
    view = Utils.findRequiredView(source, R.id.act_video_left_back, "method 'OnClickView'");
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets means any later unbind throws at the check above
    // instead of repeating this work.
    this.target = null;

    target.frameLayout = null;
    target.frameLayout2 = null;
    target.mSmarRefLay = null;
    target.mRecyclerView = null;
    target.mTvLivTitle = null;
    target.mTvLivLab = null;
    target.mEditVideoCommint = null;
    target.mPushMessage = null;
    target.mViewer = null;
    target.mTvFav = null;
    target.mTvUnFav = null;
    target.mTvFollow = null;
    target.mTvShare = null;
    target.ivReport = null;

    // Removing each listener also drops the anonymous listener's reference to the activity.
    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
  }
}
