package app.work;

/**
 * A state change of background work (attached to or detached from its store).
 */
public final class WorkEvent {
    public final String workId;
    public final int state;

    public WorkEvent(String workId, int state) {
        this.workId = workId;
        this.state = state;
    }
}
