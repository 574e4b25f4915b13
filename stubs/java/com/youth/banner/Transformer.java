// Stand-in for Banner 1.4 (com.youth.banner), not served by the registry:
// the page animation the app passes to setBannerAnimation (Default: plain sliding).
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {
    public static final ViewPager.PageTransformer Default = (page, position) -> { };

    private Transformer() {
    }
}
