/*
 * Extensions that turn nullable strings into Compose text and colors, trim them for display, and
 * pass them to the app's toast hook or the system clipboard. Most helpers first reduce null or
 * blank input through sText or orEmpty, so they return empty text, 0 or false instead of failing.
 * Color parsing flows from xColorValue into xComposeColor. Toast and clipboard helpers reach the
 * app through ComposeLibApp, so it must be set up before they are called.
 */
package com.leaf.composelib.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.graphics.ColorUtils
import com.leaf.composelib.ComposeLibApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Wraps the whole string in a single underlined span; a null receiver gives an empty one.
 */
fun String?.xUnderAnnotateCompose(): AnnotatedString {
    val sText = this.orEmpty()
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(sText)
        }
    }
}

val String?.xColorValue
    get() = when {
        // Null or blank input yields 0, which is fully transparent black.
        isNullOrBlank() -> 0
        else -> {
            val sColor = this.replace("#", "")
            // Up to six digits go straight to parseColor. Longer input is split: for example,
            // "#80FF0000" gives alpha 0x80 = 128 applied to red FF0000.
            if (sColor.length <= 6) {
                android.graphics.Color.parseColor("#$sColor")
            } else {
                // The first two hex digits are the alpha component
                val colorAlpha =
                    sColor.subSequence(0, 2).toString().toInt(16) * 1
                val colorRGB = sColor.substring(2).let {
                    android.graphics.Color.parseColor("#$it")
                }
                ColorUtils.setAlphaComponent(colorRGB, colorAlpha)
            }
        }
    }

val String?.xComposeColor
    get() = xColorValue.let {
        Color(
            red = android.graphics.Color.red(it),
            green = android.graphics.Color.green(it),
            blue = android.graphics.Color.blue(it),
            alpha = android.graphics.Color.alpha(it)
        )
    }

fun String?.isNumber(): Boolean = when {
    // matches needs the whole string to fit. "12" and "12." pass, ".5" and "1a" fail, and null or
    // blank input is false.
    sText.isEmpty() -> false
    else -> sText.matches("^[0-9]+\\.?[0-9]*".toRegex())
}

/**
 * 是否以数字开头
 */
val String?.beginWidthNumber: Boolean
    get() = when {
        sText.isEmpty() -> false
        else -> "^[0-9]+\\.?[0-9]*".toRegex().matchesAt(sText, 0)
    }
val String?.sText get() = if (isNullOrBlank()) "" else this!!
/**
 * Cuts to len characters plus "...". For example, "abcdefgh" with 6 gives "abcdef...". Text of len
 * characters or fewer is returned as is.
 */
fun String?.sLenEllipseText(len: Int = 6) =
    sText.let {
        if (it.length > len) {
            "${it.substring(0, len.coerceAtLeast(0))}..."
        } else {
            it
        }
    }
fun String?.xSearchBoldedText(search: String): AnnotatedString {
    return buildAnnotatedString {
        val sText = this@xSearchBoldedText.orEmpty()
        if (search.isEmpty()) {
            append(sText)
        } else {
            // Only the first occurrence is styled. A null receiver or no match appends the text
            // plain.
            val index = this@xSearchBoldedText?.indexOf(search) ?: -1
            if (index < 0) {
                append(sText)
            } else {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        textDecoration = TextDecoration.None
                    )
                ) {
                    append(sText.substring(0, index))
                }
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.None
                    )
                ) {
                    // The bold term gets a trailing space, and a leading one when it is not at the
                    // start.
                    append("${if (index > 0) " " else ""}$search ")
                }
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        textDecoration = TextDecoration.None
                    )
                ) {
                    // Resumes one character past the match, clamped to the end. For example, "ab
                    // cd" searched for "b" renders "a", " b ", "cd".
                    append(sText.substring((index + search.length + 1).coerceAtMost(sText.length)))
                }
            }
        }
    }
}

fun fakeRandomText() = "${(0..999).random()}Item"

/**
 * True for null, blank, or the literal text "null" in any letter case.
 */
val String?.xTextEmpty get() = sText.isBlank() || this.equals("null", true)

val Number?.sText
    get() = if (this?.toString().isNullOrBlank()) "" else "$this"

fun String?.xToast() {
    // Null or empty text is dropped. The invoke always runs on the main dispatcher, whatever
    // thread calls this.
    if (isNullOrEmpty()) return
    GlobalScope.launch(Dispatchers.Main) { ComposeLibApp.toast.invoke(this@xToast) }
}

/**
 * The same toast called as a plain function: xToast("...").
 */
@JvmName("xToastOf")
fun xToast(text: String?) = text.xToast()

fun String?.xCopyToClipboard(label: String? = null) {
    // xTextEmpty also blocks the literal "null". The clip holds sText under the optional label and
    // replaces the current primary clip.
    if (this.xTextEmpty) return
    val clipData = ClipData.newPlainText(label, sText)
    val clipboardManager = ComposeLibApp.instance
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(clipData)
}

/**
 * Copies text to the clipboard, as [xCopyToClipboard].
 */
fun Context.xCopyText(text: String?) = text.xCopyToClipboard()

/**
 * The character-level part of a TextStyle, for withStyle/buildAnnotatedString.
 */
val TextStyle.xToSpanStyle: SpanStyle
    get() = toSpanStyle()

/**
 * The activity on top (see ComposeLibApp.topActivity), or null before appInit or when none is alive.
 */
val contextActivity: Activity?
    get() = ComposeLibApp.topActivity.get()
