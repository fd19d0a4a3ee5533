package app.util;

import android.os.Handler;
import android.os.Looper;

import C.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;
import nk.HexDigits;
import app.clips.ui2.Preconditions;

public abstract class ByteUtils {
    /**
     * Compares byteCount bytes starting at each offset. Bounds are not checked, so out-of-range
     * offsets throw ArrayIndexOutOfBoundsException. A byteCount of zero or less returns true.
     */
    public static final boolean regionMatches(int aOffset, int bOffset, int byteCount, byte[] a,
                                              byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");

        for (int i = 0; i < byteCount; ++i) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }

        return true;
    }

    public static void assertMainThread() {
        Preconditions.checkState("Not in application's main thread", isMainThread());
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two longs is negative if either one is, so both signs are tested at once.
        // Writing size - offset avoids the overflow that offset + byteCount could hit.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(ErrorLogger.buildMessage(size,
                "size=", " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Runs the task inline on the main thread. Otherwise it posts the task and fails if the looper
     * rejects the post.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            Preconditions.checkState("Unable to post to main thread",
                (new Handler(Looper.getMainLooper())).post(runnable));
        }
    }

    public static final String byteToHex(byte byteVal) {
        char[] cArr = new char[2];
        // Masking with 15 drops the sign extension from >> 4, so the index stays within 0..15.
        cArr[0] = HexDigits.DIGITS[byteVal >> 4 & 15];
        cArr[1] = HexDigits.DIGITS[byteVal & 15];
        return new String(cArr);
    }

    public static final String intToHex(int value) {
        int start = 0;
        // Zero is handled separately because stripping leading zeros would leave no digits.
        if (value == 0) {
            return "0";
        } else {
            // Eight digits, most significant first. For 0xFF, start ends at 6 and two digits are
            // returned.
            char[] chars = new char[]{HexDigits.DIGITS[value >> 28 & 15],
                HexDigits.DIGITS[value >> 24 & 15],
                HexDigits.DIGITS[value >> 20 & 15],
                HexDigits.DIGITS[value >> 16 & 15],
                HexDigits.DIGITS[value >> 12 & 15],
                HexDigits.DIGITS[value >> 8 & 15],
                HexDigits.DIGITS[value >> 4 & 15],
                HexDigits.DIGITS[value & 15]};

            // Skip leading zero digits.
            for (; start < 8 && chars[start] == '0'; start++) {}
            RangeChecks.checkRange(start, 8, 8);
            return new String(chars, start, 8 - start);
        }
    }
}
