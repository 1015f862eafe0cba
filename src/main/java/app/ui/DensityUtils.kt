/*
 * Scales dp by the system display density and truncates toward zero, so 3 dp at density 2.625
 * gives 7.875 and returns 7; every other name delegates to dpToPx.
 */
package app.ui

import android.content.res.Resources

/**
 * Converts dp values to whole pixels with the screen density.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun toPixels(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)
}

/** This dp value in whole pixels. */
fun Int.dpToPx(): Int = DensityUtils.dpToPx(this)
