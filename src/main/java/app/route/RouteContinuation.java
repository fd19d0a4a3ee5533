package app.route;

/**
 * Counts the idle time of a route session; tasks.DispatchRunnable kind 3 checks it periodically and
 * marks the session timed out after five minutes.
 */
public final class RouteContinuation {
    /** Holds the session the continuation belongs to. */
    public static final class SessionHolder {
        public Object session;

        public SessionHolder(Object session) {
            this.session = session;
        }
    }

    public final SessionHolder sessionHolder;
    public long idleMillis;

    public RouteContinuation(RouteSession session) {
        this.sessionHolder = new SessionHolder(session);
    }

    /** Adds elapsed idle time, then runs the timeout check. */
    public void addIdle(long millis) {
        idleMillis += millis;
        new tasks.DispatchRunnable(3, this).run();
    }

    /** Any activity starts the idle count over. */
    public void touch() {
        idleMillis = 0L;
    }
}
