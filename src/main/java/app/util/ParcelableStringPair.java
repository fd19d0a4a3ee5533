/*
 * Parcelable pair of strings in the safe-parcel layout, with sessionId as field 2 and userToken as
 * field 3 inside an object header. CREATOR builds instances back from a parcel.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.SafeParcelWriter;

public final class ParcelableStringPair extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelCreator(5);
    public String sessionId;
    public String userToken;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field is
        // written, so the header can be completed.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.sessionId);
        SafeParcelWriter.writeString(parcel, 3, this.userToken);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
