package com.belsalin.phoneeducition.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container (the small video window of a live class) that can be moved with the finger once
 * dragging has been switched on with setDrag(true), e.g. from a long click. Dragging stays inside
 * the parent and ends when the finger lifts; plain taps still reach the click listener.
 */
public class DragView extends FrameLayout {

    private boolean mDrag;
    private float mLastRawX;
    private float mLastRawY;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrag(boolean drag) {
        mDrag = drag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging, the children get no touches; the whole window moves instead.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastRawX = ev.getRawX();
            mLastRawY = ev.getRawY();
        }
        return mDrag || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still sees every event, so click and long click work as usual.
        boolean handled = super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag) {
                    moveBy(event.getRawX() - mLastRawX, event.getRawY() - mLastRawY);
                }
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDrag = false;
                return true;
        }
        return handled;
    }

    private void moveBy(float dx, float dy) {
        float x = getX() + dx;
        float y = getY() + dy;
        View parent = getParent() instanceof View ? (View) getParent() : null;
        if (parent != null) {
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
