/*
 * Independent extension helpers for view geometry, opening a PDF, grid and time-text math, list
 * iteration, Compose scaling and list visibility, coroutine polling, org.json-to-map conversion,
 * Joda date parsing and formatting, and HTML wrapping. xJodaDate hands strings containing a colon
 * to xJodaDateTime, and xJsonReqMap builds on toMap. The date helpers return the current time
 * instead of throwing.
 */
package com.leaf.game.edh.ext

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.core.content.FileProvider
import com.leaf.game.edh.config.PhoneFrameInstance
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import kotlin.math.ceil

fun View.getRelativeLeft(): Int {
    // Recurses up the parents, summing left offsets until the parent is the root view; a view at
    // left 10 inside a parent at 20 whose parent is the root gives 30.
    if (this.parent == this.rootView) return this.left
    else return this.left + (this.parent as View).getRelativeLeft()
}

//用安卓系统应用打开pdf
fun Context.openPdfFile(file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(
        FileProvider.getUriForFile(this, "${this.packageName}" + ".fileProvider", file),
        "application/pdf"
    )
    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(intent)
}

fun Int.xCalRows(span: Int = 3): Int {
    // Rounds up: 7 items with span 3 gives ceil(2.33) = 3 rows.
    return ceil(this.toDouble() * 1 / span).toInt()
}

fun Int?.playerTimeText(): String {
    if (this == null) return "00:00"
    // Minutes are not wrapped at 60: 125 gives "02:05" and 3600 gives "60:00".
    return String.format("%02d:%02d", this / 60, this % 60)
}

fun <T> List<T>.xLoop(action: (T, Int, Boolean) -> Unit) {
    for (index in this.indices) {
        // The third argument is true only for the last index.
        action.invoke(this.get(index), index, index == (this.size - 1))
    }
}

fun Number.xScale(scale: Number): Float {
    return this.toFloat() * scale.toFloat()
}

fun Rect.xSquarePadding(space: Float): Rect {
    return Rect(
        this.left + space, this.top + space, this.right - space, this.bottom - space
    )
}

fun <T> LazyListState.itemVisibleInList(it: T?, items: List<T>): Boolean {
    if (it == null) return true
    else {
        val listItemInfo = this.layoutInfo
        val index = items.indexOf(it)
        val firstItemIsVisible = listItemInfo.visibleItemsInfo.firstOrNull()
        val endItemIsVisible = listItemInfo.visibleItemsInfo.lastOrNull()
        // The item counts as visible when its index lies between the first and last visible
        // indices; with nothing visible both default to 0, and an item missing from items has
        // index -1.
        return !(firstItemIsVisible?.index ?: 0 > index || endItemIsVisible?.index ?: 0 < index)
    }
}

suspend fun waitForFunction(
    conditionFun: () -> Boolean,
    checkPeriod: Int,
    maxDelay: Long = 350
): Boolean {
    var delayLeft = maxDelay
    // Checks before each wait: maxDelay 350 with checkPeriod 100 tests at 350, 250, 150 and 50
    // remaining, then stops at -50 and returns false.
    while (delayLeft >= 0) {
        if (conditionFun.invoke()) return true
        delay(checkPeriod.toLong())
        delayLeft -= checkPeriod
    }
    return false
}

fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associate { key ->
    val value = when (val value = get(key)) {
        // 数组先转为以下标为键的对象，再取出值列表
        is JSONArray -> JSONObject((0 until value.length()).associate { Pair(it.toString(), value[it]) })
            .toMap().values.toList()

        is JSONObject -> value.toMap()
        // The JSONObject.NULL sentinel becomes a Kotlin null.
        JSONObject.NULL -> null
        else -> value
    }
    key to value
}.toMutableMap()

fun String?.xJsonReqMap(): Map<String, Any?> {
    // A null string gives a map holding "t" to 0; invalid JSON makes the JSONObject constructor
    // throw.
    this ?: return mutableMapOf<String, Any?>("t" to 0)
    return JSONObject(this).toMap()
}

fun String?.xJodaDate(): DateTime {
    if (this == null) {
        return DateTime.now()
    }
    try {
        // A colon means a time part is present; otherwise the date is taken at the start of that
        // day in the default zone.
        if (this.contains(":")) {
            return this.xJodaDateTime()
        }
        return DateTime(
            DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(this).toDateTimeAtStartOfDay().millis
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return DateTime.now()
}

fun String?.xJodaDateTime(): DateTime {
    if (this == null) {
        return DateTime.now()
    }
    try {
        return DateTime(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(this).millis)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return DateTime.now()
}

fun DateTime.xFormat(pattern: String): String? {
    return try {
        // An invalid pattern returns null instead of throwing.
        this.toString(pattern)
    } catch (_: Exception) {
        null
    }
}

val Number.xAppScale: Float
    @Composable
    get() = this.xScale(PhoneFrameInstance.widthScale)


fun String.urlEncoded(): String {
    return URLEncoder.encode(this, "UTF-8")
}

fun String?.htmlPictures(): List<String> {
    this ?: return emptyList()
    // Captures each img tag's quoted src value, case-insensitively; <IMG src='a.png'> yields
    // a.png.
    return Regex("(?i)<img[^>]+?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        .findAll(this).map { it.groupValues[1] }.toList()
}

fun String.htmlBodyWrap(): String {
    // The style resets margins and caps image width at the viewport.
    return """<!DOCTYPE html>
<html lang="zh">

<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <title>Document</title>
    <style>
        img {
            max-width: 100%;
            margin: 0;
        }
        
        p {
            margin: 0;
            margin-block-end: 0em;
            margin-block-start: 0em;
        }
        
        html body {
            max-width: 100%;
            max-height: 100%;
            margin: 0;
            background-color: transparent;
        }
        
     </style>
</head>

<body>${this}</body>
</html>"""
}

val Boolean.xAlphaValue: Float
    get() = if (this) 1f else 0f
