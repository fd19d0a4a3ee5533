package app.observers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import app.recording.RecordingStateListener;

/**
 * Watches an activity's window for the soft keyboard: after each layout it compares the visible
 * frame with the root view, and tells the listener when the keyboard appears (true) or goes
 * (false). A keyboard counts as shown when it hides more than 15% of the root view.
 */
public final class ActivityObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<Activity> activityRef;
    public final RecordingStateListener listener;
    public boolean keyboardShown;

    public ActivityObserver(Activity activity, RecordingStateListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
        View root = rootView();
        if (root != null) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    private View rootView() {
        Activity activity = activityRef.get();
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }

    @Override
    public void onGlobalLayout() {
        View root = rootView();
        if (root == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        boolean shown = height > 0 && (height - visible.bottom) > height * 0.15f;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            listener.onRecordingStateChanged(shown);
        }
    }

    public void unregister() {
        View root = rootView();
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
