/*
 * Links FaceRecognitionActivity's four fields and three clickable views to its layout, and undoes
 * that link. The capture view is looked up once and serves as both the mTvCapture field and a
 * click target. All three clickable views send the tapped view to OnClickView, which picks the
 * action by id. unbind clears the fields and listeners, and it can run only once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.views.AutoFitTextureView;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  private View backView;

  private View captureView;

  private View startView;

  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // The single lookup is cast to TextView for the field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.act_face_capture, "field 'mTvCapture' and method 'OnClickView'");
    target.mTvCapture = Utils.castView(view, R.id.act_face_capture, "field 'mTvCapture'", TextView.class);
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so that OnClickView can switch on its id.
        target.OnClickView(p0);
      }
    });
    target.mImgFaceBg = Utils.findRequiredViewAsType(source, R.id.act_face_img, "field 'mImgFaceBg'", ImageView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.act_face_surfaceview, "field 'textureView'", AutoFitTextureView.class);
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.act_face_back, "method 'OnClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The start button has no field, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.act_face_start, "method 'OnClickView'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCapture = null;
    target.mImgFaceBg = null;
    target.textureView = null;
    target.mPreviewLayout = null;

    // All three listeners are removed, which drops the anonymous classes that hold the activity.
    captureView.setOnClickListener(null);
    captureView = null;
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
