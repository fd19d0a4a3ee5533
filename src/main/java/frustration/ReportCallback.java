package frustration;

/** Starts the frustrating-experience report with an auto screen recording. */
public final class ReportCallback implements Runnable {
    public final FrustrationTracker tracker;

    public ReportCallback(FrustrationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        FrustrationReports.open(tracker, true);
    }
}
