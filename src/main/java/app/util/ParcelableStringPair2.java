/*
 * Writes two strings into a Parcel in the SafeParcel layout as fields 2 and 3, framed by an object
 * header that finishObjectHeader closes using the position beginObjectHeader returned.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableStringPair2 extends AbstractSafeParcelable {
    public String firstString;
    public String secondString;

    /**
     * CREATOR is the Parcelable factory that Android uses to rebuild instances.
     */
    public static final Parcelable.Creator<ParcelableStringPair2> CREATOR = new ParcelCreator(4);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeString(out, 2, this.firstString);
        SafeParcelWriter.writeString(out, 3, this.secondString);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
