package app.sessions3;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the paths of one session's files; all of them live in a directory named by the session id
 * under the parent.
 */
public final class SessionFiles {
    public final String sessionId;
    public final File parentDir;

    public SessionFiles(File parent, String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = sessionId;
        this.parentDir = parent;
    }

    public final File getCpLogsFile() {
        return new File(getSessionDir(), "logs-cp.txt");
    }

    public final File getLogsFile() {
        return new File(getSessionDir(), "logs.txt");
    }

    public final File getScreenshotsZipFile() {
        return new File(getSessionDir(), "screenshots-cp.zip");
    }

    /**
     * The directory is only named here, never created, so callers must make it before writing any
     * of the files.
     */
    public final File getSessionDir() {
        return new File(parentDir, sessionId);
    }

    /**
     * The session's screenshots as the sync sees them: the zip its end makes of its "screenshots"
     * folder (FileOperation kind 4), which the /attachments upload sends (named only, not created).
     */
    public final File getScreenshotsDir() {
        return getScreenshotsZipFile();
    }
}
