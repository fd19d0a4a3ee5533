/*
 * Turns a safe-parcel layout back into one of eight value classes, chosen by the kind given at
 * construction. createFromParcel reads the object header to learn where the object ends, then
 * loops over field headers until the parcel position reaches that end, routing each known field id
 * to its field and skipping the rest, and finally checks it stopped at the end. newArray uses the
 * same kind-to-class mapping. Kinds 10 to 16 each name one class; every other kind yields the
 * composite record.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import app.parcel.ParcelableCompositeRecord;
import app.parcel.ParcelableKeyValue;
import app.parcel.ParcelableLabelPair;
import app.parcel.ParcelableMetrics;
import app.parcel.ParcelableNestedRecord;
import app.parcel.ParcelableStringList;
import app.parcel.ParcelableStringPair;
import app.parcel.ParcelableTimeRange;

/**
 * The Parcelable.Creator of the app/parcel safe-parcel classes, one kind a class: reads back the
 * fields that the class's writeToParcel writes, by field id, skipping unknown ones.
 */
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    /**
     * Fixed per creator; both methods branch on it, so one instance only ever builds one class.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // Reads the object's header and returns the position just past its last field; every loop
        // below stops there, so fields of a following object are never consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Object result;
        switch (kind) {
            case 10: {
                ParcelableStringPair pair = new ParcelableStringPair();
                // Fields may arrive in any order since each header carries its id; a field that
                // never arrives leaves the default value, null or zero, and a repeated id
                // overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: pair.firstValue = SafeParcelReader.createString(parcel, header); break;
                        case 3: pair.secondValue = SafeParcelReader.createString(parcel, header); break;
                        // skipUnknownField moves past the field by the size in its header, so ids
                        // this reader doesn't handle don't break reading.
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = pair;
                break;
            }
            case 11: {
                // These three are gathered in locals because the list object takes them all
                // through its constructor; items starts empty, so a parcel without field 4 gives
                // an empty list rather than null.
                String name = null;
                String label = null;
                ArrayList items = new ArrayList();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: name = SafeParcelReader.createString(parcel, header); break;
                        case 3: label = SafeParcelReader.createString(parcel, header); break;
                        // Adds the parcel's list elements to items, creating any Parcelable
                        // element with this creator's class loader; a repeated field 4 adds to the
                        // same list.
                        case 4: SafeParcelReader.readList(parcel, header, items, getClass().getClassLoader()); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = new ParcelableStringList(name, label, items);
                break;
            }
            case 12: {
                ParcelableMetrics metrics = new ParcelableMetrics();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        // Each read must match the type writeToParcel wrote for that id: ints for
                        // 2 and 7, a double for 4, a long for 6, strings for 3 and 5.
                        case 2: metrics.count = SafeParcelReader.readInt(parcel, header); break;
                        case 3: metrics.label = SafeParcelReader.createString(parcel, header); break;
                        case 4: metrics.ratio = SafeParcelReader.readDouble(parcel, header); break;
                        case 5: metrics.tag = SafeParcelReader.createString(parcel, header); break;
                        case 6: metrics.timestamp = SafeParcelReader.readLong(parcel, header); break;
                        case 7: metrics.level = SafeParcelReader.readInt(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = metrics;
                break;
            }
            case 13: {
                ParcelableNestedRecord record = new ParcelableNestedRecord();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: record.title = SafeParcelReader.createString(parcel, header); break;
                        // Nested objects are read with their own classes' CREATOR, and a field
                        // whose header gives size zero yields null. Id 4 is not read for this
                        // record, so such a field falls to the skip branch.
                        case 3: record.firstDetail = SafeParcelReader.createParcelable(parcel, header, ParcelableMetrics.CREATOR); break;
                        case 5: record.secondDetail = SafeParcelReader.createParcelable(parcel, header, ParcelableTimeRange.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = record;
                break;
            }
            case 14: {
                ParcelableKeyValue keyValue = new ParcelableKeyValue();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: keyValue.key = SafeParcelReader.createString(parcel, header); break;
                        case 3: keyValue.value = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = keyValue;
                break;
            }
            case 15: {
                ParcelableTimeRange range = new ParcelableTimeRange();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        // For example, a parcel holding field 3 then field 2 sets end first and
                        // start second; both are longs.
                        case 2: range.start = SafeParcelReader.readLong(parcel, header); break;
                        case 3: range.end = SafeParcelReader.readLong(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = range;
                break;
            }
            case 16: {
                ParcelableLabelPair labels = new ParcelableLabelPair();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: labels.primary = SafeParcelReader.createString(parcel, header); break;
                        case 3: labels.secondary = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = labels;
                break;
            }
            // Any kind outside 10 to 16, such as 0 or 17, lands here and builds the composite
            // record, which nests one time range and two label pairs.
            default: {
                ParcelableCompositeRecord composite = new ParcelableCompositeRecord();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: composite.heading = SafeParcelReader.createString(parcel, header); break;
                        case 3: composite.subheading = SafeParcelReader.createString(parcel, header); break;
                        case 4: composite.range = SafeParcelReader.createParcelable(parcel, header, ParcelableTimeRange.CREATOR); break;
                        case 5: composite.primaryLabel = SafeParcelReader.createParcelable(parcel, header, ParcelableLabelPair.CREATOR); break;
                        case 6: composite.secondaryLabel = SafeParcelReader.createParcelable(parcel, header, ParcelableLabelPair.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = composite;
                break;
            }
        }
        // Throws the library's parse exception unless the position equals end; after the loop that
        // can only mean a field's size carried reading past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Unchecked cast: the kind must match T, or the mismatch surfaces as a ClassCastException
        // where the caller uses the result.
        return (T) result;
    }

    @Override
    public T[] newArray(int size) {
        // Maps each kind to the same class as createFromParcel, including the default, so the
        // arrays can hold what that method builds.
        switch (kind) {
            case 10: return (T[]) new ParcelableStringPair[size];
            case 11: return (T[]) new ParcelableStringList[size];
            case 12: return (T[]) new ParcelableMetrics[size];
            case 13: return (T[]) new ParcelableNestedRecord[size];
            case 14: return (T[]) new ParcelableKeyValue[size];
            case 15: return (T[]) new ParcelableTimeRange[size];
            case 16: return (T[]) new ParcelableLabelPair[size];
            default: return (T[]) new ParcelableCompositeRecord[size];
        }
    }
}
