/*
 * Writes an operation code and any number of fields as one safe-parcel object, choosing the writer
 * by each field's runtime type.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Writes a location request's fields as a safe-parcel object (field ids 1, 2, ... in order). */
final class SafeFields {
    private SafeFields() {
    }

    static void write(Parcel parcel, int operation, Object... fields) {
        // The header position is kept so finishObjectHeader can fill in the object's length after
        // every field is written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, operation);
        for (int i = 0; i < fields.length; i++) {
            Object field = fields[i];
            // Ids follow argument position, so the third field gets id 4 even when an earlier
            // field was skipped.
            int id = i + 2;
            if (field instanceof IBinder) {
                SafeParcelWriter.writeIBinder(parcel, id, (IBinder) field, false);
            } else if (field instanceof Parcelable) {
                SafeParcelWriter.writeParcelable(parcel, id, (Parcelable) field, 0, false);
            } else if (field instanceof String) {
                SafeParcelWriter.writeString(parcel, id, (String) field, false);
            }
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
