/*
 * Draws a pill-shaped track with a thumb covering 40% of its width, placed by mProgress; a
 * repeating ValueAnimator drives mProgress from 0 to 1 and redraws on every frame. mLooping
 * remembers the request, so the animator runs only while the request stands and the view is
 * attached: it starts on startLoop or on attach, whichever comes second, and is cancelled on
 * detach.
 */
package com.belsalin.phoneeducition.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A thin indicator bar drawn under a horizontal list: a light track with a coloured thumb. After
 * startLoop the thumb keeps sliding from the left end to the right end and starts again, while the
 * view is attached to a window.
 */
public class IndicatorDrawView extends View {

    private static final long LOOP_DURATION = 2000;
    /** The thumb's share of the track width. */
    private static final float THUMB_RATIO = 0.4f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;
    private boolean mLooping;
    /** 0 puts the thumb at the left end of the track, 1 at the right end. */
    private float mProgress;

    public IndicatorDrawView(Context context) {
        this(context, null);
    }

    public IndicatorDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0xFFE8E8E8);
        mThumbPaint.setColor(0xFFFF7E1F);
    }

    public void startLoop() {
        mLooping = true;
        // Before attachment nothing starts; onAttachedToWindow picks the request up.
        if (isAttachedToWindow()) {
            runAnimator();
        }
    }

    private void runAnimator() {
        // Built once and reused after a detach, so the update listener is added only once.
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(LOOP_DURATION);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // RESTART makes the thumb jump back to the left end after each sweep rather than
            // sliding back.
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.addUpdateListener(animation -> {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        // Keeps a running sweep from restarting at 0 when startLoop is called again.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a short bar: 40dp by 4dp.
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact parent size, caps the wanted size at an at-most limit, and
        // otherwise uses it: at density 3 the bar wants 120 x 12 px plus padding.
        int width = resolveSize(Math.round(40 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(Math.round(4 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) {
            runAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Cancelling stops the update frames once the view is detached; mLooping stays set, so
            // reattaching starts the sweep again from the left end.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Padding larger than the view leaves nothing to draw.
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);

        float thumbWidth = (right - left) * THUMB_RATIO;
        // The thumb travels the track width minus its own: a 100 px track gives a 40 px thumb, and
        // progress 0.5 puts its left edge 30 px in.
        float thumbLeft = left + (right - left - thumbWidth) * mProgress;
        mRect.set(thumbLeft, top, thumbLeft + thumbWidth, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
    }
}
