/*
 * Builds long duration encodings from an amount and a unit, and creates a Compose font family
 * resolver. Nanosecond counts are stored shifted left with the low bit 0, while encodeInfinite
 * stores millisecond counts with the low bit 1.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolver_sikioKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public abstract class TimeUtils2 {
    public static final FontFamily.Resolver createRateLimiter(Context context) {
        context.getApplicationContext();
        // The desktop Compose font resolver loads platform fonts itself; it takes no context and
        // no font-weight adjustment (Android applies one from SDK 31).
        return FontFamilyResolver_sikioKt.createFontFamilyResolver();
    }

    public static final long encodeInfinite(long value) {
        // Shifts left and sets the low bit, so 5 becomes 11.
        return (value << 1) + 1L;
    }

    public static final long durationOf(long value, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        // Values within plus or minus this bound, converted to unit, fit the nanosecond form;
        // anything larger falls back to milliseconds.
        long maxInUnit = DurationUnitKt.convertDurationUnit(4611686018426999999L, nanoseconds, unit);
        if(-maxInUnit <= value && value <= maxInUnit) {
            long nanos = DurationUnitKt.convertDurationUnit(value, unit, nanoseconds) << 1L;
            return nanos;
        }
        // Milliseconds are clamped to plus or minus 2^62 - 1, so overflowing inputs saturate
        // instead of wrapping.
        return TimeUtils2.encodeInfinite(RangesKt.coerceIn(DurationUnitKt.convertDurationUnitOverflow(value, unit, DurationUnit.MILLISECONDS), 0xC000000000000001L, 0x3FFFFFFFFFFFFFFFL));
    }

    public static final long toDuration(int amount, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Units up to SECONDS cannot overflow nanoseconds for an int amount. 3 SECONDS gives
        // 3000000000 ns, encoded as 6000000000, while larger units go through durationOf.
        if(unit.compareTo(DurationUnit.SECONDS) <= 0) {
            long nanos = DurationUnitKt.convertDurationUnit(amount, unit, DurationUnit.NANOSECONDS) << 1L;
            return nanos;
        }
        return TimeUtils2.durationOf(amount, unit);
    }
}
