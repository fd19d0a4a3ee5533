/*
 * Writes a primary and a secondary label into a Parcel as string fields 2 and 3;
 * ParcelableCompositeRecord nests two of these.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableLabelPair extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableLabelPair> CREATOR =
            new ParcelableCreator(16);

    public String primary;

    public String secondary;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        // Each string goes under its own id, primary 2 and secondary 3, the same ids
        // ParcelableKeyValue uses for key and value.
        ParcelFieldWriter.writeString(dest, 2, primary);
        ParcelFieldWriter.writeString(dest, 3, secondary);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
