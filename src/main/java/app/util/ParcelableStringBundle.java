/*
 * Carries fourteen nullable string fields across a Parcel in the safe-parcel layout. Each field is
 * written under the number its name ends in, from 2 to 15, all inside one header block.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import app.clips.ui2.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableStringBundle extends AbstractSafeParcelable {
    /**
     * The fields are public and mutable, so callers set them directly before writeToParcel runs.
     */
    public static final Parcelable.Creator<ParcelableStringBundle> CREATOR = new ParcelCreator(27);
    public String stringField10;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public String stringField14;
    public String stringField15;
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = SafeParcelWriter.beginHeader(parcel, 20293);
        // Fields are written in number order, 2 through 15, and field 1 is never written. A
        // safe-parcel reader matches values by field number, so changing a number changes which
        // field receives the value.
        SafeParcelWriter.writeString(parcel, 2, this.stringField2);
        SafeParcelWriter.writeString(parcel, 3, this.stringField3);
        SafeParcelWriter.writeString(parcel, 4, this.stringField4);
        SafeParcelWriter.writeString(parcel, 5, this.stringField5);
        SafeParcelWriter.writeString(parcel, 6, this.stringField6);
        SafeParcelWriter.writeString(parcel, 7, this.stringField7);
        SafeParcelWriter.writeString(parcel, 8, this.stringField8);
        SafeParcelWriter.writeString(parcel, 9, this.stringField9);
        SafeParcelWriter.writeString(parcel, 10, this.stringField10);
        SafeParcelWriter.writeString(parcel, 11, this.stringField11);
        SafeParcelWriter.writeString(parcel, 12, this.stringField12);
        SafeParcelWriter.writeString(parcel, 13, this.stringField13);
        SafeParcelWriter.writeString(parcel, 14, this.stringField14);
        SafeParcelWriter.writeString(parcel, 15, this.stringField15);
        // finishHeader closes the block opened by beginHeader, so it must come after the last
        // field.
        SafeParcelWriter.finishHeader(parcel, beginHeader);
    }
}
