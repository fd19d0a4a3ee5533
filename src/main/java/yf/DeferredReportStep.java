package yf;

/**
 * A deferred report step (from app.login2.ScheduledTask kind 16, which runs
 * b() on the posting thread): b() runs the step it was made with.
 */
public class DeferredReportStep {
    private final Runnable step;

    public DeferredReportStep(Runnable step) {
        this.step = step;
    }

    public void b() {
        step.run();
    }
}
