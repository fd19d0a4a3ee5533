/*
 * Writes a version code and a string array into a Parcel as two framed fields, ids 2 and 3, inside
 * one object header.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.clips.ui2.SafeParcelWriter;

public final class ParcelableTags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableTags> CREATOR = new ParcelCreator(9);
    public int versionCode;
    public String[] tags;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // This header declares field 2 with a four-byte body, which the following writeInt fills,
        // so the two calls must stay adjacent.
        SafeParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(versionCode);
        SafeParcelWriter.writeStringArray(dest, 3, tags);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
