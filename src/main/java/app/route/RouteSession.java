package app.route;

/** A navigation session whose idle timer may run out; timedOut is set once it has. */
public final class RouteSession {
    public volatile boolean timedOut;
}
