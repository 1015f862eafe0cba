/*
 * Gathers the device facts used to size in-memory caches: the ActivityManager, a display-based m_2
 * object, and fractions and multipliers for the memory cache and the bitmap pool.
 */
package app.cache2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    public static final int defaultPoolScreens = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final android.support.v4.media.session.m_2 arrayPool;
    public final int arrayPoolSizeBytes = 4194304;
    public final float bitmapPoolFraction = 0.33f;
    public float bitmapPoolMultiplier;
    public final ActivityManager activityManager;
    public final Context context;
    public final float memoryCacheFraction = 0.4f;
    public final float memoryCacheMultiplier = 2.0f;

    public MemorySizeCalculator(Context context) {
        this.bitmapPoolMultiplier = defaultPoolScreens;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.arrayPool = new android.support.v4.media.session.m_2(context.getResources().getDisplayMetrics(), 25);
        // On API 26 or later, a low-RAM device has its multiplier dropped from 1 to 0. Below API
        // 26 the multiplier stays 4 whatever the RAM.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.bitmapPoolMultiplier = 0.0f;
        }
    }
}
