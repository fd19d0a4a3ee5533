package app.util;

import android.content.Context;
import android.os.Build;

import font.LayoutResolver;
import font.ResolveInterceptor;
import font.WeightAdjustment;
import loader.PlatformLoader;
import kotlin.jvm.internal.Intrinsics;
import time.Duration;
import time.DurationConstants;
import time.TimeUnit2;

public abstract class TimeUtils2 {
    public static final LayoutResolver createRateLimiter(Context context) {
        PlatformLoader loader = new PlatformLoader(0xF);
        context.getApplicationContext();
        // Weight adjustment only applies on SDK 31 and above; older versions use 0.
        return new LayoutResolver(loader, new ResolveInterceptor((Build.VERSION.SDK_INT < 0x1F ? 0 : WeightAdjustment.INSTANCE.fromContext(context))));
    }

    /**
     * Shifts left and sets the low bit, marking a millisecond-based value; e.g. 5 becomes 11.
     */
    public static final long encodeInfinite(long value) {
        int durationState = Duration.initState;
        int constantsState = DurationConstants.initState;
        return (value << 1) + 1L;
    }

    public static final long durationOf(long value, TimeUnit2 unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        TimeUnit2 nanoseconds = TimeUnit2.NANOSECONDS;
        // Values within the nanosecond range are stored as nanos shifted left with low bit 0.
        long maxInUnit = DurationUnits.convert(4611686018426999999L, nanoseconds, unit);
        if(-maxInUnit <= value && value <= maxInUnit) {
            long nanos = DurationUnits.convert(value, unit, nanoseconds) << 1L;
            int durationState = Duration.initState;
            int constantsState = DurationConstants.initState;
            return nanos;
        }
        // Larger values fall back to milliseconds, clamped to the encodable range, then tagged by
        // encodeInfinite.
        return TimeUtils2.encodeInfinite(Ranges.coerceIn(DurationUnits.convertUnchecked(value, unit, TimeUnit2.MILLISECONDS), 0xC000000000000001L, 0x3FFFFFFFFFFFFFFFL));
    }

    public static final long toDuration(int amount, TimeUnit2 unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Units up to seconds always fit in nanoseconds for an int amount, so no range check is
        // needed.
        if(unit.compareTo(TimeUnit2.SECONDS) <= 0) {
            long nanos = DurationUnits.convert(amount, unit, TimeUnit2.NANOSECONDS) << 1L;
            int durationState = Duration.initState;
            int constantsState = DurationConstants.initState;
            return nanos;
        }
        return TimeUtils2.durationOf(amount, unit);
    }
}
