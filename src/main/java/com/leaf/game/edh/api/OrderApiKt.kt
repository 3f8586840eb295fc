package com.leaf.game.edh.api

/**
 * Created once on first use, from EdhApi.retrofit.
 */
val orderService: OrderApi by lazy { EdhApi.retrofit.create(OrderApi::class.java) }
