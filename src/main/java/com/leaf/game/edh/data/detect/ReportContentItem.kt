/*
 * Holds one report content row, parsed by Gson with create_time and check_value mapped from
 * snake_case, and can be parcelled together with its nested ReportContentChildItem. The parcel
 * layout is a flag and a long for id, a flag and a long for reportDetailId, five strings, and then
 * a flag followed by the child's own layout when the child is present.
 */
package com.leaf.game.edh.data.detect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReportContentItem(
    val id: Long? = null,
    val reportDetailId: Long? = null,
    val title:String? = null,
    val content:String? = null,
    val type:String? = null,
    @SerializedName("create_time")
    val createTime:String? = null,
    @SerializedName("check_value")
    val checkValue:String? = null,
    val typeContent:ReportContentChildItem? = null
):Parcelable{

    /**
     * This must mirror writeToParcel exactly, since one mismatched read shifts every later field.
     * A null typeContent uses only its single 0 flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readLong(),
        if (parcel.readInt()==0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()!=0) ReportContentChildItem.CREATOR.createFromParcel(parcel) else null
    )



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: apply {
            parcel.writeInt(0)
        }

        reportDetailId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: apply {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeString(createTime)
        parcel.writeString(checkValue)
        // The child is written inline rather than through writeParcelable, so no class name is
        // stored. The reader therefore calls the child's CREATOR directly, as the constructor
        // does.
        typeContent?.let {
            parcel.writeInt(1)
            typeContent.writeToParcel(parcel, flags)
        } ?: apply {
            parcel.writeInt(0)
        }
    }

    /**
     * The companion is named CREATOR so that it appears as the static field that Android's Parcel
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ReportContentItem> {
        override fun createFromParcel(parcel: Parcel): ReportContentItem {
            return ReportContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ReportContentItem?> {
            return arrayOfNulls(size)
        }
    }

}
