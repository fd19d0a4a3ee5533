package X3;

import android.util.Log;

/**
 * The fragment navigator (androidx.navigation-fragment >= 2.4 is not on the class
 * path). n() tells whether verbose logging is on for its log tag.
 */
public class FragmentNavigator {
    public static final String TAG = "FragmentNavigator";

    public static boolean n() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }
}
