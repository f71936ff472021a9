/*
 * An immutable location result that can cross process boundaries as a Parcelable. writeToParcel
 * and CREATOR must agree field by field: both use provider, label, accuracy, time, extra in that
 * order. Getters only return the final fields set once by the constructor.
 */
package location.sdk.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationFix implements Parcelable {
    public final String provider;
    public final String label;
    public final double accuracy;
    public final String time;
    public final String extra;
    /**
     * Rebuilds a fix by reading the values in the exact order writeToParcel wrote them; reordering
     * either side would hand, for example, the time string to the label slot.
     */
    public static final Creator<LocationFix> CREATOR = new Creator<LocationFix>() {
        public LocationFix[] newArray(int size) {
            return new LocationFix[size];
        }

        public LocationFix createFromParcel(Parcel source) {
            String provider = source.readString();
            String buildingId = source.readString();
            double accuracy = source.readDouble();
            String time = source.readString();
            String extra = source.readString();
            return new LocationFix(provider, buildingId, accuracy, time, extra);
        }
    };

    /**
     * The second argument is stored as label, and the reading order in CREATOR passes the second
     * parcel value here, so write and read stay symmetric.
     */
    public LocationFix(String provider, String buildingId, double accuracy, String time, String extra) {
        this.provider = provider;
        this.label = buildingId;
        this.accuracy = accuracy;
        this.time = time;
        this.extra = extra;
    }

    public String getProvider() {
        return this.provider;
    }

    public double getAccuracy() {
        return this.accuracy;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getLabel() {
        return this.label;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provider);
        dest.writeString(this.label);
        dest.writeDouble(this.accuracy);
        dest.writeString(this.time);
        dest.writeString(this.extra);
    }
}
