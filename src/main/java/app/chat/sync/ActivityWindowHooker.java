/*
 * Puts a WindowCallbackWrapper in front of an activity's current window callback, delegating to
 * the old one. Each hooked hashCode is recorded in a shared static list so the same activity is
 * not hooked twice.
 */
package app.chat.sync;

import android.app.Activity;
import android.view.Window;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityWindowHooker {
    public static final ActivityWindowHooker INSTANCE = new ActivityWindowHooker();
    public static final ArrayList hookedActivities = new ArrayList();

    // Wraps the window callback once per activity, skipping already wrapped callbacks
    public static final void hookWindow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        if (window != null) {
            Window.Callback callback = window.getCallback();
            if (callback != null) {
                // A callback that is already a wrapper is left in place, so wrappers never nest.
                boolean isWrapped = callback instanceof WindowCallbackWrapper;
                Window.Callback original = null;
                if (isWrapped) {
                    callback = null;
                }
                if (callback != null) {
                    ArrayList hooked = hookedActivities;
                    // The list holds boxed Integers, so contains compares by value. An activity
                    // whose hashCode was seen before is not hooked again, even if its window now
                    // has a different callback.
                    if (!hooked.contains(activity.hashCode())) {
                        original = callback;
                    }
                    if (original != null) {
                        Window window2 = activity.getWindow();
                        if (window2 != null) {
                            WindowCallbackWrapper wrapper = new WindowCallbackWrapper();
                            wrapper.delegate = original;
                            window2.setCallback(wrapper);
                        }
                        // The hashCode is recorded once a callback was chosen, even if the second
                        // getWindow call returned null.
                        hooked.add(Integer.valueOf(activity.hashCode()));
                    }
                }
            }
        }
    }
}
