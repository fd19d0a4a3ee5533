/*
 * Writes six mixed fields into a Parcel: strings go through writeString, while the int, double and
 * long values get a header and then a raw write on dest.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableMetrics extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableMetrics> CREATOR =
            new ParcelableCreator(12);

    public int count;

    public String label;

    public double ratio;

    public String tag;

    public long timestamp;

    public int level;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        // The header's last argument equals the byte size of the value written right after it: 4
        // for the int count and level, 8 for the double ratio and long timestamp.
        ParcelFieldWriter.writeHeader(dest, 2, 4);
        dest.writeInt(count);
        ParcelFieldWriter.writeString(dest, 3, label);
        ParcelFieldWriter.writeHeader(dest, 4, 8);
        dest.writeDouble(ratio);
        ParcelFieldWriter.writeString(dest, 5, tag);
        ParcelFieldWriter.writeHeader(dest, 6, 8);
        dest.writeLong(timestamp);
        ParcelFieldWriter.writeHeader(dest, 7, 4);
        dest.writeInt(level);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
