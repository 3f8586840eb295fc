/*
 * String helpers drive UI and device actions: toasts go through the shared app view model, and
 * phone numbers open the dialer or are checked, spaced and masked. Content URIs become file URIs
 * for images. The other helpers trim input and format numbers, returning fallback text on null or
 * unparsable input instead of failing.
 */
package com.leaf.game.edh.ext

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.mxbaselib.util.FileMUtils
import java.text.DecimalFormat

fun String.xToast() {
    if (xTextEmpty) {
        return
    }
    // A string that is a key in AppStyle.toastMappings is swapped for its mapped text; any other
    // string is shown as it is.
    if (AppStyle.toastMappings.keys.contains(this)) {
        appViewModel.toastState.value = AppStyle.toastMappings[this].sText
    } else {
        appViewModel.toastState.value = this
    }
}

@JvmName("xToastOf")
fun xToast(msg: String) = msg.xToast()

fun String.makePhoneCall() {
    if (xTextEmpty) {
        return
    }
    // ACTION_DIAL only opens the dialer with the number filled in; FLAG_ACTIVITY_NEW_TASK is
    // needed because the start uses the application instance, not an Activity.
    ContextCompat.startActivity(
        ComposeLibApp.instance, Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$this")
        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }, null
    )
}

fun String.phoneValid(): Boolean {
    if (xTextEmpty) {
        return false
    }
    // Exactly 11 characters starting with 1 pass, for example 13812345678.
    return sText.length == 11 && sText.startsWith("1")
}

fun String.passwordValid(): Boolean {
    if (xTextEmpty) {
        return false
    }
    return sText.length >= 6
}

val String.xImagePath: String
    get() {
        if (ComposeLibApp.context.get() == null) {
            return this
        }
        // Content URIs are resolved to a local file URI
        return if (startsWith("content")) {
            "${FileMUtils(ComposeLibApp.instance).getFile(Uri.parse(this))?.toURI()}"
        } else {
            this
        }
    }

fun String.xPhoneInsertSpace(): String {
    if (xTextEmpty || sText.length < 8) {
        return sText
    }
    val chars = sText.toCharArray()
    val li = chars.toMutableList()
    // The second insert at index 8 counts the space already added, so 13812345678 becomes 138 1234
    // 5678.
    li.add(3, ' ')
    li.add(8, ' ')
    return li.joinToString(separator = "") { it.toString() }
}

fun String?.xFloatFormat(digits: Int = 1): String {
    val d = this?.toDoubleOrNull() ?: run { return "0." + "0".repeat(digits) }
    val format = if (digits != 0) "0.${"0".repeat(digits)}" else "0"
    // DecimalFormat rounds to the requested digits, so "3.14159" with digits 2 gives 3.14.
    return DecimalFormat(format).format(d)
}

fun String.xZeroFit(digits: Int): String {
    val builder = StringBuilder()
    // When digits is not greater than the length, the range is empty and the string comes back
    // unchanged; "7".xZeroFit(3) gives 007.
    for (i in 1..(digits - length)) {
        builder.append("0")
    }
    builder.append(this)
    return builder.toString()
}

fun String?.xInputTrim(): String {
    return this?.trim()?.toString() ?: ""
}

// Masks part of the number with stars
val String?.starMixPhone: String
    get() {
        if (xTextEmpty) {
            return ""
        }
        if (sText.length < 8) {
            return sText.replaceRange(0, 3, "****").toString()
        }
        // Stars replace indices 3 to 6, so 13812345678 becomes 138****5678.
        return sText.replaceRange(3, 7, "****").toString()
    }
