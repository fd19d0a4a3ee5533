package app.deferred;

import android.os.SystemClock;
import android.view.View;

/**
 * Reports the first draw of a view once: the time from creation to the first frame goes to the
 * listener (tasks.DispatchRunnable kind 16 runs report after the frame is drawn).
 */
public final class DrawReporter {
    public interface Listener {
        void onFirstDraw(long elapsedMillis);
    }

    private final long createdAt = SystemClock.uptimeMillis();
    private final Listener listener;
    private boolean reported;

    public DrawReporter(Listener listener) {
        this.listener = listener;
    }

    public void attach(View view) {
        view.post(new tasks.DispatchRunnable(16, this));
    }

    public static void report(DrawReporter reporter) {
        if (reporter.reported) {
            return;
        }
        reporter.reported = true;
        reporter.listener.onFirstDraw(SystemClock.uptimeMillis() - reporter.createdAt);
    }
}
