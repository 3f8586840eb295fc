/*
 * Immutable key and status pair; data class supplies equality and copy.
 */
package com.leaf.mxnetlib.bean

data class LogParams (
    val key:String,
    val status:Long

)
