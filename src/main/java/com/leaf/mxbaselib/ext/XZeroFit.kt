/*
 * Formatting helpers for numbers and day counts. They cover zero padding, fixed decimals, and
 * whole-day distances between a Calendar and a reference time that defaults to now.
 */
package com.leaf.mxbaselib.ext

import java.text.DecimalFormat
import java.util.Calendar

import kotlin.math.abs
import kotlin.math.ceil

/**
 * 数字样式格式化
 */

fun String.xZeroFit(digits: Int): String {
    return StringBuilder().apply {
        // When the string already has digits or more characters, the range is empty and nothing is
        // added; 7 with 3 digits gives 007.
        for (i in 1..digits - this@xZeroFit.length) {
            append("0")
        }
        append(this@xZeroFit)
    }.toString()
}

fun Number.xDecimalFmt(digits: Int = 2): String {
    return when (digits) {
        0 -> {
            "${this.toInt()}"
        }
        else -> {
            "${DecimalFormat("#0.${"0".repeat(digits)}").format(this)}"
        }
    }
}

fun Calendar.xCurrentTimeStamp(): Calendar {
    timeInMillis = System.currentTimeMillis()
    return this
}

fun Calendar.xDiffDays(timeMillisArg: Long? = null): Int {
    // The absolute gap is rounded up, so 1.2 days counts as 2.
    return ceil(abs((timeMillisArg ?: System.currentTimeMillis()) - timeInMillis) * 1f / (1000 * 3600 * 24)).toInt()
}

fun Calendar.xLeaseDiffDays(timeMillisArg: Long? = null): Int {
    val timeDiff = timeMillisArg ?: System.currentTimeMillis()
    return if (timeInMillis >= timeDiff) {
        0
    } else {
        ceil(abs(timeDiff - timeInMillis) * 1f / (1000 * 3600 * 24)).toInt()
    }
}
