/*
 * Immutable data holder whose snake_case JSON keys are mapped to Kotlin properties by Gson's
 * SerializedName, and which can be passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Each
 * nullable nested object is preceded by an int flag, 0 for null and 1 for present.
 */
package com.leaf.game.edh.data.detect

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.data.user.MemberListBean
import kotlinx.parcelize.parcelableCreator

data class SamplingPointBookInfo(
    val clinic: SamplingPointBean? = null,
    @SerializedName("kit_no")
    val kitNo: String? = null,
    @SerializedName("book_time")
    val bookTime: String? = null,
    val message: String? = null,
    @SerializedName("verify_code")
    val verifyCode: String? = null,
    val member: MemberListBean? = null,
    val video: VideoBean? = null,
    val tips: String? = null,
): Parcelable {
    class Creator : Parcelable.Creator<SamplingPointBookInfo> {
        /**
         * Mirrors the write order exactly. A flag of 0 yields null and reads nothing more for that
         * field, so with a null clinic the next read is kitNo. Strings need no flag because
         * Parcel.writeString and readString carry null themselves.
         */
        override fun createFromParcel(source: Parcel) = SamplingPointBookInfo(
            if (source.readInt() == 0) null else SamplingPointBean.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else parcelableCreator<MemberListBean>().createFromParcel(source),
            if (source.readInt() == 0) null else VideoBean.CREATOR.createFromParcel(source),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SamplingPointBookInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SamplingPointBookInfo> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or every later
     * read shifts onto the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (clinic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            clinic.writeToParcel(dest, flags)
        }
        dest.writeString(kitNo)
        dest.writeString(bookTime)
        dest.writeString(message)
        dest.writeString(verifyCode)
        if (member == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            member.writeToParcel(dest, flags)
        }
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        }
        dest.writeString(tips)
    }
}
