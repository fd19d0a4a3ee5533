package app.clips.ui2;

import android.content.Context;
import android.content.res.Configuration;

/** Layout facts of the survey screens' sizing (ScreenPercentUtils). */
public final class LayoutRunnable {
    private LayoutRunnable() {
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
