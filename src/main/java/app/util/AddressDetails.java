package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.UserPropertyParcel;
import app.clips.ui2.SafeParcelWriter;

/**
 * Parcelable address with two endpoints, written as one tagged object.
 */
public final class AddressDetails extends UserPropertyParcel {
    public static final Parcelable.Creator<AddressDetails> CREATOR = new ParcelCreator(17);
    public final String id;
    public final String name;
    public final String label;
    public final String region;
    public final String postalCode;
    public final AddressPoint start;
    public final AddressPoint end;

    public AddressDetails(String id, String name, String label, String region, String postalCode,
                          AddressPoint start, AddressPoint end) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.region = region;
        this.postalCode = postalCode;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader to close the object. Ids
        // 1 to 7 identify each field, so renumbering or reusing them changes the written layout.
        int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, this.id);
        SafeParcelWriter.writeString(dest, 2, this.name);
        SafeParcelWriter.writeString(dest, 3, this.label);
        SafeParcelWriter.writeString(dest, 4, this.region);
        SafeParcelWriter.writeString(dest, 5, this.postalCode);
        SafeParcelWriter.writeParcelable(dest, 6, this.start, flags);
        SafeParcelWriter.writeParcelable(dest, 7, this.end, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
