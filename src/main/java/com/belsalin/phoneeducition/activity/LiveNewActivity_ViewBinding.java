/*
 * Binds the views of LiveNewActivity's layout to the activity's fields and routes their clicks to
 * the activity's single handler. The constructor looks up each view by resource id under a root
 * view, which by default is the window's decor view. It assigns a typed reference to an activity
 * field where there is one. For each clickable view it attaches a debounced listener that calls
 * target.onViewClicked, and keeps its own reference to that view. unbind later nulls the activity
 * fields, detaches every listener through those kept references and marks the binding cleared, so
 * it can run only once per binding.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.views.DragView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements Unbinder so the owning activity can call unbind, usually when it is destroyed, to
 * release both the view references and the click listeners.
 */
public class LiveNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind recognises that the
   * bindings were already cleared.
   */
  private LiveNewActivity target;

  /**
   * Each field below holds one clickable view so unbind can remove its listener. The views for
   * back, the five close buttons, skin care, reset, save, common problem and report have no
   * activity field, so these fields are their only references.
   */
  private View handupView;
  private View panView;
  private View rectangularView;
  private View roundView;
  private View textToolView;
  private View rubberView;
  private View undoView;
  private View chooseView;
  private View scaleView;
  private View videoTopView;
  private View backView;
  private View layout1CloseView;
  private View layout2CloseView;
  private View layout3CloseView;
  private View layout4CloseView;
  private View layout5CloseView;
  private View skinCareView;
  private View skinResetView;
  private View skinSaveView;
  private View commonProblemView;
  private View reportView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails with an exception.
   */
  public LiveNewActivity_ViewBinding(LiveNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order: view lookups, field assignments, then listeners. The first missing or
   * mistyped view throws, and bindings made before that point stay in place.
   */
  public LiveNewActivity_ViewBinding(final LiveNewActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view passes through it once, is stored in its
    // dedicated field, and then receives its listener.
    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used only to name the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.act_live_n_handup, "field 'ivHandup' and method 'onViewClicked'");
    // castView fails with an exception naming ivHandup if the view found is not an ImageView, so
    // changing the widget type in the layout requires changing it here too.
    target.ivHandup = Utils.castView(view, R.id.act_live_n_handup, "field 'ivHandup'", ImageView.class);
    handupView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives too soon after one it
    // has just accepted, so a fast double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view to the same method, so
        // onViewClicked must tell the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_pan, "field 'ivPan' and method 'onViewClicked'");
    target.ivPan = Utils.castView(view, R.id.act_live_n_pan, "field 'ivPan'", ImageView.class);
    panView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_rectangular, "field 'ivRectangular' and method 'onViewClicked'");
    target.ivRectangular = Utils.castView(view, R.id.act_live_n_rectangular, "field 'ivRectangular'", ImageView.class);
    rectangularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_round, "field 'ivRound' and method 'onViewClicked'");
    target.ivRound = Utils.castView(view, R.id.act_live_n_round, "field 'ivRound'", ImageView.class);
    roundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_text, "field 'ivText' and method 'onViewClicked'");
    target.ivText = Utils.castView(view, R.id.act_live_n_text, "field 'ivText'", ImageView.class);
    textToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_rubber, "field 'ivRubber' and method 'onViewClicked'");
    target.ivRubber = Utils.castView(view, R.id.act_live_n_rubber, "field 'ivRubber'", ImageView.class);
    rubberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_undo, "field 'ivUndo' and method 'onViewClicked'");
    target.ivUndo = Utils.castView(view, R.id.act_live_n_undo, "field 'ivUndo'", ImageView.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.act_live_n_choose, "field 'ivChoose'", ImageView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in one call; a missing id or wrong type
    // throws just as for the clickable views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_live_n_time, "field 'tvTime'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.act_live_n_ratingbar, "field 'ratingbar'", RatingBar.class);
    // Typed as CardView here, so the layout element with this id must be a CardView or a subclass
    // of it.
    target.layoutMaxVideo = Utils.findRequiredViewAsType(source, R.id.act_live_n_maxVideo, "field 'layoutMaxVideo'", CardView.class);
    // layoutScale is both a field on the activity and a click source, so it goes through the
    // two-step find, cast and listener pattern.
    view = Utils.findRequiredView(source, R.id.act_live_n_scale, "field 'layoutScale' and method 'onViewClicked'");
    target.layoutScale = Utils.castView(view, R.id.act_live_n_scale, "field 'layoutScale'", RelativeLayout.class);
    scaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMinVideo = Utils.findRequiredViewAsType(source, R.id.act_live_n_minVideo, "field 'layoutMinVideo'", FrameLayout.class);
    // DragView is the project's own view class; the lookup only requires that the element with
    // this id is a DragView.
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.act_live_n_videoLayout, "field 'videoLayout'", DragView.class);
    // The video top layer is clickable, so taps on it go to onViewClicked with the layer's own id.
    view = Utils.findRequiredView(source, R.id.act_live_n_videoTop, "field 'layoutVideoTop' and method 'onViewClicked'");
    target.layoutVideoTop = Utils.castView(view, R.id.act_live_n_videoTop, "field 'layoutVideoTop'", FrameLayout.class);
    videoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.act_live_n_speak, "field 'ivSpeak'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.act_live_n_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.act_live_n_signal, "field 'ivSignal'", ImageView.class);
    // The SVGA animation view is bound like any other required view; a layout without this id
    // makes the whole constructor throw.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.act_live_n_svgaImage, "field 'svgaImageView'", SVGAImageView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.act_live_n_layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.act_live_n_layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.act_live_n_layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.act_live_n_layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.act_live_n_layout5, "field 'layout5'", LinearLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.act_live_n_layout6, "field 'layout6'", LinearLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.act_live_n_layout7, "field 'layout7'", LinearLayout.class);
    // The field names and id suffixes differ here (message1 to messageVideo, message6 to
    // messageRTM), so any change must follow the ids rather than the names.
    target.messageVideo = Utils.findRequiredViewAsType(source, R.id.act_live_n_message1, "field 'messageVideo'", TextView.class);
    target.messageRTM = Utils.findRequiredViewAsType(source, R.id.act_live_n_message6, "field 'messageRTM'", TextView.class);
    target.tvHandUp = Utils.findRequiredViewAsType(source, R.id.act_live_n_handupText, "field 'tvHandUp'", TextView.class);
    // layoutShin is bound to the skin_layout id; the field name and the id name differ, and the id
    // decides the binding.
    target.layoutShin = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_layout, "field 'layoutShin'", FrameLayout.class);
    // The four seek bars and the four text views below are bound in the same contrast, brightness,
    // whitening and saturation order, one text view per seek bar.
    target.seekBarContrast = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_contrast, "field 'seekBarContrast'", SeekBar.class);
    target.seekBarBrightness = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_brightness, "field 'seekBarBrightness'", SeekBar.class);
    target.seekBarWhitening = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_whitening, "field 'seekBarWhitening'", SeekBar.class);
    target.seekBarSaturation = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_saturation, "field 'seekBarSaturation'", SeekBar.class);
    target.tvContrast = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_contrastText, "field 'tvContrast'", TextView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_brightnessText, "field 'tvBrightness'", TextView.class);
    target.tvWhitening = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_whiteningText, "field 'tvWhitening'", TextView.class);
    target.tvSaturation = Utils.findRequiredViewAsType(source, R.id.act_live_n_skin_saturationText, "field 'tvSaturation'", TextView.class);
    target.skin = Utils.findRequiredViewAsType(source, R.id.act_live_n_skinRelativeLayout, "field 'skin'", RelativeLayout.class);
    // From here on each lookup has no field on the activity: its description mentions only the
    // method, and the view is kept solely in this binding's own field.
    view = Utils.findRequiredView(source, R.id.act_live_n_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five close buttons share one handler with the other clickable views; onViewClicked tells
    // them apart by their distinct ids.
    view = Utils.findRequiredView(source, R.id.act_live_n_layout1_close, "method 'onViewClicked'");
    layout1CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_layout2_close, "method 'onViewClicked'");
    layout2CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_layout3_close, "method 'onViewClicked'");
    layout3CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_layout4_close, "method 'onViewClicked'");
    layout4CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_layout5_close, "method 'onViewClicked'");
    layout5CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The skin care button and the reset and save buttons that follow all route to the same
    // handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.act_live_n_skinCare, "method 'onViewClicked'");
    skinCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_skin_reset, "method 'onViewClicked'");
    skinResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_skin_save, "method 'onViewClicked'");
    skinSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id lacks the act_live_n_ prefix the others use, but it is still looked up under the
    // same root, so it must sit in this activity's layout.
    view = Utils.findRequiredView(source, R.id.common_prolem, "method 'onViewClicked'");
    commonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_live_n_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; afterwards neither the activity nor this object holds
   * any of the bound views.
   */
  @Override
  public void unbind() {
    LiveNewActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the cleared state is recorded even if a later step
    // in this method throws.
    this.target = null;

    // Nulling every field the constructor assigned lets the views be collected once the activity
    // drops its layout; any field added to the constructor needs a matching line here.
    target.ivHandup = null;
    target.ivPan = null;
    target.ivRectangular = null;
    target.ivRound = null;
    target.ivText = null;
    target.ivRubber = null;
    target.ivUndo = null;
    target.ivChoose = null;
    target.tvTime = null;
    target.ratingbar = null;
    target.layoutMaxVideo = null;
    target.layoutScale = null;
    target.layoutMinVideo = null;
    target.videoLayout = null;
    target.layoutVideoTop = null;
    target.ivSpeak = null;
    target.ivAvatar = null;
    target.ivSignal = null;
    target.svgaImageView = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.messageVideo = null;
    target.messageRTM = null;
    target.tvHandUp = null;
    target.layoutShin = null;
    target.seekBarContrast = null;
    target.seekBarBrightness = null;
    target.seekBarWhitening = null;
    target.seekBarSaturation = null;
    target.tvContrast = null;
    target.tvBrightness = null;
    target.tvWhitening = null;
    target.tvSaturation = null;
    target.skin = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener, then the kept reference is dropped. Every view stored by the constructor must
    // appear here, or its listener keeps calling onViewClicked after unbind.
    handupView.setOnClickListener(null);
    handupView = null;
    panView.setOnClickListener(null);
    panView = null;
    rectangularView.setOnClickListener(null);
    rectangularView = null;
    roundView.setOnClickListener(null);
    roundView = null;
    textToolView.setOnClickListener(null);
    textToolView = null;
    rubberView.setOnClickListener(null);
    rubberView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    scaleView.setOnClickListener(null);
    scaleView = null;
    // The video top layer's listener is removed like the toolbar buttons' listeners; its activity
    // field was already nulled above.
    videoTopView.setOnClickListener(null);
    videoTopView = null;
    // The views without activity fields are released only here, since this binding held their sole
    // references.
    backView.setOnClickListener(null);
    backView = null;
    layout1CloseView.setOnClickListener(null);
    layout1CloseView = null;
    layout2CloseView.setOnClickListener(null);
    layout2CloseView = null;
    layout3CloseView.setOnClickListener(null);
    layout3CloseView = null;
    layout4CloseView.setOnClickListener(null);
    layout4CloseView = null;
    layout5CloseView.setOnClickListener(null);
    layout5CloseView = null;
    skinCareView.setOnClickListener(null);
    skinCareView = null;
    skinResetView.setOnClickListener(null);
    skinResetView = null;
    skinSaveView.setOnClickListener(null);
    skinSaveView = null;
    commonProblemView.setOnClickListener(null);
    commonProblemView = null;
    // The last of the views kept by the constructor; after this line the binding holds no
    // references and cannot be reused.
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
