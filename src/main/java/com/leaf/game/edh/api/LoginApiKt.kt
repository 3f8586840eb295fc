package com.leaf.game.edh.api

/**
 * Built from apiFactory on first access, then the same instance is reused for every call.
 */
val loginService: LoginApi by lazy { apiFactory.create(LoginApi::class.java) }
