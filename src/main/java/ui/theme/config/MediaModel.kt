/*
 * Describes one media item that can be passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel read and write the ten fields in the same order, so adding
 * or moving a field means changing both together. Identity rests on name alone: equals, hashCode
 * and key all use it, so two items with the same name but different paths compare equal and
 * collide in sets and maps.
 */
package ui.theme.config

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class MediaModel : Parcelable {
    //媒体名称：Example.png
    var name: String = ""
    // 媒体路径
    var path: String = ""
    //媒体文件存储的大小
    var sizeText: String = "0B"
    // 媒体时长
    var duration: String = "00:00"
    /**
     * Defaults to the current wall-clock time when the instance is built; unparcelling overwrites
     * it with the value that was sent.
     */
    var timestamp:Long = (Calendar.getInstance().timeInMillis) //时间戳,毫秒

    var mediaType:Int = 1

    // 高
    var height: Int = 0

    // 宽
    var width: Int = 0

    // 媒体文件存储大小
    var sizeBytes: Long = 0L

    //媒体文件修改时间
    var modifiedTime:Long = 0L

    /**
     * Key identifying the item (its name, the same identity equals and hashCode use); not
     * parcelled, as it is computed.
     */
    val key: String
        get() = name

    constructor()
    constructor(parcel: Parcel) {
        // A null string is read back as empty, so sizeText and duration would then lose their
        // defaults "0B" and "00:00" rather than keep them.
        name = parcel.readString() ?: ""
        path = parcel.readString() ?: ""
        height = parcel.readInt()
        width = parcel.readInt()
        sizeBytes = parcel.readLong()
        sizeText = parcel.readString() ?: ""
        modifiedTime = parcel.readLong()
        duration = parcel.readString() ?: ""
        timestamp = parcel.readLong()
        mediaType = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as MediaModel
        return name == other.name
    }

    /**
     * {@inheritDoc}
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(name)
            writeString(path)
            writeInt(height)
            writeInt(width)
            writeLong(sizeBytes)
            writeString(sizeText)
            writeLong(modifiedTime)
            writeString(duration)
            writeLong(timestamp)
            writeInt(mediaType)
        }

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class MediaModelCreator : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel {
            return MediaModel(parcel)
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: MediaModelCreator = MediaModelCreator()
    }
}
