package app.clips.ui2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the safe-parcel format that SafeParcelReader reads: each field is a header (field id in
 * the low 16 bits, size in the high 16, or 0xFFFF and a separate size int) followed by its data;
 * an object is the same with the object id 20293 and the size of all its fields.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Writes a header whose size is known in advance. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Starts a header whose size is filled in later; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** Fills in the size of the header begun at start, the data written since. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    /** A null string writes no field. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringArray(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /** Each element is 0 for null, else 1, its size and its data. */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeInt(values.length);
        for (T value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    /** A null list writes no field; otherwise the strings follow their count. */
    public static void writeStringList(Parcel parcel, int id, java.util.List<String> values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(values);
        finishObjectHeader(parcel, start);
    }

    /** Shrunk name of beginObjectHeader. */
    public static int m(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** Shrunk name of writeString. */
    public static void h(Parcel parcel, int id, String value) {
        writeString(parcel, id, value);
    }

    /** Shrunk name of writeHeader. */
    public static void o(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** Shrunk name of writeStringList. */
    @SuppressWarnings("unchecked")
    public static void j(Parcel parcel, int id, java.util.List values) {
        writeStringList(parcel, id, (java.util.List<String>) values);
    }
}
