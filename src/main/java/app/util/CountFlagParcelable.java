/*
 * Holds a mutable count and enabled flag and writes them to a Parcel as safe-parcel fields 2 and
 * 3. Instances compare by both values. equals and hashCode read the same two fields, so equal
 * objects hash alike.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import app.clips.ui2.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class CountFlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountFlagParcelable> CREATOR = new ParcelCreator(7);
    public int count;
    public boolean enabled;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = SafeParcelWriter.beginHeader(parcel, 20293);
        int i2 = this.count;
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(i2);
        boolean z = this.enabled;
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        // The boolean is written as a 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(z ? 1 : 0);
        SafeParcelWriter.finishHeader(parcel, beginHeader);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CountFlagParcelable)) {
            return false;
        }
        CountFlagParcelable countFlagParcelable = (CountFlagParcelable) obj;
        // Boxing both flags for Objects.equal gives the same result as comparing the two booleans
        // directly.
        return this.count == countFlagParcelable.count && Objects.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(countFlagParcelable.enabled));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the pair [count, enabled]. For example, count 3 with true and count 3 with false
        // usually hash differently.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.count), Boolean.valueOf(this.enabled)});
    }
}
