/*
 * Maps question type codes 1 to 3 to kinds, each with a display title.
 */
package com.leaf.game.edh.data.detect

enum class DetectSurveyType(val title: String, val value: Int) {
    single("单选", 1),
    multi("多选", 2),
    input("输入", 3);

    companion object {
        fun getType(value: Int?): DetectSurveyType {
            // A null or unknown code becomes single.
            return DetectSurveyType.entries.firstOrNull { value != null && it.value == value }
                ?: single
        }
    }
}
