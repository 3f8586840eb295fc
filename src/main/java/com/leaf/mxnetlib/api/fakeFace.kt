/*
 * Retrofit interface with one suspending GET whose body comes back as a nullable string.
 */
package com.leaf.mxnetlib.api

import retrofit2.http.GET

interface fakeFace {
    @GET("api/fake/test")
    suspend fun fakeTest(): String?
}
