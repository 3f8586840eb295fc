/*
 * Android helpers built on the application instance and the shared view model: starting an
 * activity, hiding the soft keyboard for a context's activity window, and reading network status.
 */
package com.leaf.game.edh.ext

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import com.leaf.composelib.ComposeLibApp
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.base.NetworkStatus
import com.leaf.mxbaselib.ext.unWrapActivity

fun appStart(clazz: Class<*>) {
    val intent = Intent(ComposeLibApp.instance, clazz)
    // NEW_TASK is required because the application context, not an activity, starts the activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ComposeLibApp.instance.startActivity(intent)
}

fun Context.hideKeyboard() {
    val activity = this.unWrapActivity() ?: return
    val window = activity.window ?: return
    val inputMethodMgr = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodMgr.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

/**
 * Ignores the receiver and treats every status except disconnected as connected.
 */
fun Context.hasNetwork() =  appViewModel.networkStatus.value !is NetworkStatus.disconnected
