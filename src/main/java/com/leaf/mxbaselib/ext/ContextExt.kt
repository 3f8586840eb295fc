/*
 * Finds the hosting Activity from any context, including wrapped ones.
 */
package com.leaf.mxbaselib.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The Activity behind this context, found by unwrapping ContextWrappers; null when there is none.
 */
fun Context.unWrapActivity(): Activity? {
    var ctx: Context? = this
    // Stops at a context that is not a wrapper, since it has no further base to search.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
