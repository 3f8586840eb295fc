/*
 * A sampling-point record read from JSON, with Gson's SerializedName mapping two snake_case keys;
 * it is also a map cluster item and can be passed through an Android Parcel. The map places it
 * through getPosition, which turns the string latitude and longitude into an AMap LatLng.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order. For
 * the nullable id and book list, a leading int flag marks whether a value follows.
 */
package com.leaf.game.edh.data.other

import android.os.Parcel
import android.os.Parcelable

import com.amap.api.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.leaf.lib.map.cluster.ClusterItem

data class SamplingPointBean(
    val id: Long? = null,
    @SerializedName(value = "clinic_name")
    val clinicName: String? = null,
    val linkman: String? = null,
    val phone: String? = null,
    val hours: String? = null,
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val distance: Double = 0.0,
    @SerializedName(value = "distance_unit")
    val distanceUnit: String? = null,
    val book: List<BookDateListBean>? = null
): ClusterItem, Parcelable {
    /**
     * If position() returns null because a coordinate string is missing, the point is placed at
     * 0.0, 0.0 rather than left out of clustering.
     */
    override fun getPosition(): com.amap.api.maps.model.LatLng {
        val pos = this.position()
        return if (pos != null) {
            LatLng(pos.latitude, pos.longitude)
        } else {
            LatLng(0.0, 0.0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SamplingPointBean> {
        override fun createFromParcel(parcel: Parcel): SamplingPointBean {
            // The arguments follow the constructor order, which matches the write order. A flag of
            // 0 stands for a null id or a null book list. A non-zero book flag is followed by a
            // count and then that many BookDateListBean records.
            return SamplingPointBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else
                    arrayListOf<BookDateListBean>().apply { repeat(parcel.readInt()){this.add(BookDateListBean.CREATOR.createFromParcel(parcel))} }
            )
        }

        override fun newArray(size: Int): Array<SamplingPointBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written before the id: 1 then the long, or just 0 when the id is null.
        id?.let { out.writeInt(1); out.writeLong(it) } ?: run{ out.writeInt(0) }
        out.writeString(clinicName)
        out.writeString(linkman)
        out.writeString(phone)
        out.writeString(hours)
        out.writeString(address)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeDouble(distance)
        out.writeString(distanceUnit)
        // Two books are written as 1, 2, book, book, and a null list as a single 0. This is the
        // layout that createFromParcel reads back.
        book?.let { out.writeInt(1);out.writeInt(it.size);it.forEach { it.writeToParcel(out, flags) } } ?: run{ out.writeInt(0) }
    }
}
