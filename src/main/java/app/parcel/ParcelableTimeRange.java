/*
 * Writes a start and an end long into a Parcel, each preceded by a header carrying its field id
 * and the size 8.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableTimeRange extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableTimeRange> CREATOR =
            new ParcelableCreator(15);

    public long start;

    public long end;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        ParcelFieldWriter.writeHeader(dest, 2, 8);
        // Nothing here checks that start is at most end; both values are written as given.
        dest.writeLong(start);
        ParcelFieldWriter.writeHeader(dest, 3, 8);
        dest.writeLong(end);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
