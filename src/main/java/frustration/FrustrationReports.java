package frustration;

import screens.HostView;

/**
 * Opens the bug report prepared for a frustrating experience (tagged by DispatchTask kind 4) over
 * the tracked screen (the frustrating-experience form, process 164), if that screen is still there.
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
        android.app.Activity activity = ((HostView) target).getActivity();
        activity.startActivity(new android.content.Intent(activity, com.instabug.bug.view.reporting.ReportingContainerActivity.class)
                .putExtra("com.instabug.library.process", 164));
    }
}
