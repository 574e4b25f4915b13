// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry:
// a header that draws a single drop (a filled circle) while the layout refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Draws only a fixed gray circle on a 48dp strip, unlike the library's water drop, which stretches
 * and animates as you pull.
 */
public class WaterDropHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }

    @Override
    public View getView() {
        return this;
    }
}
