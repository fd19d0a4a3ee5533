package capture;

import android.app.Activity;
import android.view.View;

/** Finds an activity's content view (android.R.id.content), used to measure the soft keyboard. */
public final class KeyboardHelper {
    public KeyboardHelper() {
    }

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
