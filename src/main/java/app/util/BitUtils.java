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

    /**
     * The Data Matrix encodation that suits the message best from pos on, given the current one
     * (ZXing's HighLevelEncoder.lookAheadTest, which is not public: reached by reflection).
     */
    public static int lookAhead(CharSequence message, int pos, int currentMode) {
        try {
            java.lang.reflect.Method test = com.google.zxing.datamatrix.encoder.HighLevelEncoder.class
                    .getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            test.setAccessible(true);
            return (Integer) test.invoke(null, message, pos, currentMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Data Matrix look-ahead unavailable", e);
        }
    }
}
