/*
 * Serializes six int counters, a boolean flag and a label into a Parcel in the SafeParcel layout,
 * tagging each value with its own field id, from 2 to 9, inside one object header.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableCounters extends AbstractSafeParcelable {

    public int firstCount;

    public int secondCount;
    public int thirdCount;
    public int fourthCount;
    public int fifthCount;
    public int sixthCount;

    public boolean enabled;

    public String label;

    public static final Parcelable.Creator<ParcelableCounters> CREATOR = new ParcelCreator(11);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This position must be passed to finishObjectHeader after the last field, and every field
        // write belongs between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.firstCount);
        SafeParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.secondCount);
        SafeParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.thirdCount);
        SafeParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(this.fourthCount);
        SafeParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(this.fifthCount);
        SafeParcelWriter.writeHeader(out, 7, 4);
        out.writeInt(this.sixthCount);
        SafeParcelWriter.writeHeader(out, 8, 4);
        // The boolean is written as an int, 1 for true and 0 for false, like the counters before
        // it.
        out.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeString(out, 9, this.label);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
