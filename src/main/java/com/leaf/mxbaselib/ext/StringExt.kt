/*
 * Extension helpers for nullable strings that parse hex colors, format money with a ¥ prefix,
 * strip ¥ signs and punctuation, and substitute placeholders. Most of them first check emptiness
 * with InputUtil.isEmpty and return a fixed fallback.
 */
package com.leaf.mxbaselib.ext

import android.graphics.Color

import androidx.core.graphics.ColorUtils

import com.leaf.mxbaselib.util.InputUtil

/**
 * 获取ARGB
 */

val String?.xColorValue: Int
    get() {
        if (InputUtil.isEmpty(this)) return 0
        val temp = this.xsVal.replace("#", "")
        // Six or fewer digits go straight to parseColor. Longer values take the first two hex
        // digits as alpha, so 80FF0000 gives alpha 128 on red.
        if (temp.length <= 6) return Color.parseColor("#" + temp)
        val alphaVal = temp.subSequence(0, 2).toString().toInt(16) * 1
        return ColorUtils.setAlphaComponent(
            Color.parseColor(
                "#" + temp.substring(
                    2
                )
            ), alphaVal
        )
    }

/**
 * 金额格式转换
 */

fun String?.mxMoneyFmt(isForce: Boolean = true): String {
    if (InputUtil.isEmpty(this)) return ""
    val baseStr = this ?: "0"
    // With isForce or a decimal point, 12.5 becomes ¥12.50. Otherwise 12 becomes ¥12, and a
    // leading ¥ is kept.
    return if (baseStr.contains('.') || isForce) {
        "¥${InputUtil.inputDouble(baseStr.replace("¥", "")).xDecimalFmt(2)}"
    } else {
        if (baseStr.startsWith("¥")) baseStr else "¥$baseStr"
    }

}

/**
 * 字符串常用操作
 */

// 去除当前字符串开头结尾的指定符号
fun String?.trimRMB(): String {
    if (InputUtil.isEmpty(this)) return ""
    val char: CharSequence = toString()
    var value = false
    var startIndex = 0
    var endIndex = char.length - 1

    // First moves startIndex past leading ¥, then moves endIndex back past trailing ¥. So ¥¥12¥
    // yields 12, and an all-¥ string yields an empty string.
    while (startIndex <= endIndex) {
        val match = char[if (!value) startIndex else endIndex] == '¥'
        if (!value) {
            if (!match) value = true else startIndex += 1
        } else {
            if (!match) break else endIndex -= 1
        }
    }
    return char.subSequence(startIndex, endIndex + 1).toString()
}

val String?.xnoDot: String
    get() {
        return xsVal.replace("""\p{Punct}""".toRegex(), "").replace("。", "").replace("，", "")
    }

val Any?.xsVal: String
    get() {
        return InputUtil.inputNullableStr(this).toString()
    }

val String?.xDashPlaceFill: String
    get() {
        return if (InputUtil.isEmpty(this)) {
            "-"
        } else {
            this.toString()
        }
    }

// 去除当前字符串开头结尾的指定符号
val String?.xTrimNull: String
    get() {
        // Removes every occurrence of null, even inside words.
        return xsVal.trim('\n', '\t', '\r', ' ').replace("null", "")
    }
