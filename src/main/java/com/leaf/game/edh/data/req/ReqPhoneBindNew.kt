/*
 * Phone-binding request body; Gson serialises checkCode under the JSON key check_code.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqPhoneBindNew(
	@SerializedName("check_code")
	val checkCode: String? = null,
	val code: String? = null,
	val phone: String? = null
)
