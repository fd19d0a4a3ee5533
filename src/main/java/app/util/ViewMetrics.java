package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/** Sizes of the screen and of the system bars, in pixels. */
public final class ViewMetrics {
    private ViewMetrics() {
    }

    /** The full height of the display (system bars included). */
    public static int getScreenHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /** The height of the status bar, 0 when the system does not say. */
    public static int getSystemBarHeight(Activity activity) {
        return dimension(activity.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return dimension(activity.getResources(), "navigation_bar_height");
    }

    /** Whether the device shows an on-screen navigation bar (no hardware menu and back keys). */
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (hasMenuKey || hasBackKey) {
            Point real = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(real);
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return real.y > metrics.heightPixels || real.x > metrics.widthPixels;
        }
        return true;
    }

    static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
