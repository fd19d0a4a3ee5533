/*
 * Reads the wall clock in milliseconds, seconds or microseconds, converts milliseconds to whole
 * seconds, and exposes the monotonic nano clock.
 */
package com.instabug.library.util;

import java.util.concurrent.TimeUnit;

/**
 * Clock readings of the SDK, in the units its records use.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    public static long currentTimeStampMicroSeconds() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    /**
     * toSeconds truncates, so 1999 ms gives 1.
     */
    public static int millisToSeconds(long millis) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    /**
     * Its origin is arbitrary, so it serves only for measuring elapsed time, not as a date.
     */
    public static long nanoTime() {
        return System.nanoTime();
    }
}
