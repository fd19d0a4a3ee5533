/*
 * A Parcelable sent to the location service, pairing a request type with option text in JSON.
 * writeToParcel and CREATOR must keep the same field order.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request sent to the location service: its kind and a bundle of options as JSON text.
 */
public final class ServiceRequest implements Parcelable {
    public final int type;
    public final String options;

    public ServiceRequest(int type, String options) {
        this.type = type;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first, then the string; reordering either side here or in createFromParcel
        // garbles both fields.
        dest.writeInt(this.type);
        dest.writeString(this.options);
    }

    public static final Creator<ServiceRequest> CREATOR = new Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so readInt runs before readString, matching
            // the write order.
            return new ServiceRequest(source.readInt(), source.readString());
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };
}
