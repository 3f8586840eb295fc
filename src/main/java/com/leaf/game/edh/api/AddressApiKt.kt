/*
 * Lazily creates the AddressApi proxy from apiFactory on first access.
 */
package com.leaf.game.edh.api

val addressService: AddressApi by lazy { apiFactory.create(AddressApi::class.java) }
