// Stand-in for versionchecklib's DownloadBuilder (the library is not served by any Maven repository): only what the
// app calls. executeMission shows the caller's dialog; its versionchecklib_version_dialog_commit button closes it and
// downloads the file at the UIData's URL into the app's cache (versionchecklib/), off the main thread.
package com.allenliu.versionchecklib.v2.builder

import android.app.Dialog
import android.content.Context
import android.view.View
import com.allenliu.versionchecklib.R
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import java.io.File
import java.net.URL

class DownloadBuilder internal constructor(private val uiData: UIData) {
    private var customVersionDialogListener: CustomVersionDialogListener? = null

    fun setCustomVersionDialogListener(listener: CustomVersionDialogListener): DownloadBuilder =
        apply { customVersionDialogListener = listener }

    /** The stand-in shows no downloading dialog either way. */
    fun setShowDownloadingDialog(show: Boolean): DownloadBuilder = this

    fun executeMission(context: Context) {
        // Without a custom dialog this stub downloads at once, where the library would show its
        // own update dialog.
        val dialog: Dialog = customVersionDialogListener?.getCustomVersionDialog(context, uiData) ?: run {
            download(context)
            return
        }
        dialog.findViewById<View>(R.id.versionchecklib_version_dialog_commit)?.setOnClickListener {
            dialog.dismiss()
            download(context)
        }
        dialog.show()
    }

    /**
     * This stub stops at the saved file and drops any failure, where the library goes on to open
     * the installer.
     */
    private fun download(context: Context) {
        val url = uiData.downloadUrl ?: return
        val dir = File(context.cacheDir, "versionchecklib").apply { mkdirs() }
        val target = File(dir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" })
        Thread {
            runCatching {
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            }
        }.start()
    }
}
