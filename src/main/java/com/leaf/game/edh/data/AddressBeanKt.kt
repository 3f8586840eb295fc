/*
 * Helpers that order address lists and turn regions into display text or into the comma-joined
 * form AddressBean expects.
 */
@file:JvmName("AddressBeanKt")

package com.leaf.game.edh.data

import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.mxbaselib.ext.xsVal

fun List<AddressItemBean>.defaultFirstReorder(): List<AddressItemBean> {
  // Sorts descending by isDefault, with null read as 0, so an entry with 1 goes before those with
  // 0 or null. Ties keep their list order because sortedWith is stable.
  return this.sortedWith(Comparator { a, b ->
    compareValues(b.isDefault ?: 0, a.isDefault ?: 0)
  })
}

fun AddressItemRegion.regionText(split: Char = ','): String {
  // Null parts become empty text but the separators stay, so province A, city null and region C
  // give A,,C.
  return "${province ?: ""}$split${city ?: ""}$split${region ?: ""}"
}

/**
 * 地区链接使用 ,
 */
fun AddressBean.displayRegion(): String {
  return region?.let {
    it.split(",")
      .joinToString(" ")
  } ?: ""
}

/**
 * 展示区域使用空格链接。
 */
private fun AddressItemBean.displayRegion(): String {
  return if (region?.region.xTextEmpty) ""
  else {
    "${region?.province} ${region?.city} ${region?.region}"
  }
}

/**
 * 相对友好的单行展示地址 使用空格
 */
fun AddressItemBean.displayAddressText(): String {
  return "${displayRegion()} ${detail.sText}"
}

fun AddressItemBean.toInputBean(): AddressBean {
  return AddressBean(
    this.addressId,
    this.detail,
    this.isDefault.xsVal,
    this.name,
    this.phone,
    // 地区以 , 分割
    "${this.region?.province},${region?.city},${region?.region}",
  )
}
