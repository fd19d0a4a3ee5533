/*
 * Holds an app id, a named attribute value, three long values, a flag and three event objects. It
 * writes them to a Parcel as a safe-parcelable, one numbered field at a time. Both the copy
 * constructor and the full constructor fill the same eleven fields. writeToParcel emits those
 * fields in a fixed id order from 2 to 12.
 */
package app.diagnostics2;

import android.os.Parcel;
import android.os.Parcelable;

import app.clips.ui2.SafeParcelWriterHelper;

public final class UserPropertyRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<UserPropertyRecord> CREATOR = new F6.MeasurementParcelCreator(2);
    public String appId;
    public long creationTime;
    public UserAttributeParcel value;
    public boolean active;
    public long timeToLive;
    public DataLoadCoroutine expiredEvent;
    public String name;
    public String triggerEventName;
    public final DataLoadCoroutine timedOutEvent;
    public final DataLoadCoroutine triggerEvent;
    public final long expiryWindow;

    public UserPropertyRecord(UserPropertyRecord other) {
        // A null source throws NullPointerException. The copy shares the source's value and event
        // objects rather than cloning them.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(other);
        this.appId = other.appId;
        this.name = other.name;
        this.value = other.value;
        this.creationTime = other.creationTime;
        this.active = other.active;
        this.triggerEventName = other.triggerEventName;
        this.triggerEvent = other.triggerEvent;
        this.timeToLive = other.timeToLive;
        this.expiredEvent = other.expiredEvent;
        this.expiryWindow = other.expiryWindow;
        this.timedOutEvent = other.timedOutEvent;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // 20293 is the safe-parcel object header marker
        final int start = SafeParcelWriterHelper.m(parcel, 20293);
        // Each field is tagged with its own id from 2 to 12, in the same order as the
        // constructor's parameters.
        SafeParcelWriterHelper.h(parcel, 2, this.appId);
        SafeParcelWriterHelper.h(parcel, 3, this.name);
        SafeParcelWriterHelper.g(parcel, 4, this.value, flags);
        final long creationTime = this.creationTime;
        // Primitives are written by hand: o gets the field id and a byte size, here 8 to match
        // writeLong.
        SafeParcelWriterHelper.o(parcel, 5, 8);
        parcel.writeLong(creationTime);
        final boolean active = this.active;
        SafeParcelWriterHelper.o(parcel, 6, 4);
        // The boolean goes out as a 4-byte int, 1 for true and 0 for false.
        parcel.writeInt((int)(active ? 1 : 0));
        SafeParcelWriterHelper.h(parcel, 7, this.triggerEventName);
        SafeParcelWriterHelper.g(parcel, 8, this.triggerEvent, flags);
        final long timeToLive = this.timeToLive;
        SafeParcelWriterHelper.o(parcel, 9, 8);
        parcel.writeLong(timeToLive);
        SafeParcelWriterHelper.g(parcel, 10, this.expiredEvent, flags);
        final long expiryWindow = this.expiryWindow;
        SafeParcelWriterHelper.o(parcel, 11, 8);
        parcel.writeLong(expiryWindow);
        SafeParcelWriterHelper.g(parcel, 12, this.timedOutEvent, flags);
        // The start position returned by m is handed back to n after the last field.
        SafeParcelWriterHelper.n(parcel, start);
    }

    /**
     * Fields are stored as given, with no null check, unlike the copy constructor.
     */
    public UserPropertyRecord(final String appId, final String name, final UserAttributeParcel value, final long creationTime, final boolean active, final String triggerEventName, final DataLoadCoroutine triggerEvent, final long timeToLive, final DataLoadCoroutine expiredEvent, final long expiryWindow, final DataLoadCoroutine timedOutEvent) {
        this.appId = appId;
        this.name = name;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
        this.expiryWindow = expiryWindow;
        this.timedOutEvent = timedOutEvent;
    }
}
