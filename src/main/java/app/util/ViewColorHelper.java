package app.util;

import android.widget.TextView;

/** Colours a feature request's status label (app.featurerequest.ui.StatusViewBinder): its text. */
public final class ViewColorHelper {
    private ViewColorHelper() {
    }

    public static void applyColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
