package app.diagnostics2;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.telemetry.ServiceParcel;

/**
 * As used by its caller (PendingTask kind 2): a conditional user property as parcelled to the
 * measurement service: the app and origin that set it, the property, when it was made and whether
 * it is active yet.
 */
public final class ConditionalPropertyParcel extends AbstractSafeParcelable implements ServiceParcel {
    public final String appId;
    public final String origin;
    public final UserAttributeParcel property;
    public final long creationTimestamp;
    public final boolean active;

    public ConditionalPropertyParcel(String appId, String origin, UserAttributeParcel property, long creationTimestamp, boolean active) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.appId, false);
        SafeParcelWriter.writeString(parcel, 3, this.origin, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.property, flags, false);
        SafeParcelWriter.writeLong(parcel, 5, this.creationTimestamp);
        SafeParcelWriter.writeBoolean(parcel, 6, this.active);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
