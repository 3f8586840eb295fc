/*
 * Process-wide holder for library settings: the dark and light color schemes, vertical and
 * horizontal scale factors, the application reference, a toast callback and the current top
 * activity. appInit must run first, since it stores the application and installs the lifecycle
 * callbacks that keep topActivity current.
 */
package com.leaf.composelib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.compose.material3.ColorScheme
import com.leaf.composelib.ui.DarkColorPalette
import com.leaf.composelib.ui.LightColorPalette
import java.lang.ref.WeakReference

object ComposeLibApp {

    var themeDarkColors: ColorScheme = DarkColorPalette
    var themeLightColors: ColorScheme = LightColorPalette
    var vScale: Float = 1f
    var hScale: Float = 1f
    /**
     * Casting null to the non-null Application throws, so this fails before appInit runs or once
     * the referenced application has been collected.
     */
    val instance: Application get() = context.get() as Application

    var context: WeakReference<Application> = WeakReference(null)
    /**
     * Only logs until appInit replaces it; appInit's own default toastFun does nothing, so calling
     * appInit without one silences toasts entirely.
     */
    var toast: (String) -> Unit = { Log.d("ComposeLib.toast", it) }

    /** The activity last created or resumed and not yet destroyed; tracked from appInit on. */
    var topActivity: WeakReference<Activity> = WeakReference(null)
        private set

    fun appInit(app: Application, toastFun: (String) -> Unit = {}) {
        context.clear()
        context = WeakReference(app)
        toast = toastFun
        // Each call registers a new callback set, so calling appInit twice on one application
        // makes two listeners both write topActivity.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivity = WeakReference(activity)
            }
            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
            }
            override fun onActivityDestroyed(activity: Activity) {
                // The identity check keeps the destruction of an older activity from clearing a
                // newer one that was already created or resumed.
                if (topActivity.get() === activity) topActivity = WeakReference(null)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
