/*
 * Carries a user property to the measurement service in safe-parcel form. writeToParcel splits the
 * single value into three typed fields (4 Long, 6 String, 8 Double) and writes null for the two
 * that don't match. CREATOR matches fields by id in whatever order they arrive. It keeps whichever
 * non-null typed field it meets last as the value.
 */
package app.diagnostics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A user property as parcelled to the measurement service: name, set time, value and origin. */
public final class UserAttributeParcel extends AbstractSafeParcelable implements app.telemetry.ServiceParcel {
    public final long timestamp;
    /** A Long, Double or String (null: the property is cleared). */
    public final Object value;
    public final String name;
    public final String origin;

    public UserAttributeParcel(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeLong(parcel, 3, this.timestamp);
        // Only the field matching the value's runtime type gets a non-null entry. A null value, or
        // a value of any other type, leaves all three fields null, so it reads back as a cleared
        // property.
        SafeParcelWriter.writeLongObject(parcel, 4, this.value instanceof Long ? (Long) this.value : null, false);
        SafeParcelWriter.writeString(parcel, 6, this.value instanceof String ? (String) this.value : null, false);
        SafeParcelWriter.writeString(parcel, 7, this.origin, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, this.value instanceof Double ? (Double) this.value : null, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new Parcelable.Creator<UserAttributeParcel>() {
        @Override
        public UserAttributeParcel createFromParcel(Parcel parcel) {
            // Returns the position where this object ends, so the loop below stops there whatever
            // the field order.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String origin = null;
            // These defaults stand when a field is absent: timestamp 0, and null name, origin and
            // value.
            long timestamp = 0L;
            Object value = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: timestamp = SafeParcelReader.readLong(parcel, header); break;
                    case 4: Long l = SafeParcelReader.readLongObject(parcel, header); if (l != null) value = l; break;
                    case 6: String s = SafeParcelReader.createString(parcel, header); if (s != null) value = s; break;
                    case 7: origin = SafeParcelReader.createString(parcel, header); break;
                    case 8: Double d = SafeParcelReader.readDoubleObject(parcel, header); if (d != null) value = d; break;
                    // Any field id not handled above, such as 1 or 5, is skipped, so extra fields
                    // don't stop the read.
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            // Checks that reading stopped exactly at the object's end before the result is built.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new UserAttributeParcel(timestamp, value, name, origin);
        }

        @Override
        public UserAttributeParcel[] newArray(int size) {
            return new UserAttributeParcel[size];
        }
    };
}
