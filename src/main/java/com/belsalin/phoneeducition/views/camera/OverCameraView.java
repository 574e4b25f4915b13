package com.belsalin.phoneeducition.views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drawn over a CameraPreview: darkens everything but a centred circle where the face goes, and
 * outlines that circle. A touch focuses the camera of the CameraPreview beside it (in the same
 * parent) on that point and shows a focus square there until focusing is done.
 */
public class OverCameraView extends View {

    /** The circle's radius as a share of the smaller side of the view. */
    private static final float FACE_RADIUS_RATIO = 0.38f;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private boolean mFocusing;
    private float mFocusX;
    private float mFocusY;

    public OverCameraView(Context context) {
        this(context, null);
    }

    public OverCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(0x99000000);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFocusPaint.setColor(0xFF34C759);
        mFocusPaint.setStyle(Paint.Style.STROKE);
        mFocusPaint.setStrokeWidth(1.5f * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float cx = width / 2f;
        float cy = height / 2f;
        float radius = Math.min(width, height) * FACE_RADIUS_RATIO;

        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, width, height, Path.Direction.CW);
        mMaskPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.drawCircle(cx, cy, radius, mFramePaint);

        if (mFocusing) {
            float half = Math.min(width, height) / 10f;
            canvas.drawRect(mFocusX - half, mFocusY - half, mFocusX + half, mFocusY + half, mFocusPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        CameraPreview preview = findPreview();
        if (preview == null || mFocusing) {
            return true;
        }
        mFocusing = true;
        mFocusX = event.getX();
        mFocusY = event.getY();
        invalidate();
        // Both views fill the same parent, so the touch point is also the preview's point.
        boolean started = preview.focusAt(mFocusX, mFocusY, (success, camera) -> post(this::endFocus));
        if (!started) {
            endFocus();
        }
        return true;
    }

    private void endFocus() {
        mFocusing = false;
        invalidate();
    }

    private CameraPreview findPreview() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof CameraPreview) {
                return (CameraPreview) parent.getChildAt(i);
            }
        }
        return null;
    }
}
