/*
 * Holds a validity range as raw start and end strings, shown unformatted.
 */
package com.leaf.game.edh.data

data class Lifespan(
    val start:String? = null,
    val end:String? = null
)
