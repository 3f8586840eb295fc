package com.leaf.game.edh.api

/**
 * Created once on first use, from EdhApi.retrofit.
 */
val homeService: HomeApi by lazy { EdhApi.retrofit.create(HomeApi::class.java) }
