/*
 * Writes a record of two strings, a time range and two label pairs into a Parcel, each field
 * tagged with its own id from 2 to 6, between one object start and finish.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableCompositeRecord extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableCompositeRecord> CREATOR =
            new ParcelableCreator(17);

    public String heading;

    public String subheading;

    public ParcelableTimeRange range;

    public ParcelableLabelPair primaryLabel;

    public ParcelableLabelPair secondaryLabel;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        ParcelFieldWriter.writeString(dest, 2, heading);
        ParcelFieldWriter.writeString(dest, 3, subheading);
        // Ids 4, 5 and 6 keep range, primaryLabel and secondaryLabel apart, and the caller's flags
        // are passed on to each nested value.
        ParcelFieldWriter.writeParcelable(dest, 4, range, flags);
        ParcelFieldWriter.writeParcelable(dest, 5, primaryLabel, flags);
        ParcelFieldWriter.writeParcelable(dest, 6, secondaryLabel, flags);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
