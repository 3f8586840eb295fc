/*
 * Survey option whose mutable isSelected flag also takes part in data-class equality.
 */
package com.leaf.game.edh.data.detect

data class SurveyChoice(
    val value: Int? = null,
    val text: String? = null,
    var isSelected: Boolean = false,
)
