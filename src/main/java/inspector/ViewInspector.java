package inspector;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One view-hierarchy inspection of an activity for a bug report: start() records the activity's
 * root view; cancelled is set when a newer inspection replaces it.
 */
public final class ViewInspector {
    public volatile boolean running;
    public volatile boolean cancelled;
    public WeakReference activityRef;
    public View rootView;

    public void start(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.rootView = activity.getWindow() != null ? activity.getWindow().getDecorView().getRootView() : null;
    }
}
