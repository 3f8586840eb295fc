/*
 * Converts layout sizes from dp to pixels for code that sizes views by hand.
 */
package com.leaf.mxbaselib.util

import android.content.Context

object DensityUtil {
    /**
     * dp to px at the context's density, rounded: 10 dp at density 2.75 gives 28.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
