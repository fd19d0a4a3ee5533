/*
 * Writes a title string and two nested values, a ParcelableMetrics and a ParcelableTimeRange, into
 * one Parcel object.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableNestedRecord extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableNestedRecord> CREATOR =
            new ParcelableCreator(13);

    public String title;

    public ParcelableMetrics firstDetail;

    public ParcelableTimeRange secondDetail;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        ParcelFieldWriter.writeString(dest, 2, title);
        // Nested values receive the same flags given to this call.
        ParcelFieldWriter.writeParcelable(dest, 3, firstDetail, flags);
        // secondDetail is written under id 5; no field in this class uses id 4.
        ParcelFieldWriter.writeParcelable(dest, 5, secondDetail, flags);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
