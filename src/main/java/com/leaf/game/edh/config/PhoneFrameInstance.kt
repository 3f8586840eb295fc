/*
 * Holds process-wide screen metrics (dp and px sizes, status padding, density) that keep the
 * defaults below until assigned; setters log each change, and assigning widthScale also copies it
 * into ComposeLibApp.hScale.
 */
package com.leaf.game.edh.config

import android.util.Log
import com.leaf.composelib.ComposeLibApp

object PhoneFrameInstance {
    var widthInDp: Float = 375f
    var heightInDp: Float = 812f
    var heightInPx: Int = 1920
    var widthInPx: Int = 1080
    var statusPadding: Int = 24
    var density: Float = 1f
        set(value) {
            field = value
            Log.d("PhoneFrameInstance", "density: $field")
        }

    /**
     * Computed once at initialization from the default pixels, 1080 / 1920 = 0.5625; later changes
     * to widthInPx or heightInPx leave it unchanged.
     */
    val phoneRatio: Float = widthInPx * 1f / heightInPx
    var widthScale = 1f
        set(value) {
            field = value
            ComposeLibApp.hScale = value
            Log.d("PhoneFrameInstance", "density: $field")
        }

    var densityAlert: Float = 1f
        set(value) {
            field = value
            Log.d("PhoneFrameInstance", "densityAlert: $field")
        }
}
