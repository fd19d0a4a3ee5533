/*
 * Holds one typed email entry and writes it as a SafeParcelable object whose fields carry ids 1 to
 * 4 in the order type, address, subject, body.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An entry of a ParcelableStructure: an email of a type, with its address, subject and body,
 * fields 1 to 4.
 */
public final class EntryParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EntryParcel> CREATOR = new ParcelCreator(42);
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public EntryParcel(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position lets finishObjectHeader fill in the object's length, so a
        // reader can skip ids it does not know.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.type);
        // With writeNull false, a null string writes no field at all, so a reader sees the id as
        // absent rather than null.
        SafeParcelWriter.writeString(dest, 2, this.address, false);
        SafeParcelWriter.writeString(dest, 3, this.subject, false);
        SafeParcelWriter.writeString(dest, 4, this.body, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
