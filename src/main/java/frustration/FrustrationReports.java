package frustration;

import app.core2.TaskCallback;
import screens.HostView;

/**
 * Opens the bug report prepared for a frustrating experience (tagged by DispatchTask kind 4) over
 * the tracked screen, if that screen is still there. With a screen recording the recorder attaches
 * its video to the same report when it stops.
 */
final class FrustrationReports {
    private FrustrationReports() {
    }

    static void open(FrustrationTracker tracker, boolean withRecording) {
        Object target = ((java.lang.ref.WeakReference) tracker.ref).get();
        if (!(target instanceof HostView) || ((HostView) target).getActivity() == null) {
            return;
        }
        android.util.Log.d("IBG-BR", "Opening the frustrating experience report" + (withRecording ? " (recording)" : ""));
        TaskCallback.openVideoReport(null);
    }
}
