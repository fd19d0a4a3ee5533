/*
 * Rebuilds measurement records from an Android Parcel in safe-parcel format. Only kind 2 is
 * handled: it yields a UserPropertyRecord, and both methods throw IllegalStateException for any
 * other kind. createFromParcel first reads the object header to learn where this object's bytes
 * end. It then reads field-id-tagged entries in whatever order they appear until that end. Finally
 * it checks that reading stopped exactly there before building the record.
 */
package F6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.diagnostics2.DataLoadCoroutine;
import app.diagnostics2.UserAttributeParcel;
import app.diagnostics2.UserPropertyRecord;

/** The measurement parcels' Creator, by kind: 2 = UserPropertyRecord (conditional user property). */
public final class MeasurementParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MeasurementParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The kind check runs before any read, so an unknown kind consumes no bytes from the
        // parcel.
        if (this.kind != 2) {
            throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
        // Returns the absolute data position where this object ends; every read below stays before
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults (null, 0 or false) and are passed to
        // the record unchanged.
        String appId = null;
        String name = null;
        UserAttributeParcel value = null;
        long creationTime = 0L;
        boolean active = false;
        String triggerEventName = null;
        DataLoadCoroutine triggerEvent = null;
        long timeToLive = 0L;
        DataLoadCoroutine expiredEvent = null;
        long expiryWindow = 0L;
        DataLoadCoroutine timedOutEvent = null;
        // If an id appears twice, the later entry overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: appId = SafeParcelReader.createString(parcel, header); break;
                case 3: name = SafeParcelReader.createString(parcel, header); break;
                case 4: value = SafeParcelReader.createParcelable(parcel, header, UserAttributeParcel.CREATOR); break;
                case 5: creationTime = SafeParcelReader.readLong(parcel, header); break;
                case 6: active = SafeParcelReader.readBoolean(parcel, header); break;
                case 7: triggerEventName = SafeParcelReader.createString(parcel, header); break;
                case 8: triggerEvent = SafeParcelReader.createParcelable(parcel, header, DataLoadCoroutine.CREATOR); break;
                case 9: timeToLive = SafeParcelReader.readLong(parcel, header); break;
                case 10: expiredEvent = SafeParcelReader.createParcelable(parcel, header, DataLoadCoroutine.CREATOR); break;
                case 11: expiryWindow = SafeParcelReader.readLong(parcel, header); break;
                case 12: timedOutEvent = SafeParcelReader.createParcelable(parcel, header, DataLoadCoroutine.CREATOR); break;
                // Ids not listed, including 1, are skipped by their recorded length, so the loop
                // still reaches end.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Throws if the field reads ran past end instead of landing on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserPropertyRecord(appId, name, value, creationTime, active, triggerEventName, triggerEvent, timeToLive, expiredEvent, expiryWindow, timedOutEvent);
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind != 2) {
            throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
        return new UserPropertyRecord[size];
    }
}
