package com.leaf.composelib

import android.app.Application
import android.util.Log
import androidx.compose.material3.ColorScheme
import com.leaf.composelib.ui.darkColorPalette
import com.leaf.composelib.ui.lightColorPalette
import java.lang.ref.WeakReference

object ComposeLibApp {

    var themeDarkColors: ColorScheme = darkColorPalette
    var themeLightColors: ColorScheme = lightColorPalette
    var vScale: Float = 1f
    var hScale: Float = 1f
    /**
     * Throws before appInit, since the weak reference then holds null.
     */
    val instance: Application get() = context.get() as Application

    var context: WeakReference<Application> = WeakReference(null)
    var toast: (String) -> Unit = { Log.d("ComposeLib.toast", it) }

    /**
     * Omitting toastFun swaps the logging default for a silent no-op.
     */
    fun appInit(app: Application, toastFun: (String) -> Unit = {}) {
        context.clear()
        context = WeakReference(app)
        toast = toastFun
    }
}
