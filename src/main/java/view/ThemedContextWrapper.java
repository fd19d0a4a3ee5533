package view;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** AppCompat's ContextThemeWrapper (shrunk name), keeping the theme overlay it was made with. */
public class ThemedContextWrapper extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContextWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
