/*
 * Lazily creates one OtherApi proxy from EdhApi.retrofit on first access.
 */
package com.leaf.game.edh.api

val otherService by lazy {
    EdhApi.retrofit.create(OtherApi::class.java)
}
