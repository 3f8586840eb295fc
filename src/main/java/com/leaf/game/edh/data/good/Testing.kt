/*
 * Holds a test entry. uiChecked is the only mutable field and holds selection state.
 */
package com.leaf.game.edh.data.good

data class Testing(
    val id: Int? = null,
    val name: String? = null,
    val summary: String? = null,
    val content: String? = null,
    var uiChecked: Boolean = false
)
