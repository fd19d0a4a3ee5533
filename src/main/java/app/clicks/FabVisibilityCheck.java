/*
 * Reports as a Boolean whether the current activity's window contains the floating button
 * container view. Only variant 0 checks; a missing activity or window, or any other variant,
 * yields false.
 */
package app.clicks;

import android.app.Activity;
import android.view.Window;

import app.chat.sync.ActivityTracker;

import com.instabug.bug.R;

import java.util.concurrent.Callable;

public final class FabVisibilityCheck implements Callable {

    public final int it;

    public FabVisibilityCheck(int it) {
        this.it = it;
    }

    @Override
    public final Object call() {
        switch (this.it) {
            case 0: {
                Activity activity;
                if ((activity = ActivityTracker.instance.getCurrentActivity()) != null) {
                    Window window;
                    if ((window = activity.getWindow()) != null) {
                        // findViewById searches the whole window hierarchy, so the container is
                        // found anywhere inside it.
                        return window.findViewById(R.id.instabug_fab_container) != null;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            }
            default: {
                break;
            }
        }
        return Boolean.FALSE;
    }
}
