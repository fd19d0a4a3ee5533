/*
 * Writes a name, a label and a list of items into a Parcel; unlike the other records here, its
 * fields are final and set only by the constructor.
 */
package app.parcel;

import creators.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.clips.ui2.ParcelFieldWriter;
import parcelbase.UserPropertyParcel;

public final class ParcelableStringList extends UserPropertyParcel {

    public static final Parcelable.Creator<ParcelableStringList> CREATOR =
            new ParcelableCreator(11);

    public final String name;

    public final String label;

    /**
     * Raw ArrayList with no element type checked here; the constructor keeps the caller's list
     * itself, so later changes to that list show up when the record is written.
     */
    public final ArrayList items;

    public ParcelableStringList(
            String name,
            String label,
            ArrayList items) {
        this.name = name;
        this.label = label;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelFieldWriter.beginObject(dest, 20293);
        ParcelFieldWriter.writeString(dest, 2, name);
        ParcelFieldWriter.writeString(dest, 3, label);
        ParcelFieldWriter.writeList(dest, 4, items);
        ParcelFieldWriter.finishObject(dest, begin);
    }
}
