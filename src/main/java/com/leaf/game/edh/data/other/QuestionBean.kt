/*
 * Carries a question's title, content and image string, each optional and null by default.
 */
package com.leaf.game.edh.data.other

data class QuestionBean(
    val title: String? = null,
    val content: String? = null,
    val image: String? = null
)
