/*
 * Address record read through Gson: snake_case JSON keys map by SerializedName, isDefault is an
 * Int, and the region names sit in the nested AddressItemRegion.
 */
package com.leaf.game.edh.data

import com.google.gson.annotations.SerializedName

data class AddressItemBean(
  @SerializedName("address_id")
  val addressId: Long? = null,
  val name: String? = null,
  val phone: String? = null,
  @SerializedName("province_id")
  val provinceId: Long? = null,
  @SerializedName("city_id")
  val cityId: Long? = null,
  @SerializedName("region_id")
  val regionId: Long? = null,
  val district: String? = null,
  val detail: String? = null,
  @SerializedName("user_id")
  val userId: Long? = null,
  @SerializedName("is_default")
  val isDefault: Int? = null,
  val region: AddressItemRegion? = null,
)
