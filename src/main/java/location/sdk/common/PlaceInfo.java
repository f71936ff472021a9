/*
 * Immutable place record of name, address and uid that can be sent as a Parcelable. writeToParcel
 * writes name, address, uid, and CREATOR reads them back in that order. It then passes them to the
 * constructor, whose parameters run address, name, uid.
 */
package location.sdk.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceInfo implements Parcelable {
    public final String name;
    public final String address;
    public final String uid;
    public static final Creator<PlaceInfo> CREATOR = new Creator<PlaceInfo>() {
        public PlaceInfo[] newArray(int size) {
            return new PlaceInfo[size];
        }

        public PlaceInfo createFromParcel(Parcel source) {
            String name = source.readString();
            String address = source.readString();
            String uid = source.readString();
            // Arguments are reordered to match the constructor's address, name, uid signature, so
            // each value lands back in its own field.
            return new PlaceInfo(address, name, uid);
        }
    };

    /**
     * Copies the three references from another instance through its getters; passing null throws a
     * NullPointerException.
     */
    public PlaceInfo(PlaceInfo other) {
        this.name = other.getName();
        this.address = other.getAddress();
        this.uid = other.getUid();
    }

    public PlaceInfo(String address, String name, String uid) {
        this.name = name;
        this.address = address;
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public String getAddress() {
        return this.address;
    }

    public String getUid() {
        return this.uid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.uid);
    }
}
