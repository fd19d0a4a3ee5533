/*
 * Writes two strings into a Parcel as fields 2 and 3 of one object, the same layout as
 * ParcelableKeyValue and ParcelableLabelPair under a different creator argument.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableStringPair extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR =
            new ParcelableCreator(10);

    public String firstValue;

    public String secondValue;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        // firstValue always gets id 2 and secondValue id 3.
        ParcelFieldWriter.writeString(dest, 2, firstValue);
        ParcelFieldWriter.writeString(dest, 3, secondValue);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
