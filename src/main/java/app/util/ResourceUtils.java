/*
 * Resource and string helpers: dotted-version comparison, two kinds of string truncation, and
 * drawable loading. Drawable loading tries a themed path first and falls back to plain Resources
 * lookups. A process-wide volatile flag switches the themed path off once its classes turn out to
 * be missing.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public abstract class ResourceUtils {
    public static volatile boolean useThemedResources = true;

    /**
     * Compares dot-separated integers left to right, treating missing parts as 0. So "1.2" equals
     * "1.2.0", "1.10" is greater than "1.9", and a non-numeric part throws NumberFormatException.
     */
    public static int compareVersions(String str, String str2) {
        String[] strArrSplit = str.split("\\.");
        String[] strArrSplit2 = str2.split("\\.");
        for (int i = 0; i < strArrSplit.length || i < strArrSplit2.length; i++) {
            if (i < strArrSplit.length && i < strArrSplit2.length) {
                if (Integer.parseInt(strArrSplit[i]) < Integer.parseInt(strArrSplit2[i])) {
                    return -1;
                }
                if (Integer.parseInt(strArrSplit[i]) > Integer.parseInt(strArrSplit2[i])) {
                    return 1;
                }
            } else if (i >= strArrSplit.length) {
                if (i < strArrSplit2.length && Integer.parseInt(strArrSplit2[i]) != 0) {
                    return -1;
                }
            } else if (Integer.parseInt(strArrSplit[i]) != 0) {
                return 1;
            }
        }
        return 0;
    }

    public static String truncateWithEllipsis(int i, String str) {
        // The length is measured after trimming, but a string short enough is returned untrimmed.
        // With i = 3, "abcdef" becomes "abc…".
        return (str == null || str.trim().length() <= i) ? str : str.trim().substring(0, i).concat("…");
    }

    public static Drawable getDrawableCompat(Context context, Context context2, int i, Resources.Theme theme) {
        Resources.Theme theme2;
        try {
            if (useThemedResources) {
                return getThemedDrawable(context2, i, theme);
            }
        } catch (IllegalStateException e) {
            // If both contexts have the same package, the failure is rethrown. Otherwise the other
            // package's drawable is loaded without a theme.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return context2.getDrawable(i);
        } catch (NoClassDefFoundError unused) {
            // Disables the themed path for every later call, then falls through to the plain
            // lookup below.
            useThemedResources = false;
        } catch (Resources.NotFoundException unused2) {
        }
        // A not-found resource also ends up here. It is retried with the given theme, or with the
        // context's own theme if none was given.
        if (theme == null) {
            theme2 = context2.getTheme();
        } else {
            theme2 = theme;
        }
        Resources resources = context2.getResources();
        return resources.getDrawable(i, theme2);
    }

    public static Drawable getThemedDrawable(Context context, int i, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, theme);
            contextThemeWrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = contextThemeWrapper;
        }
        return ContextCompat.getDrawable(context, i);
    }

    public static String truncate(int i, String str) {
        // A null string yields the four-character text "null", not null.
        return str == null ? "null" : str.length() > i ? str.substring(0, i) : str;
    }

    /** The drawable of the resource id, vector drawables included, for the context's theme. */
    public static Drawable loadDrawable(int i, Context context) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
    }
}
