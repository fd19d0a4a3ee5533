package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One end of an AddressDetails span: a date and time (year to seconds, whether it is UTC, and
 * the raw text it was read from), fields 1 to 8.
 */
public final class AddressPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AddressPoint> CREATOR = new ParcelCreator(40);
    public final int year;
    public final int month;
    public final int day;
    public final int hours;
    public final int minutes;
    public final int seconds;
    public final boolean isUtc;
    public final String rawValue;

    public AddressPoint(int year, int month, int day, int hours, int minutes, int seconds, boolean isUtc,
                        String rawValue) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.isUtc = isUtc;
        this.rawValue = rawValue;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.year);
        SafeParcelWriter.writeInt(dest, 2, this.month);
        SafeParcelWriter.writeInt(dest, 3, this.day);
        SafeParcelWriter.writeInt(dest, 4, this.hours);
        SafeParcelWriter.writeInt(dest, 5, this.minutes);
        SafeParcelWriter.writeInt(dest, 6, this.seconds);
        SafeParcelWriter.writeBoolean(dest, 7, this.isUtc);
        SafeParcelWriter.writeString(dest, 8, this.rawValue, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
