/*
 * A SessionRecord with no behaviour of its own: its constructor passes every value, including
 * duration, start times and termination code, straight to the superclass constructor in the same
 * order.
 */
package app.cache.model;

import apmsessions.SessionRecord;

/** The APM session row just inserted (sessionstore.SessionInsertTask): an apmsessions.SessionRecord. */
public final class SessionRecord2 extends SessionRecord {
    public SessionRecord2(String sessionId, String coreSessionId, String os, String appVersion, String uuid,
                          long duration, long startedAt, long startNanoTime, String coreSessionVersion,
                          int terminationCode) {
        super(sessionId, coreSessionId, os, appVersion, uuid, duration, startedAt, startNanoTime, coreSessionVersion, terminationCode);
    }
}
