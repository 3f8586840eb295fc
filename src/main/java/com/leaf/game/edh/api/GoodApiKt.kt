package com.leaf.game.edh.api

/**
 * Created once on first use, from EdhApi.retrofit.
 */
val goodService: GoodApi by lazy { EdhApi.retrofit.create(GoodApi::class.java) }
