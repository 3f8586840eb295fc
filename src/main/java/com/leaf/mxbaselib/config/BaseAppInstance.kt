/*
 * Holds screen scaling values in one lazily created singleton, reached through shared. screenInit
 * fills them from the real screen size measured against a 600×1024 design frame. Until it runs,
 * the scales and density stay 1, so px2dp returns its input unchanged.
 */
package com.leaf.mxbaselib.config

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect

import com.leaf.mxbaselib.ext.physicalScreenRectPx

class BaseAppInstance private constructor() {
    var designW = 600
    var designH = 1024
    var scaleX = 1f
    var scaleY = 1f
    var density = 1f
    var xDensityScale = 1f

    var phoneFrame = Rect(0, 0, designW, designH)

    fun screenInit(act: Context) {
        val metrics = act.resources.displayMetrics
        phoneFrame = act.physicalScreenRectPx
        // For a 1200 px wide screen, scaleX is 1200 / 600 = 2.0.
        scaleX = act.physicalScreenRectPx.width() * 1f / designW
        scaleY = act.physicalScreenRectPx.height() * 1f / designH
        density = metrics.density
    }

    /**
     * 单例模块
     */
    private object Holder {
        @SuppressLint("StaticFieldLeak")
        val instance = BaseAppInstance()
    }

    companion object {
        val shared: BaseAppInstance by lazy { Holder.instance }
    }
}
