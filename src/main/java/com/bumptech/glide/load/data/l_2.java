package com.bumptech.glide.load.data;

import android.util.Log;

/**
 * The app's log tree, under its shrunk name (tracking.AppTracker holds the shared instance that
 * callers log through). The static calls write their arguments to the Android log at the level
 * each names; the int kind is the tree's own kind, kept for callers that build one as a source.
 */
public class l_2 {
    private static final String TAG = "Torlarel";

    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    /** Joins the arguments with spaces, the way the tree formats a message. */
    static String join(Object... args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    /** Debug message. */
    public static void m(Object... args) {
        Log.d(TAG, join(args));
    }

    /** Debug marker with no message. */
    public static void n() {
        Log.d(TAG, "");
    }

    /** Error message. */
    public static void q(Object... args) {
        Log.e(TAG, join(args));
    }

    /** Info message (MultiCallback logs unfixable location settings with it). */
    public static void o(Object... args) {
        Log.i(TAG, join(args));
    }

    /** Verbose message. */
    public static void v(Object... args) {
        Log.v(TAG, join(args));
    }

    /** Verbose marker with no message, called on the shared instance. */
    public void v() {
        Log.v(TAG, "");
    }

    /** Warning message. */
    public static void w(String message) {
        Log.w(TAG, message);
    }

    /** The fallback trim of an over-long stack trace: keeps its first 1024 elements. */
    public StackTraceElement[] p(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 1024);
        return trimmed;
    }
}
