/*
 * Converts between pixels, dp and sp, and reports screen sizes. Density comes from two sources.
 * The Origin variants, the screenRect values and sp2px read the system display metrics. px2dp and
 * dp2px read the density stored in BaseAppInstance.shared, which stays 1 until screenInit runs.
 * physicalScreenRectPx asks the WindowManager for the real display size instead.
 */
package com.leaf.mxbaselib.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.WindowManager

import com.leaf.mxbaselib.config.BaseAppInstance

import kotlin.math.roundToInt

/**
 * 获取屏幕尺寸
 */

val Context.physicalScreenRectPx: Rect
    get() {
        val wm = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = DisplayMetrics()
        // getRealMetrics reports the full display size without subtracting window decorations.
        wm.defaultDisplay.getRealMetrics(display);
        return Rect(0, 0, display.widthPixels, display.heightPixels)
    }

val Context.physicalScreenRectDp: RectF
    get() {
        val rect = physicalScreenRectPx
        return RectF(
            0f,
            0f,
            rect.right.px2dpOrigin,
            rect.bottom.px2dpOrigin
        )
    }

/**
 * Rect级别换算
 */

private val displayMetrics by lazy { Resources.getSystem().displayMetrics }

val screenRectPx: Rect
    get() {
        with(displayMetrics) {
            return Rect(0, 0, widthPixels, heightPixels)
        }
    }

val screenRectDp: RectF
    get() {
        val rect = screenRectPx
        return RectF(
            0f,
            0f,
            rect.right.px2dpOrigin,
            rect.bottom.px2dpOrigin
        )
    }

/**
 * point级别换算
 */

// 自适应
val Number.px2dp: Float
    get() {
        // With a stored density of 2.0, 300 px gives 150 dp.
        return this.toFloat() / BaseAppInstance.shared.density
    }

val Number.px2dpOrigin: Float
    get() {
        return this.toFloat() / displayMetrics.density
    }

val Number.dp2px: Int
    get() {
        // 10 dp at density 2.75 gives 27.5, which roundToInt turns into 28.
        return (BaseAppInstance.shared.density * this.toFloat()).roundToInt()
    }

val Number.dp2pxOrigin: Int
    get() {
        return (displayMetrics.density * this.toFloat()).roundToInt()
    }

val Number.sp2px: Int
    get() {
        // Uses the system scaled density, so density and font scale both apply.
        return (displayMetrics.scaledDensity * this.toFloat()).roundToInt()
    }

// 按设计宽度xpx换算
val Number.xdp: Float
    get() {
        return this.toFloat() * BaseAppInstance.shared.xDensityScale
    }
