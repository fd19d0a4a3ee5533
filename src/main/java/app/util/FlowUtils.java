/*
 * Offers a pass-through to the DataStore preferences edit call and a helper that merges two
 * strings one character at a time.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.datastore.core.DataStore;
import app.functions.BinaryFunction;
import androidx.datastore.preferences.core.PreferencesKt;

public abstract class FlowUtils {
    /**
     * Delegates straight to the suspending PreferencesKt.edit, so the result is either the edit
     * result or the coroutine suspension marker.
     */
    public static final Object invokeWithContext(DataStore store, BinaryFunction binaryFunction, ContinuationImpl coroutineContinuation) {
        return PreferencesKt.edit(store, binaryFunction, coroutineContinuation);
    }

    /**
     * s must be the same length as other or exactly one character longer, else
     * IllegalArgumentException. Characters alternate starting with s, so "ace" and "bd" give
     * "abcde".
     */
    public static String interleave(String s, String other) {
        int length = s.length() - other.length();
        if (length >= 0 && length <= 1) {
            StringBuilder builder = new StringBuilder(s.length() + other.length());
            int index = 0;
            while (index < s.length()) {
                builder.append(s.charAt(index));
                // Covers the last step when s is one character longer and other has nothing left
                // at that index.
                if (other.length() > index) {
                    builder.append(other.charAt(index));
                }
                ++index;
            }
            String string = builder.toString();
            return string;
        }
        throw new IllegalArgumentException("Invalid input received");
    }
}
