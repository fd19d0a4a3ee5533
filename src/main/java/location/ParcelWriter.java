package location;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a request into a call parcel: a present-marker (1) then the request itself. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void write(Parcel parcel, Parcelable request) {
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
    }
}
