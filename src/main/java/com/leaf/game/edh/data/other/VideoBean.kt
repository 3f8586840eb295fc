/*
 * A video record read from JSON, which can also be passed through an Android Parcel. When no id is
 * supplied, it defaults to videoPath, or to "0" if the path is null as well. Width and height
 * default to 480 by 320. Duration is the only mutable field. Fields are written in declaration
 * order and read back in that same order by CREATOR.createFromParcel. Because of this, adding or
 * reordering a field requires changing both methods.
 */
package com.leaf.game.edh.data.other

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoBean(
    val name: String? = null,
    val title: String? = null,
    @SerializedName(value = "video_path")
    val videoPath: String? = null,
    @SerializedName(value = "video_thumb")
    val videoThumb: String? = null,
    @SerializedName(value = "video_size")
    val videoSize: String? = null,
    @SerializedName(value = "id")
    val id: String = videoPath?: "0",
    val width: Int = 480,
    val height: Int = 320,
    var duration: Long = 0
): Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            // The id read uses !! because writeToParcel always writes id, which is a non-null
            // String.
            return VideoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(title)
        out.writeString(videoPath)
        out.writeString(videoThumb)
        out.writeString(videoSize)
        out.writeString(id)
        out.writeInt(width)
        out.writeInt(height)
        // Duration is written last, so any value assigned after construction is carried through
        // the parcel.
        out.writeLong(duration)
    }
}
