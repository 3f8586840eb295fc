/*
 * Holds one report entry's value range, its true and false values and its unit, read by Gson from
 * snake_case JSON keys, and lets it cross Android Parcel boundaries. The secondary constructor
 * reads fields in exactly the order writeToParcel writes them. Each nullable Float is preceded by
 * an int flag (0 for null, 1 for present), and four strings follow. trueBValue is @Transient, so
 * Gson skips it, but it is still parcelled.
 */
package com.leaf.game.edh.data.detect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReportContentChildItem (
    @SerializedName("low_value")
    val lowValue: Float? = null,
    @SerializedName("upper_value")
    val upperValue: Float? = null,
    @SerializedName("true_value")
    val trueValue: List<String>? = null,
    @Transient
    val trueBValue: String? = null,
    val unit:String? = null,
    @SerializedName("false_value")
    val falseValue: String? = null,
): Parcelable{

    /**
     * For example, a null lowValue writes only the int 0, so the next readInt here is already
     * upperValue's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readFloat(),
        if (parcel.readInt()==0) null else parcel.readFloat(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lowValue?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: apply {
            parcel.writeInt(0)
        }
        upperValue?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: apply {
            parcel.writeInt(0)
        }
        parcel.writeStringList(trueValue)
        parcel.writeString(trueBValue)
        parcel.writeString(unit)
        parcel.writeString(falseValue)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<ReportContentChildItem> {
        override fun createFromParcel(parcel: Parcel): ReportContentChildItem {
            return ReportContentChildItem(parcel)
        }

        override fun newArray(size: Int): Array<ReportContentChildItem?> {
            return arrayOfNulls(size)
        }
    }


}
