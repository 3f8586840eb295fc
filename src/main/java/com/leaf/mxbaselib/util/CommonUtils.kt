/*
 * Small app-level helpers that Java calls as statics: the debug flag, the version name, toasts and
 * the screen size.
 */
package com.leaf.mxbaselib.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.widget.Toast

import com.leaf.mxbaselib.ext.physicalScreenRectPx

object CommonUtils {
    /**
     * True when the installed APK is built debuggable.
     */
    @JvmStatic
    fun isApkInDebug(context: Context): Boolean {
        // FLAG_DEBUGGABLE mirrors android:debuggable in the built manifest.
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * The versionName of this app, or null when the package can't be read.
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String? {
        return try {
            // versionName may itself be null when the manifest sets none.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Toast needs a thread with a Looper, so call these from the main thread.
     */
    @JvmStatic
    fun showToast(context: Context, text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastLong(context: Context, text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Full display width in px, system bars included.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.physicalScreenRectPx.width()
    }

    /**
     * Full display height in px, system bars included.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.physicalScreenRectPx.height()
    }
}
