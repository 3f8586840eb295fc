/*
 * Holds optional text and image strings, both defaulting to null.
 */
package com.leaf.game.edh.data.detect

data class SurveySimpleInputBean(
    val text: String? = null,
    val img: String? = null
)
