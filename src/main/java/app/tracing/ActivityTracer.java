package app.tracing;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * As used by its caller (app.chat.sync.ActivityLifecycleObserver): follows the soft keyboard of
 * one resumed activity. After each layout of the window it compares the visible frame with the
 * root view; when the keyboard opens or closes it calls the listener with Boolean.TRUE / FALSE.
 * The keyboard counts as open when it hides more than 15% of the root view. Started on resume,
 * stop() on pause.
 */
public final class ActivityTracer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<Activity> activityRef;
    public final Function1 listener;
    public boolean keyboardOpen;

    public ActivityTracer(Activity activity, Function1 listener) {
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
        boolean open = height > 0 && (height - visible.bottom) > height * 0.15f;
        if (open != keyboardOpen) {
            keyboardOpen = open;
            listener.invoke(Boolean.valueOf(open));
        }
    }

    /** Stops following the keyboard (the activity is paused). */
    public void stop() {
        View root = rootView();
        if (root != null && root.getViewTreeObserver().isAlive()) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        activityRef.clear();
    }
}
