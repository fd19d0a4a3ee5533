package app.ratingdialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

import app.concurrent2.IoExecutor;
import app.tasks.KeyboardInsetsTask;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final ActivityInsetsTracker owner;

    public InsetsListener(ActivityInsetsTracker activityInsetsTracker) {
        this.owner = activityInsetsTracker;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The timestamp is taken on the insets callback, before the hand-off, so queueing delay on
        // the IO executor does not shift it.
        ActivityInsetsTracker activityInsetsTracker = this.owner;
        Intrinsics.checkNotNullParameter(activityInsetsTracker, "this$0");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        // Monotonic time in microseconds, e.g. 5,000,000,000 ns becomes 5,000,000 µs. It is not
        // wall-clock time.
        long nanoTime = System.nanoTime() / 1000;
        IoExecutor.execute(new KeyboardInsetsTask(windowInsets, activityInsetsTracker, nanoTime, 1), "KeyboardListener");
        // The insets are returned unchanged, so the view's normal insets handling still applies.
        return windowInsets;
    }
}
