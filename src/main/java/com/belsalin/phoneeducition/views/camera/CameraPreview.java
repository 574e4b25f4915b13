package com.belsalin.phoneeducition.views.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.List;

/**
 * Shows the live picture of an opened android.hardware.Camera in portrait. The preview starts
 * when the surface exists and is restarted when it changes size; the camera is released when the
 * view leaves the window (the screen is closed). Failures of the camera are logged, not thrown.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";
    /** The app runs in portrait, where both the front and the back sensor need a 90° turn. */
    private static final int DISPLAY_ORIENTATION = 90;

    private Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null || holder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes(), width, height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera parameters: " + e.getMessage());
        }
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop preview: " + e.getMessage());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(DISPLAY_ORIENTATION);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "start preview: " + e.getMessage());
        }
    }

    /**
     * Focuses on the point (x, y) of this view, then reports through the callback. Cameras
     * without focus areas focus as a whole. Returns false when focusing could not start (the
     * callback is then never called).
     */
    boolean focusAt(float x, float y, Camera.AutoFocusCallback callback) {
        if (mCamera == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                Rect area = toCameraArea(x, y);
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                if (parameters.getSupportedFocusModes() != null
                        && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                mCamera.setParameters(parameters);
            }
            mCamera.cancelAutoFocus();
            mCamera.autoFocus(callback);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "focus: " + e.getMessage());
            return false;
        }
    }

    /**
     * Maps a square around the view point to the camera's area space, -1000..1000 on both axes of
     * the unrotated sensor. The camera's facing is unknown here, so a mirrored (front) preview is
     * not flipped back.
     */
    private Rect toCameraArea(float x, float y) {
        Matrix matrix = new Matrix();
        matrix.postRotate(DISPLAY_ORIENTATION);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float half = Math.min(getWidth(), getHeight()) / 10f;
        RectF rect = new RectF(x - half, y - half, x + half, y + half);
        inverse.mapRect(rect);
        return new Rect(clamp(rect.left), clamp(rect.top), clamp(rect.right), clamp(rect.bottom));
    }

    private static int clamp(float value) {
        return Math.round(Math.max(-1000, Math.min(1000, value)));
    }

    /** The supported size whose shape is closest to the view's (the sensor is landscape). */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes, int viewWidth, int viewHeight) {
        if (sizes == null || sizes.isEmpty() || viewWidth == 0 || viewHeight == 0) {
            return null;
        }
        float target = (float) Math.max(viewWidth, viewHeight) / Math.min(viewWidth, viewHeight);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
