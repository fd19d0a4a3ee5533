/*
 * Carries an int code and a label string across a Parcel in the safe-parcel layout, as fields 1
 * and 2 inside one header block.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import app.clips.ui2.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CodeLabelParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeLabelParcelable> CREATOR = new ParcelCreator(23);
    public final int code;
    public final String label;

    public CodeLabelParcelable(int i, String str) {
        this.code = i;
        this.label = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = SafeParcelWriter.beginHeader(parcel, 20293);
        // The header for field 1 declares a 4-byte payload, so the raw int written next is its
        // whole value.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.writeString(parcel, 2, this.label);
        SafeParcelWriter.finishHeader(parcel, beginHeader);
    }
}
