package colors;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/** Colour resources and permission checks through ContextCompat. */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour of the resource id, for the context's theme. */
    public static int resolve(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(int colorRes, Context context) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
