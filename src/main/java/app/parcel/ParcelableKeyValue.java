/*
 * Writes a key and a value string into a Parcel as fields 2 and 3 of one object, framed by
 * beginObject and finishObject.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableKeyValue extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR =
            new ParcelableCreator(14);

    public String key;

    public String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObject takes the value beginObject returned, so both string writes must stay
        // between these two calls.
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        ParcelFieldWriter.writeString(dest, 2, key);
        ParcelFieldWriter.writeString(dest, 3, value);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
