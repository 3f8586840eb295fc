/*
 * Pairs a total count with a list of health items, both nullable.
 */
package com.leaf.game.edh.data.health

data class MemberHealthInfo(
    val total: Int? = null,
    val health: List<MemberHealthItem>? = null,
)
