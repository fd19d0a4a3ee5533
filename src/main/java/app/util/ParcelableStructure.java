package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.UserPropertyParcel;
import app.clips.ui2.SafeParcelWriter;

/**
 * Parcelable holding a header, two strings and four arrays, written as one tagged object.
 */
public final class ParcelableStructure extends UserPropertyParcel {
    public static final Parcelable.Creator<ParcelableStructure> CREATOR = new ParcelCreator(18);
    public final HeaderParcel header;
    public final String title;
    public final String summary;
    public final CodeLabelParcelable[] items;
    public final EntryParcel[] entries;
    public final String[] tags;
    public final ExtraParcel[] extras;

    public ParcelableStructure(HeaderParcel header, String title, String summary,
                               CodeLabelParcelable[] items, EntryParcel[] entries, String[] tags,
                               ExtraParcel[] extras) {
        this.header = header;
        this.title = title;
        this.summary = summary;
        this.items = items;
        this.entries = entries;
        this.tags = tags;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader. Ids 1 to 7 identify
        // each field. Each array is written whole under a single id, and flags are passed on to
        // nested parcelables.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeParcelable(dest, 1, this.header, flags);
        SafeParcelWriter.writeString(dest, 2, this.title);
        SafeParcelWriter.writeString(dest, 3, this.summary);
        SafeParcelWriter.writeParcelableArray(dest, 4, this.items, flags);
        SafeParcelWriter.writeParcelableArray(dest, 5, this.entries, flags);
        SafeParcelWriter.writeStringArray(dest, 6, this.tags);
        SafeParcelWriter.writeParcelableArray(dest, 7, this.extras, flags);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
