package e6;

import android.content.Context;

/**
 * Checks (shrunk name): j requires a context.
 */
public final class A_2 {
    private A_2() {
    }

    public static Context j(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        return context;
    }
}
