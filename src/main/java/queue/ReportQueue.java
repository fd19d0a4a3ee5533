package queue;

/** The app flows' report queue (kind 20) app.util.ServiceLocator builds the report key with. */
public final class ReportQueue {
    public final int kind;

    public ReportQueue(int kind) {
        this.kind = kind;
    }
}
