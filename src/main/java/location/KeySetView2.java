/*
 * Sends one callback-related request to the location service as a parcelable. The constructor
 * fixes five fields, and writeToParcel passes them to SafeFields, which writes operation as field
 * 1 and the other four as fields 2 to 5, in argument order.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

/** A request to the location service about a registered callback (operation, receivers, tag). */
public final class KeySetView2 implements Parcelable {
    public final int operation;
    public final Object listener;
    public final Object callback;
    public final Object pendingIntent;
    public final String tag;

    public KeySetView2(int operation, Object listener, Object callback, Object pendingIntent, String tag) {
        this.operation = operation;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // SafeFields skips null values and values that are not binders, parcelables or strings,
        // but their field ids stay taken.
        SafeFields.write(parcel, operation, listener, callback, pendingIntent, tag);
    }
}
