package frustration;

/** Starts the frustrating-experience report (mode 2: without a screen recording). */
public final class ReportRunnable implements Runnable {
    public final FrustrationTracker tracker;
    public final int mode;

    public ReportRunnable(FrustrationTracker tracker, int mode) {
        this.tracker = tracker;
        this.mode = mode;
    }

    @Override
    public void run() {
        FrustrationReports.open(tracker, mode != 2);
    }
}
