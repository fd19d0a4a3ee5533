/*
 * Holds a typed postal address as its lines and writes it as a SafeParcelable object, with the
 * type as field 1 and the lines as field 2.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An extra of a ParcelableStructure: a postal address of a type, as its lines, fields 1 and 2.
 */
public final class ExtraParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtraParcel> CREATOR = new ParcelCreator(43);
    public final int type;
    public final String[] addressLines;

    public ExtraParcel(int type, String[] addressLines) {
        this.type = type;
        // The caller's array is kept as is, so later changes to it show up in what is written.
        this.addressLines = addressLines;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.type);
        // A null array writes no field, because writeNull is false.
        SafeParcelWriter.writeStringArray(dest, 2, this.addressLines, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
