package app.gms;

import android.os.Parcelable;

/**
 * A request sent to a Play services binder, written into the call's parcel.
 */
public interface ParcelableRequest extends Parcelable {
}
