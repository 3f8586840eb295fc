/*
 * Converts parsed report JSON into UI beans and derives display values from each content item's
 * reference range. Item groups map through toUiContentItem, and child JSON keeps its range either
 * as a string list or as a single string. statusTitle compares the check value with the first and
 * last range entries, and percentValue divides the check value by total.
 */
package com.leaf.game.edh.data.detect

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.data.ui.OrgTypeEn
import kotlin.math.max

/*根据参考范围判断检查值偏低、偏高或正常*/
fun ReportContentItem.statusTitle(): String? {
    val bean = typeContent ?: return null
    // A missing or unparseable check value counts as 0; e.g. range [3.5, 5.5] with value 6 gives
    // 偏高, and with value 2 gives 偏低.
    val value = checkValue?.toFloatOrNull() ?: 0f
    val range = bean.trueValue?.map { it.toFloatOrNull() ?: 0f } ?: emptyList()
    if (range.size > 1) {
        if (value < range.first()) {
            return "偏低"
        }
        if (value > range.last()) {
            return "偏高"
        }
        return "正常"
    }
    return null
}

/*获取x轴的指标文本*/
fun ReportContentItem.xIndicatorText(): String {
    // Input and NormalOrAbnormal show the single string value; other types join the range, e.g.
    // [3.5, 5.5] with unit mmol/L gives 3.5-5.5mmol/L.
    return when (xContentType) {
        ReportContentTypeEn.Input -> {
            typeContent?.trueBValue.sText
        }

        ReportContentTypeEn.NormalOrAbnormal -> {
            typeContent?.trueBValue.sText
        }

        else -> {
            "${typeContent?.trueValue?.joinToString(separator = "-")}${typeContent?.unit.sText}"
        }
    }
}

val ReportContentItem.xContentType: ReportContentTypeEn
    // 类型
    get() = ReportContentTypeEn.fromValue(type?.toIntOrNull())

// 当前数值占总范围的百分比
fun ReportContentItem.percentValue(): Float {
    val result = total()
    // E.g. check value 30, upper bound 40 and no upperValue give 30 / 100 = 0.3; max keeps the
    // divisor at least 1.
    return if (typeContent != null) {
        (checkValue?.toFloatOrNull() ?: 0f) / max(result, 1f)
    } else {
        0f
    }
}

/*取第一个数字的最小值*/
fun ReportContentItem.s1(): Float {
    return typeContent?.trueValue?.firstOrNull()?.toFloatOrNull() ?: 0f
}

/*取第二个数字的最高值*/
fun ReportContentItem.s2(): Float {
    return typeContent?.trueValue?.lastOrNull()?.toFloatOrNull() ?: 0f
}

// 获取总百分比
fun ReportContentItem.total(): Float {
    val upper = typeContent?.upperValue
    return if (upper != null) {
        //以高异常进行的百分比计算
        upper
    } else {
        // Without upperValue the scale is 2.5 times the upper reference bound, or 100 when that
        // bound is missing or not positive.
        if (s2() > 0f) {
            s2() * 2.5f
        } else {
            100f
        }
    }
}

fun ReportContentChildItem.lowTrueValue(): String? = trueValue?.firstOrNull()
fun ReportContentChildItem.upperTrueValue(): String? = trueValue?.lastOrNull()

/*json转数据bean*/
fun ReportContentChildItemJson.toUiBean(): ReportContentChildItem {
    return ReportContentChildItem(
        lowValue?.toFloatOrNull(),
        upperValue?.toFloatOrNull(),
        if (trueValue is List<*>) trueValue as List<String> else null,
        if (trueValue is String) trueValue as String else null,
        unit,
        falseValue,
    )
}

fun ReportItemsJsonObj.toUiBean(): ReportCardUiBean {
    return ReportCardUiBean(
        "心率",
        report = ReportItems(
            good = ReportContentWrapper(good?.num, good?.items?.map { it.toUiContentItem() }),
            bad = ReportContentWrapper(bad?.num, bad?.items?.map { it.toUiContentItem() }),
            nocheck = ReportContentWrapper(nocheck?.num, nocheck?.items?.map { it.toUiContentItem() }),
        ),
        data = OrgTypeEn.heart,
        status = OrgCheckStatusEn.NotCheck,
    )
}
