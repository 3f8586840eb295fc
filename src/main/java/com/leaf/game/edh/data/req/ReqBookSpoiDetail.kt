/*
 * Wraps one nullable Long id, which callers must pass explicitly.
 */
package com.leaf.game.edh.data.req

data class ReqBookSpoiDetail(
    val id: Long?
)
