/*
 * Three loading phases, each with an int code: LOADING -1, SUCCESS 1, ERROR 2.
 */
package com.leaf.mxnetlib.api

enum class LoadingState(val value: Int = -1) {
    LOADING(-1),

    SUCCESS(1),

    ERROR(2)
}
