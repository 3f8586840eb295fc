/*
 * Retrofit endpoints for the region list and the user's address book, called from coroutines. Each
 * reply is wrapped in ResWrapper; edit, set-default and delete each post a whole AddressBean as
 * body and type their payload as Any.
 */
package com.leaf.game.edh.api

import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.other.cityPicker.CityBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AddressApi {

    @POST("api/region/index")
    suspend fun regionList(): ResWrapper<List<CityBean>>

    @POST("api/address/add")
    suspend fun addressAdd(@Body req: AddressBean): ResWrapper<AddressBean>

    @POST("api/address/lists")
    suspend fun addressLists(): ResWrapper<List<AddressItemBean>>

    /**
     * The only GET here: the id travels in the address_id query parameter instead of a body.
     */
    @GET("api/address/detail")
    suspend fun addressDetail(@Query("address_id") id: String): ResWrapper<AddressBean>

    @POST("api/address/edit")
    suspend fun addressEdit(@Body req: AddressBean): ResWrapper<Any>

    @POST("api/address/setDefault")
    suspend fun addressSetDefault(@Body req: AddressBean): ResWrapper<Any>

    @POST("api/address/delete")
    suspend fun addressDelete(@Body req: AddressBean): ResWrapper<Any>
}
