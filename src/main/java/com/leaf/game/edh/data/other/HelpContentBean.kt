/*
 * Plain title and content pair for help text, both defaulting to null.
 */
package com.leaf.game.edh.data.other

data class HelpContentBean(
    val title: String? = null,
    val content: String? = null
)
