// Stand-in for versionchecklib's CustomVersionDialogListener (the library is not served by any Maven repository).
package com.allenliu.versionchecklib.v2.callback

import android.app.Dialog
import android.content.Context
import com.allenliu.versionchecklib.v2.builder.UIData

fun interface CustomVersionDialogListener {
    fun getCustomVersionDialog(context: Context, versionBundle: UIData): Dialog
}
