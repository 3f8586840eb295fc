package com.leaf.game.edh.data.detect

/**
 * 问卷
 */
data class DetectSurveyBean(
    val title: String? = null,
    val type: Int? = null,
    var content: List<SurveyChoice>? = null,
    var text: String? = null,
    var img: String? = null,
)
