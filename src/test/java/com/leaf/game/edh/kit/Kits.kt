/*
 * Creates test data on the backend for kit tests through AppDriver.post. member returns a new
 * member's id, bind binds a kit to that member, and sentBack adds an address, binds a kit and
 * books its pickup. Each returns the id the backend assigned.
 */
package com.leaf.game.edh.kit

import com.leaf.game.edh.AppDriver

/** The tests' own backend setup for kits: a member, a bound kit, a sent-back kit. */
object Kits {
    /**
     * Reads data[key] as a Number and widens it to Long; a missing key or a non-number makes the
     * cast throw.
     */
    private fun id(res: Map<*, *>, key: String) = ((res["data"] as Map<*, *>)[key] as Number).toLong()

    /**
     * Uses the relation as the member's name too, with a fixed gender and age.
     */
    fun member(app: AppDriver, token: String, relation: String) =
        id(app.post("api/user.member/add", mapOf("name" to relation, "relation" to relation, "gender" to 1, "age" to 30), token), "id")

    fun bind(app: AppDriver, token: String, kitNo: String, memberId: Long) =
        id(app.post("api/user.kit/bind", mapOf("kit_no" to kitNo, "member_id" to memberId), token), "kit_id")

    /** Binds and books the courier pickup from a new address: the kit is 回寄中, awaiting the courier. */
    fun sentBack(app: AppDriver, token: String, kitNo: String, memberId: Long): Long {
        // Adds a new address on every call, and its address_id is passed to submitBack below.
        val address = id(app.post("api/address/add", mapOf("name" to "王五", "phone" to "13800000000",
            "region" to "上海市,上海市,浦东新区", "detail" to "世纪大道1号"), token), "address_id")
        val kit = bind(app, token, kitNo, memberId)
        app.post("api/user.kit/submitBack", mapOf("kit_id" to kit, "user_address_id" to address), token)
        return kit
    }
}
