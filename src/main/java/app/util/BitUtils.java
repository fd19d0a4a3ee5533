package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Small screen helpers of the SDK's survey screens. */
public final class BitUtils {
    private BitUtils() {
    }

    /** Hides the soft keyboard of the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        View target = focused != null ? focused : activity.getWindow().getDecorView();
        if (manager != null && target != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** A page that takes no typing was shown: the keyboard goes away. */
    public static void handleActivity(Activity activity) {
        hideKeyboard(activity);
    }
}
