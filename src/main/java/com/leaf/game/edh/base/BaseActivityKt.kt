/*
 * Sets up the activity's status and navigation bars with ImmersionBar. It then records the screen
 * size and status bar height in PhoneFrameInstance for later layout code.
 */
package com.leaf.game.edh.base

import android.app.Activity
import android.util.Log

import com.gyf.immersionbar.ImmersionBar
import com.leaf.mxbaselib.ext.px2dpOrigin
import com.leaf.mxbaselib.ext.screenRectDp
import com.leaf.mxbaselib.ext.screenRectPx
import com.leaf.game.edh.config.PhoneFrameInstance

/**
 * Writes global state in PhoneFrameInstance, so it must run before any code that reads those
 * values.
 */
fun Activity.baseStatusInit(naviTransparent:Boolean = false) {
    ImmersionBar.with(this, false).apply {
        init()
        statusBarDarkFont(true)
        navigationBarColor(if (naviTransparent) {
            android.R.color.transparent
        } else {
            android.R.color.white
        })
        init()
    }

    PhoneFrameInstance.run {
        // The status bar height comes in pixels and is converted to dp, truncating any fraction.
        statusPadding = ImmersionBar.getStatusBarHeight(this@baseStatusInit).px2dpOrigin.toInt()
        widthInPx = screenRectPx.width()
        widthInDp = screenRectDp.width()
        heightInDp = screenRectDp.height()
        heightInPx = screenRectPx.height()

        // Scale is relative to a 375 dp width. For example, a 411 dp wide screen gives 411 / 375 ≈
        // 1.096.
        widthScale = screenRectDp.width() / 375f

        Log.d("phoneDp","w,${screenRectDp.width()},h,${screenRectDp.height()}")
    }
}
