/*
 * Closed set of activity lifecycle events; OnNewIntent carries the intent, OnTrimMemory the trim
 * level, and None stands for no event.
 */
package com.leaf.composelib.ext

import android.content.Intent

sealed class FcLifecycleState {
    object None : FcLifecycleState()
    object PostResume : FcLifecycleState()
    data class OnNewIntent(val intent: Intent) : FcLifecycleState()
    object OnBackPressed : FcLifecycleState()
    data class OnTrimMemory(val level: Int) : FcLifecycleState()
    object OnLeaveHint : FcLifecycleState()
}
