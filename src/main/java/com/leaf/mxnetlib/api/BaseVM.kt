/*
 * Builds a Gson Retrofit from RetrofitSingleton's base URL and HTTP client, creates fakeService,
 * and adds xBoolValue.
 */
package com.leaf.mxnetlib.api

import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val fakeRetrofit = Retrofit.Builder().baseUrl(RetrofitSingleton.BASE_URL)
    .client(RetrofitSingleton.instance.httpClient)
    .addConverterFactory(GsonConverterFactory.create()).build()

val fakeService = fakeRetrofit.create(fakeFace::class.java)

/**
 * True only when the flow holds SUCCESS; LOADING and ERROR both give false.
 */
val MutableStateFlow<LoadingState>.xBoolValue: Boolean
    get() = value == LoadingState.SUCCESS
