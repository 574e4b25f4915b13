/*
 * Rescales the application's display metrics in place so that layouts sized in dp match a fixed
 * design width on any screen, then copies the same values into each activity's own metrics as it
 * is created; dip2px converts with whatever density the given context holds.
 */
package com.belsalin.phoneeducition.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: setDensity scales dp so that the design width (in dp) fills the screen, for
 * the application and every activity created after it. The density is kept in the cache as
 * TARGET_DENSITY.
 */
public class Density {

    public static void setDensity(final Application application, float designWidth) {
        final DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide with a design width of 360 gives 3.0, so 360 dp spans the
        // screen.
        float targetDensity = appMetrics.widthPixels / designWidth;
        // Computed before density is overwritten so the user's font scale survives: a ratio of
        // 1.15 at density 3.0 gives 3.45.
        appMetrics.scaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        appMetrics.density = targetDensity;
        // 160 dpi is the baseline where 1 dp equals 1 px, so 3.0 becomes 480.
        appMetrics.densityDpi = (int) (160 * targetDensity);
        CacheUtils.put("TARGET_DENSITY", targetDensity);
        // Each call registers one more callback; activities created before the call keep their old
        // metrics.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                metrics.density = appMetrics.density;
                metrics.scaledDensity = appMetrics.scaledDensity;
                metrics.densityDpi = appMetrics.densityDpi;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel, e.g. 10
        // dp at density 2.75 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
