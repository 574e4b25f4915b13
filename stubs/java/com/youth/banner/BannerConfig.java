// Stand-in for Banner 1.4 (com.youth.banner), not served by the registry:
// the indicator styles and gravity the app passes to Banner.
package com.youth.banner;

import android.view.Gravity;

public final class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int RIGHT = Gravity.RIGHT;

    private BannerConfig() {
    }
}
