package app.jobs;

/** A request for the job in slot. */
public final class JobRequest {
    public final int slot;

    public JobRequest(int slot) {
        this.slot = slot;
    }
}
