/*
 * Lazily creates one UserApi proxy through apiFactory, not EdhApi.retrofit.
 */
package com.leaf.game.edh.api

val userService: UserApi by lazy { apiFactory.create(UserApi::class.java) }
