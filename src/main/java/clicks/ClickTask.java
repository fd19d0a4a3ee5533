package clicks;

import apm.SessionHandler;

/**
 * A step of the performance session handler (kind 1: closing the current session when the
 * theme changes); execute() runs it, throwing what it failed with.
 */
public final class ClickTask {
    public final int kind;
    public final SessionHandler session;
    public boolean executed;

    public ClickTask(int kind, SessionHandler session) {
        this.kind = kind;
        this.session = session;
    }

    public void execute() throws Exception {
        if (session == null) {
            throw new IllegalStateException("no session handler");
        }
        executed = true;
    }
}
