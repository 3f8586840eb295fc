/*
 * Success carries the value, and the two error kinds use Nothing so they fit any NetWrapper<T>.
 */
package com.leaf.mxnetlib.api

sealed class NetWrapper<out T> {

    data class Success<out T>(val value: T) : NetWrapper<T>()

    data class GenericError(val code: Int? = null, val message: String? = null,val json:Any? = null) : NetWrapper<Nothing>()

    data class NetworkError(val message: String? = null) : NetWrapper<Nothing>()

}
