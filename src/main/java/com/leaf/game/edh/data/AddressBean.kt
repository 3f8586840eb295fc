/*
 * AddressBean holds an address being entered or sent, with the region kept as one comma-joined
 * string, and is Parcelable so it can pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: a presence flag and a Long for
 * addressId, then five strings.
 */
package com.leaf.game.edh.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressBean(
  @SerializedName("address_id")
  val addressId: Long? = null,
  var detail: String? = null,
  @SerializedName("is_default")
  var isDefault: String? = null,
  var name: String? = null,
  var phone: String? = null,
  // 内部约定, 通过 , 分割
  var region: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flag: Int) {
    parcel.apply {
      // 先写入是否为空的标记, 再写入值
      addressId?.also {
        writeInt(1)
        writeLong(it)
      } ?: writeInt(0)

      writeString(detail)
      writeString(isDefault)
      writeString(name)
      writeString(phone)
      writeString(region)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddressBean?> = object : Parcelable.Creator<AddressBean?> {
      override fun createFromParcel(`in`: Parcel): AddressBean {
        return AddressBean(
          if (`in`.readInt() == 0) null else `in`.readLong(),
          `in`.readString(),
          `in`.readString(),
          `in`.readString(),
          `in`.readString(),
          `in`.readString(),
        )
      }

      override fun newArray(size: Int): Array<AddressBean?> {
        return arrayOfNulls(size)
      }
    }
  }
}
