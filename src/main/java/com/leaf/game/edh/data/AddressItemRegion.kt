/*
 * Plain holder for the province, city and region names of an address.
 */
package com.leaf.game.edh.data

data class AddressItemRegion(
  var province: String? = null,
  var city: String? = null,
  var region: String? = null,
)
