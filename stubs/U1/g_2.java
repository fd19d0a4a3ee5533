package U1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stands for the shrunk color helper (U1.g_2) of the material-dialogs stand-in (L4.j), whose
 * library build cannot be had: c resolves a color resource in a context.
 */
public final class g_2 {
    private g_2() {
    }

    public static int c(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
