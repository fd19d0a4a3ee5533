package apm;

import compat.RectsHolder;

/**
 * The performance monitoring's session handler: its failures go to errorHolder's reporter.
 */
public class SessionHandler {
    public final RectsHolder errorHolder;

    public SessionHandler(RectsHolder errorHolder) {
        this.errorHolder = errorHolder;
    }
}
