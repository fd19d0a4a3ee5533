package app.ratingdialog;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import app.telemetry.EventStream;

/**
 * Watches the rating dialog activity's window insets (API 30+) for the soft keyboard: while it
 * shows, its start time (µs) is kept in the tracker's state payload; when it hides, the time it was
 * shown is added to the state's timestamp (the keyboard duration RatingDialogTracker reports).
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    private final ActivityInsetsTracker tracker;

    public InsetsListener(ActivityInsetsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean keyboardShown = insets.isVisible(WindowInsets.Type.ime());
            EventStream state = this.tracker.state;
            long nowMicros = System.nanoTime() / 1000L;
            if (keyboardShown && !this.tracker.listening) {
                this.tracker.listening = true;
                state.payload = nowMicros;
            } else if (!keyboardShown && this.tracker.listening) {
                this.tracker.listening = false;
                Object shownAt = state.payload;
                if (shownAt instanceof Long) {
                    state.timestamp += nowMicros - (Long) shownAt;
                }
                state.payload = null;
            }
        }
        return view.onApplyWindowInsets(insets);
    }
}
