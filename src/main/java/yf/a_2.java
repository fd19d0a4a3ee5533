package yf;

/**
 * A deferred report step (shrunk name, from app.login2.ScheduledTask kind 16, which runs
 * b() on the posting thread): b() runs the step it was made with.
 */
public class a_2 {
    private final Runnable step;

    public a_2(Runnable step) {
        this.step = step;
    }

    public void b() {
        step.run();
    }
}
