/*
 * Immutable daily tally of success and fail counts, tied to a date set to the start of a day. The
 * no-arg constructor starts today with both counts at zero. copy builds a changed instance and
 * uses a bit mask to pick which counts come from the old instance. Equality, hashing and text all
 * cover the date and both counts.
 */
package app.diagnostics3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class NetworkDiagnostics {
    public final int successCount;
    public final int failCount;
    public final Date date;

    public NetworkDiagnostics() {
        this(startOfToday(), 0, 0);
    }

    /**
     * Uses the default time zone and zeroes hour of day, minute, second and millisecond (fields 11
     * to 14), giving midnight at the start of the current local day.
     */
    private static Date startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    // mask bit 2 keeps the current success count, bit 4 the current fail count
    public static NetworkDiagnostics copy(NetworkDiagnostics diagnostics, int successCount, int failCount, int mask) {
        // Example: copy(d, 5, 0, 4) takes success count 5 from the argument and keeps d's fail
        // count. The date always comes from the source instance.
        int newSuccessCount = (mask & 2) != 0 ? diagnostics.successCount : successCount;
        int newFailCount = (mask & 4) != 0 ? diagnostics.failCount : failCount;
        Date date = diagnostics.date;
        Intrinsics.checkNotNullParameter(date, "date");
        return new NetworkDiagnostics(date, newSuccessCount, newFailCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkDiagnostics)) {
            return false;
        }
        NetworkDiagnostics networkDiagnostics = (NetworkDiagnostics) obj;
        return Intrinsics.areEqual(this.date, networkDiagnostics.date) && this.successCount == networkDiagnostics.successCount && this.failCount == networkDiagnostics.failCount;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, so equal instances hash alike.
        return ((((this.date.hashCode() * 31) + this.successCount) * 31) + this.failCount) * 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkDiagnostics(date=");
        sb.append(this.date);
        sb.append(", successCount=");
        sb.append(this.successCount);
        sb.append(", failCount=");
        return sb.append(this.failCount).append(')').toString();
    }

    public NetworkDiagnostics(Date date, int successCount, int failCount) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.successCount = successCount;
        this.failCount = failCount;
    }
}
