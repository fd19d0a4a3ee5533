/*
 * Recreates safe-parcel objects from a Parcel, with the class chosen by the kind fixed at
 * construction. createFromParcel reads the object header to learn where the object ends, then
 * loops over field headers up to that position, keeping the fields it knows by id and skipping the
 * rest, and finally checks that reading stopped exactly at the end. Classes made only of strings
 * share readStrings, and the others keep their own loop. newArray picks the array class from the
 * same kind, and both switches accept the same sixteen kinds.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable.Creator of the safe-parcel classes here, one kind a class: reads back the
 * fields that the class's writeToParcel writes, by field id, skipping unknown ones.
 */
@SuppressWarnings("unchecked")
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Selects both the class createFromParcel builds and the element class newArray uses. It must
     * match the T the creator is used as, because the casts to T are unchecked.
     */
    public final int kind;

    /**
     * Any int is accepted here; an unsupported kind fails only later, on the first
     * createFromParcel or newArray call, with IllegalStateException.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object's header and returns the parcel position where its
        // data ends. Every loop below stops there, so a following object in the same parcel is
        // left unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Object result;
        // Kinds that assign into a freshly constructed object leave an absent field as
        // construction set it. Kinds that collect into locals first pass null, 0 or false to the
        // constructor for an absent field.
        switch (kind) {
            case 0: {
                ParcelableConfig config = new ParcelableConfig();
                // When a field id appears twice, the later value overwrites the earlier one; the
                // same holds in every loop here.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: config.code = SafeParcelReader.readInt(parcel, header); break;
                        case 3: config.title = SafeParcelReader.createString(parcel, header); break;
                        case 4: config.message = SafeParcelReader.createString(parcel, header); break;
                        case 5: config.url = SafeParcelReader.createString(parcel, header); break;
                        // skipUnknownField moves past the field using the size in its header,
                        // which keeps the loop aligned when the writer sends ids this code does
                        // not know; for this kind, id 1 also lands here.
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = config;
                break;
            }
            case 2: {
                // Ids 2 through 8 give an array of length 9, so fields[id] is read directly; slots
                // 0 and 1 stay null.
                String[] fields = readStrings(parcel, end, 2, 8);
                ParcelableRecord record = new ParcelableRecord();
                record.name = fields[2];
                record.email = fields[3];
                record.phone = fields[4];
                record.address = fields[5];
                record.city = fields[6];
                record.region = fields[7];
                record.postalCode = fields[8];
                result = record;
                break;
            }
            // Same layout as kind 5, strings at ids 2 and 3 only, put into a different class.
            case 4: {
                String[] fields = readStrings(parcel, end, 2, 3);
                ParcelableStringPair2 pair = new ParcelableStringPair2();
                pair.firstString = fields[2];
                pair.secondString = fields[3];
                result = pair;
                break;
            }
            case 5: {
                String[] fields = readStrings(parcel, end, 2, 3);
                ParcelableStringPair pair = new ParcelableStringPair();
                pair.sessionId = fields[2];
                pair.userToken = fields[3];
                result = pair;
                break;
            }
            // An int at id 2 and a boolean at id 3; any other id is skipped.
            case 7: {
                CountFlagParcelable countFlag = new CountFlagParcelable();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: countFlag.count = SafeParcelReader.readInt(parcel, header); break;
                        case 3: countFlag.enabled = SafeParcelReader.readBoolean(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = countFlag;
                break;
            }
            case 9: {
                ParcelableTags tags = new ParcelableTags();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: tags.versionCode = SafeParcelReader.readInt(parcel, header); break;
                        // createStringArray reads the whole array from the one field.
                        case 3: tags.tags = SafeParcelReader.createStringArray(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = tags;
                break;
            }
            // Eight fields, ids 2 to 9: six ints, then a boolean at 8 and a string at 9.
            case 11: {
                ParcelableCounters counters = new ParcelableCounters();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2: counters.firstCount = SafeParcelReader.readInt(parcel, header); break;
                        case 3: counters.secondCount = SafeParcelReader.readInt(parcel, header); break;
                        case 4: counters.thirdCount = SafeParcelReader.readInt(parcel, header); break;
                        case 5: counters.fourthCount = SafeParcelReader.readInt(parcel, header); break;
                        case 6: counters.fifthCount = SafeParcelReader.readInt(parcel, header); break;
                        case 7: counters.sixthCount = SafeParcelReader.readInt(parcel, header); break;
                        case 8: counters.enabled = SafeParcelReader.readBoolean(parcel, header); break;
                        case 9: counters.label = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = counters;
                break;
            }
            case 17: {
                // Strings take ids 1 to 5, so the array has 6 slots and f[0] is never used; ids 6
                // and 7 are nested points.
                String[] f = new String[6];
                AddressPoint start = null;
                // Named endPoint because end already holds the object's end position in this
                // method, and the loop condition depends on it.
                AddressPoint endPoint = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id >= 1 && id <= 5) {
                        f[id] = SafeParcelReader.createString(parcel, header);
                    } else if (id == 6) {
                        // createParcelable reads the nested object through AddressPoint.CREATOR,
                        // within the bounds of this field.
                        start = SafeParcelReader.createParcelable(parcel, header, AddressPoint.CREATOR);
                    } else if (id == 7) {
                        endPoint = SafeParcelReader.createParcelable(parcel, header, AddressPoint.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Absent strings and absent points both reach the constructor as null.
                result = new AddressDetails(f[1], f[2], f[3], f[4], f[5], start, endPoint);
                break;
            }
            // Seven fields, ids 1 to 7: a nested header, two strings, three typed arrays and a
            // string array.
            case 18: {
                HeaderParcel head = null;
                String title = null;
                String summary = null;
                CodeLabelParcelable[] items = null;
                EntryParcel[] entries = null;
                String[] tags = null;
                ExtraParcel[] extras = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: head = SafeParcelReader.createParcelable(parcel, header, HeaderParcel.CREATOR); break;
                        case 2: title = SafeParcelReader.createString(parcel, header); break;
                        case 3: summary = SafeParcelReader.createString(parcel, header); break;
                        // createTypedArray builds each element with the given CREATOR, so the
                        // element class must match what the writer put in this field.
                        case 4: items = SafeParcelReader.createTypedArray(parcel, header, CodeLabelParcelable.CREATOR); break;
                        case 5: entries = SafeParcelReader.createTypedArray(parcel, header, EntryParcel.CREATOR); break;
                        case 6: tags = SafeParcelReader.createStringArray(parcel, header); break;
                        case 7: extras = SafeParcelReader.createTypedArray(parcel, header, ExtraParcel.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // All seven values go to the constructor, null where their field was absent.
                result = new ParcelableStructure(head, title, summary, items, entries, tags, extras);
                break;
            }
            case 40: {
                // Ints use ids 1 to 6 in a 7-slot array, so v[0] stays 0 and unused; id 7 is a
                // boolean and id 8 a string.
                int[] v = new int[7];
                boolean isUtc = false;
                String rawValue = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id >= 1 && id <= 6) {
                        v[id] = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 7) {
                        isUtc = SafeParcelReader.readBoolean(parcel, header);
                    } else if (id == 8) {
                        rawValue = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Absent int fields reach the constructor as 0, isUtc as false and rawValue as
                // null.
                result = new AddressPoint(v[1], v[2], v[3], v[4], v[5], v[6], isUtc, rawValue);
                break;
            }
            case 41: {
                // Ids 1 to 7 give an 8-slot array; f[1] through f[7] go to the constructor in id
                // order.
                String[] f = readStrings(parcel, end, 1, 7);
                result = new HeaderParcel(f[1], f[2], f[3], f[4], f[5], f[6], f[7]);
                break;
            }
            case 42: {
                int type = 0;
                // Strings take ids 2 to 4, so f has 5 slots with f[0] and f[1] unused; id 1
                // carries the int type instead.
                String[] f = new String[5];
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id == 1) {
                        type = SafeParcelReader.readInt(parcel, header);
                    } else if (id >= 2 && id <= 4) {
                        f[id] = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                result = new EntryParcel(type, f[2], f[3], f[4]);
                break;
            }
            case 43: {
                int type = 0;
                String[] lines = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: type = SafeParcelReader.readInt(parcel, header); break;
                        case 2: lines = SafeParcelReader.createStringArray(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // lines stays null and type 0 when their fields are absent.
                result = new ExtraParcel(type, lines);
                break;
            }
            case 19: {
                // Fourteen strings, ids 1 to 14, in a 15-slot array that is passed to the
                // constructor in id order.
                String[] f = readStrings(parcel, end, 1, 14);
                result = new DeviceInfoParcel(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9],
                        f[10], f[11], f[12], f[13], f[14]);
                break;
            }
            case 23: {
                int code = 0;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: code = SafeParcelReader.readInt(parcel, header); break;
                        case 2: label = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // code is 0 and label is null when their fields are absent.
                result = new CodeLabelParcelable(code, label);
                break;
            }
            case 27: {
                // Ids 2 to 15 give a 16-slot array; each f[id] goes to the stringField with the
                // same number.
                String[] f = readStrings(parcel, end, 2, 15);
                ParcelableStringBundle bundle = new ParcelableStringBundle();
                bundle.stringField2 = f[2];
                bundle.stringField3 = f[3];
                bundle.stringField4 = f[4];
                bundle.stringField5 = f[5];
                bundle.stringField6 = f[6];
                bundle.stringField7 = f[7];
                bundle.stringField8 = f[8];
                bundle.stringField9 = f[9];
                bundle.stringField10 = f[10];
                bundle.stringField11 = f[11];
                bundle.stringField12 = f[12];
                bundle.stringField13 = f[13];
                bundle.stringField14 = f[14];
                bundle.stringField15 = f[15];
                result = bundle;
                break;
            }
            default:
                // Reached for any kind outside the sixteen handled. By this point only the object
                // header has been consumed.
                throw new IllegalStateException("No parcel creator of kind " + kind);
        }
        // ensureAtEnd throws a parse exception when the position differs from end, which catches a
        // field that read past the object's bounds.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Unchecked cast: because of erasure no check happens here, so a kind that does not match
        // T surfaces as a ClassCastException where the caller uses the value.
        return (T) result;
    }

    /** The string fields first..last, indexed by field id (null where absent). */
    private static String[] readStrings(Parcel parcel, int end, int first, int last) {
        // Length last + 1 lets field ids index the array directly. For example, first 2 and last 3
        // give length 4, with entries at 2 and 3 and nulls at 0 and 1.
        String[] fields = new String[last + 1];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // Ids below first or above last are skipped rather than read, including ids the writer
            // used for non-string fields.
            if (id >= first && id <= last) {
                fields[id] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        return fields;
    }

    @Override
    public T[] newArray(int size) {
        // Goes through the kind switch so the runtime array class matches the parcelable class
        // instead of being a plain Object array.
        return (T[]) newTypedArray(size);
    }

    /**
     * Mirrors the kinds of createFromParcel. A kind added to only one of the two switches makes
     * the other method throw IllegalStateException for it.
     */
    private Object[] newTypedArray(int size) {
        switch (kind) {
            case 0: return new ParcelableConfig[size];
            case 2: return new ParcelableRecord[size];
            case 4: return new ParcelableStringPair2[size];
            case 5: return new ParcelableStringPair[size];
            case 7: return new CountFlagParcelable[size];
            case 9: return new ParcelableTags[size];
            case 11: return new ParcelableCounters[size];
            case 17: return new AddressDetails[size];
            case 18: return new ParcelableStructure[size];
            case 19: return new DeviceInfoParcel[size];
            case 40: return new AddressPoint[size];
            case 41: return new HeaderParcel[size];
            case 42: return new EntryParcel[size];
            case 43: return new ExtraParcel[size];
            case 23: return new CodeLabelParcelable[size];
            case 27: return new ParcelableStringBundle[size];
            default: throw new IllegalStateException("No parcel creator of kind " + kind);
        }
    }
}
