/*
 * Holds a weak reference to an activity and, when constructed, attaches an InsetsListener to that
 * activity's window decor view, so inset changes update this object's listening flag and the
 * shared EventStream state.
 */
package app.ratingdialog;

import kotlin.jvm.internal.Intrinsics;
import app.telemetry.EventStream;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class ActivityInsetsTracker {
    /**
     * The weak reference does not by itself keep the activity reachable; RatingDialogTracker.reset
     * reads it to detach the listener.
     */
    public final WeakReference activityRef;
    /**
     * True while the keyboard is seen as shown; InsetsListener sets and clears it.
     */
    public boolean listening;
    public final EventStream state;

    public ActivityInsetsTracker(Activity activity, EventStream eventStream) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference(activity);
        this.state = eventStream;
        InsetsListener insetsListener = new InsetsListener(this);
        // Each step up to the decor view is null-checked; if any step is missing, no listener is
        // attached and no keyboard time is recorded.
        Activity currentActivity = (Activity) this.activityRef.get();
        if (currentActivity != null) {
            Window window = currentActivity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(insetsListener);
                }
            }
        }
    }
}
