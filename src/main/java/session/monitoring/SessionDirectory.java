package session.monitoring;

import java.io.File;

import app.files.CheckedFile;

/**
 * One session's directory of session-replay monitoring data (its analytics.txt and such), named
 * by the session id.
 */
public final class SessionDirectory extends CheckedFile {
    public final String sessionId;

    public SessionDirectory(File parent, String sessionId) {
        super(parent, sessionId);
        this.sessionId = sessionId;
    }
}
