package app.sessions3;

import java.io.File;

/**
 * Gives the folder of the current session-replay session (app.tasks.CallableTask kind 7 turns it
 * into SessionFiles); sessionId is null while no session runs.
 */
public final class SessionDirProvider {
    private final File rootDir;
    public volatile String sessionId;

    public SessionDirProvider(File rootDir) {
        this.rootDir = rootDir;
    }

    /** The session's folder, created when missing; null without a session or when it can't be made. */
    public File directory() {
        String id = sessionId;
        if (id == null) {
            return null;
        }
        File dir = new File(rootDir, id);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
