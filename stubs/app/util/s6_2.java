package app.util;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Stands for the shrunk color-list helper (app.util.s6_2) of the material-dialogs stand-in (L4.j),
 * whose library build cannot be had: g resolves a color resource to the button text colors.
 */
public final class s6_2 {
    private s6_2() {
    }

    public static ColorStateList g(int colorRes, Context context) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
