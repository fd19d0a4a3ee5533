/*
 * Parcelable holder of a status code and three strings, written in safe-parcel layout under field
 * ids 2 to 5. CREATOR is the factory the platform calls to rebuild instances.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreator(0);
    public int code;

    public String title;

    public String message;

    public String url;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The int has no writer helper here, so its header is written by hand with id 2 and a
        // 4-byte length, followed by the raw value.
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.writeString(parcel, 3, this.title);
        SafeParcelWriter.writeString(parcel, 4, this.message);
        SafeParcelWriter.writeString(parcel, 5, this.url);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
