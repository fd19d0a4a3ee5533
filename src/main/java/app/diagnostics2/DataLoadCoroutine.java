/*
 * Writes an event as a SafeParcelable under field ids 2 to 5 and reads it back through CREATOR.
 * The reader loops over field headers until the object's end, so the order of fields in the parcel
 * does not matter and unknown ids are skipped. The writer and the reader must keep the same id for
 * each field.
 */
package app.diagnostics2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A measurement event as parcelled to the service: name, parameters, origin and time (ms). */
public class DataLoadCoroutine extends AbstractSafeParcelable implements app.telemetry.ServiceParcel {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public DataLoadCoroutine(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must reach finishObjectHeader after the last field; that
        // call completes the header from which the reader's validateObjectHeader learns where the
        // object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeBundle(parcel, 3, this.params, false);
        SafeParcelWriter.writeString(parcel, 4, this.origin, false);
        SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<DataLoadCoroutine> CREATOR = new Parcelable.Creator<DataLoadCoroutine>() {
        @Override
        public DataLoadCoroutine createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A field absent from the parcel keeps these defaults: null, or 0 for the timestamp.
            String name = null;
            Bundle params = null;
            String origin = null;
            long timestamp = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: params = SafeParcelReader.createBundle(parcel, header); break;
                    case 4: origin = SafeParcelReader.createString(parcel, header); break;
                    case 5: timestamp = SafeParcelReader.readLong(parcel, header); break;
                    // An id this reader does not know, for example 6, is skipped by its length
                    // instead of failing the read.
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            // Throws unless the position is exactly at the object's end, so an inconsistent header
            // is reported rather than running into the following data.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataLoadCoroutine(name, params, origin, timestamp);
        }

        @Override
        public DataLoadCoroutine[] newArray(int size) {
            return new DataLoadCoroutine[size];
        }
    };
}
