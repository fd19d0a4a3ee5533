package app.jobentries;

/** One scheduled job's entry; done once its job ran. */
public final class JobEntry {
    public volatile boolean done;

    public JobEntry() {
    }

    public void markDone(boolean value) {
        this.done = value;
    }
}
