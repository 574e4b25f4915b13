// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the
// registry: the view a whiteboard is shown in; here a blank white FrameLayout (no board is drawn,
// there is no whiteboard server).
package com.herewhite.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WhiteboardView extends FrameLayout {
    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    /** Nothing to release here. */
    public void destroy() {
    }
}
