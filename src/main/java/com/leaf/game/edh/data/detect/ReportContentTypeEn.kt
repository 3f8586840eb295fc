/*
 * Numeric content types for report entries, with a lookup from the raw code.
 */
package com.leaf.game.edh.data.detect

enum class ReportContentTypeEn(val value: Int) {
    /**
     * 范围（字段）
     */
    Range(1),

    /**
     * 正常或异常
     */
    NormalOrAbnormal(2),

    /**
     * 输入
     */
    Input(3);


    companion object {
        /**
         * Picks the entry whose code matches, otherwise Input: 2 gives NormalOrAbnormal, while
         * null or 7 gives Input.
         */
        fun fromValue(value: Int?): ReportContentTypeEn {
            return ReportContentTypeEn.entries.firstOrNull {
                value != null && it.value == (value)
            } ?: Input
        }
    }
}
