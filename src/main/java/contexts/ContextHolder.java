/*
 * Wraps one Android Context, fixed when the holder is made.
 */
package contexts;

import android.content.Context;

/**
 * Holds the application context.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
