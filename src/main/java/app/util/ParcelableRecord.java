/*
 * Parcelable holder of seven contact and address strings, written in safe-parcel layout in
 * declaration order under field ids 2 through 8.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(2);
    public String name;
    public String email;
    public String phone;
    public String address;
    public String city;
    public String region;
    public String postalCode;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here is passed to finishObjectHeader once every field is
        // written, so new fields belong between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Each id is the key a reader sees in the parcel, so renumbering or reusing one changes
        // what the parcel means.
        SafeParcelWriter.writeString(parcel, 2, this.name);
        SafeParcelWriter.writeString(parcel, 3, this.email);
        SafeParcelWriter.writeString(parcel, 4, this.phone);
        SafeParcelWriter.writeString(parcel, 5, this.address);
        SafeParcelWriter.writeString(parcel, 6, this.city);
        SafeParcelWriter.writeString(parcel, 7, this.region);
        SafeParcelWriter.writeString(parcel, 8, this.postalCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
