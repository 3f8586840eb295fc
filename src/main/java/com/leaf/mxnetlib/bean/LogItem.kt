/*
 * Immutable record; token and host default to null, userID is nullable without default.
 */
package com.leaf.mxnetlib.bean

data class LogItem (

    val id:String,

    val status: Long,

    val createAt: String,

    val updateAt: String,

    val uri: String,

    val token: Any? = null,

    val host: Any? = null,

    val userID:String?
)
