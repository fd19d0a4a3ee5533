/*
 * Wraps a Context in a theme overlay read from a view's attributes. The overlay id comes from
 * styleAttrs with the given default style; when it is 0, or the context is already a wrapper for
 * that id, the context is returned unchanged. Otherwise a ThemedContextWrapper is made and a theme
 * from themeAttrs is applied on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import view.ThemedContextWrapper;

public abstract class ThemeContextHelper {
    /**
     * Index 0 is android:theme and index 1 a second attribute read as the fallback theme id.
     */
    public static final int[] themeAttrs = {
            android.R.attr.theme,
            2130970118
    };

    public static final int[] styleAttrs = {
            2130969623
    };

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int overlayResId = a.getResourceId(0, 0);
        a.recycle();

        // Avoids stacking a second wrapper when the context already carries this same overlay.
        boolean alreadyApplied = context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResource == overlayResId;

        if (overlayResId == 0 || alreadyApplied) {
            return context;
        }

        Context themedContext = new ThemedContextWrapper(context, overlayResId);

        // Read from the original context and attrs with no default style, so only themes set
        // directly on the view or its style count.
        a = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId = a.getResourceId(0, 0);
        int fallbackThemeResId = a.getResourceId(1, 0);
        a.recycle();

        // android:theme wins; the fallback is used only when it is unset (0). applyStyle with
        // force true overrides values already set in the wrapper's theme.
        int resolvedThemeId = themeResId != 0 ? themeResId : fallbackThemeResId;
        if (resolvedThemeId != 0) {
            themedContext.getTheme().applyStyle(resolvedThemeId, true);
        }

        return themedContext;
    }
}
