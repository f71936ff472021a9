/*
 * Holds one idiom record and lets Android pass it between components as a Parcel. writeToParcel
 * writes the id and then the five strings, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package tai.mengzhu.circle.entity

import android.os.Parcel
import android.os.Parcelable

class IdiomModel() : Parcelable {
    var idiomId = 0
    var title: String? = null
    var pronounce: String? = null
    var pinyin: String? = null
    var summary:String? = null
    var audio:String? = null

    /**
     * Reads must follow writeToParcel's order exactly; a null string written there comes back here
     * as an empty string.
     */
    constructor(parcel: Parcel) : this() {
        idiomId = parcel.readInt()
        title = parcel.readString() ?: ""
        pronounce = parcel.readString() ?: ""
        pinyin = parcel.readString() ?: ""
        summary = parcel.readString() ?: ""
        audio = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idiomId)
        parcel.writeString(title)
        parcel.writeString(pronounce)
        parcel.writeString(pinyin)
        parcel.writeString(summary)
        parcel.writeString(audio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdiomModel> {
        override fun createFromParcel(parcel: Parcel): IdiomModel {
            return IdiomModel(parcel)
        }

        override fun newArray(size: Int): Array<IdiomModel?> {
            return arrayOfNulls(size)
        }
    }


}
