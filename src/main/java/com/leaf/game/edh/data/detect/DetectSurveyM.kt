/*
 * Builds a one-entry map under "value" from a question's current answer, and uses that entry to
 * decide whether the question is answered.
 */
package com.leaf.game.edh.data.detect

import com.leaf.composelib.ext.xTextEmpty

fun DetectSurveyBean.hasAnswer(): Boolean {
    val obj = toAnswerObj()["value"]
    if (obj is SurveySimpleInputBean) {
        // An input answer is never null, so only its text counts; an image alone is not enough.
        return !obj.text.xTextEmpty
    }
    // A multi answer with nothing selected is an empty list, not null, so it counts as answered.
    return obj != null
}

fun DetectSurveyBean.toAnswerObj(): Map<String, Any?> {
    val obj = linkedMapOf<String, Any?>()
    when (DetectSurveyType.getType(type)) {
        DetectSurveyType.single -> {
            obj["value"] = content?.find { it.isSelected }?.value
        }

        DetectSurveyType.multi -> {
            obj["value"] = content?.filter { it.isSelected }?.map { it.value }
        }

        DetectSurveyType.input -> {
            obj["value"] = SurveySimpleInputBean(text, img)
        }
    }
    return obj
}
