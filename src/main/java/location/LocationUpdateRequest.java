/*
 * Sends one location update request as a parcelable. The constructor fixes seven fields, and
 * writeToParcel passes them to SafeFields. Operation becomes field 1, and request, listener,
 * callback, pendingIntent, resultCallback and tag become fields 2 to 7.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

/** A location update request (operation, request, listener, callback, intent, result callback, tag). */
public final class LocationUpdateRequest implements Parcelable {
    public final int operation;
    public final Object request;
    public final Object listener;
    public final Object callback;
    public final Object pendingIntent;
    public final Object resultCallback;
    public final String tag;

    public LocationUpdateRequest(int operation, Object request, Object listener, Object callback, Object pendingIntent, Object resultCallback, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.resultCallback = resultCallback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Argument order decides the field ids, so reordering these changes the id each value is
        // written under; a null field is left out.
        SafeFields.write(parcel, operation, request, listener, callback, pendingIntent, resultCallback, tag);
    }
}
