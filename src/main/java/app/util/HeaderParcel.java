/*
 * Holds a person's name, both whole and split into parts, and writes it as a SafeParcelable object
 * whose string fields carry ids 1 to 7 in constructor order.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The header of a ParcelableStructure: a person's name, whole and in parts, fields 1 to 7.
 */
public final class HeaderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HeaderParcel> CREATOR = new ParcelCreator(41);
    public final String formattedName;
    public final String pronunciation;
    public final String prefix;
    public final String first;
    public final String middle;
    public final String last;
    public final String suffix;

    /**
     * The parameters run in field-id order, so the argument positions match the ids 1 to 7.
     */
    public HeaderParcel(String formattedName, String pronunciation, String prefix, String first, String middle,
                        String last, String suffix) {
        this.formattedName = formattedName;
        this.pronunciation = pronunciation;
        this.prefix = prefix;
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.suffix = suffix;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position lets finishObjectHeader write the object's total length, so
        // a reader can skip the object or any fields it does not know.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // A null part writes no field, because writeNull is false, so a name with only first and
        // last set writes just ids 4 and 6.
        SafeParcelWriter.writeString(dest, 1, this.formattedName, false);
        SafeParcelWriter.writeString(dest, 2, this.pronunciation, false);
        SafeParcelWriter.writeString(dest, 3, this.prefix, false);
        SafeParcelWriter.writeString(dest, 4, this.first, false);
        SafeParcelWriter.writeString(dest, 5, this.middle, false);
        SafeParcelWriter.writeString(dest, 6, this.last, false);
        SafeParcelWriter.writeString(dest, 7, this.suffix, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
