package com.leaf.game.edh.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.leaf.game.edh.data.base.RespTypeAdapterFactory
import retrofit2.Retrofit

/**
 * The converter's Gson: responses go through RespTypeAdapterFactory. Nulls are not serialised, so
 * request maps built with it carry no null values.
 */
val gson: Gson by lazy { GsonBuilder().registerTypeAdapterFactory(RespTypeAdapterFactory()).create() }

/**
 * Same instance as EdhApi.retrofit.
 */
val apiFactory: Retrofit get() = EdhApi.retrofit
