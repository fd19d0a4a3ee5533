/*
 * Resolves where an Operation should act and runs it there when called on SR-dir-exec: on the
 * replay directory for type 0, or on a SessionFiles for the manager's currentSessionId otherwise.
 * When that location cannot be built, the operation is not called and null is returned.
 */
package app.sessions3;

import app.files.Operation;
import java.io.File;
import java.util.concurrent.Callable;
import session.monitoring.ScreenshotCompressionException;

public final class SessionFileTask implements Callable {
    // 0: run the operation on the replay directory, otherwise on the current session's files
    public final int type;
    public final SessionFileManager fileManager;
    public final Operation operation;

    public SessionFileTask(SessionFileManager sessionFileManager, Operation operation, int i) {
        this.type = i;
        this.fileManager = sessionFileManager;
        this.operation = operation;
    }

    @Override
    public final Object call() throws ScreenshotCompressionException {
        switch (this.type) {
            case 0: {
                SessionFileManager sessionFileManager = this.fileManager;
                Operation operation = this.operation;
                File directory = sessionFileManager.getSessionDirectory();
                // The directory is looked up on every call, so a context that becomes available
                // later is picked up.
                return directory != null ? operation.execute(directory) : null;
            }
            default: {
                SessionFileManager sessionFileManager2 = this.fileManager;
                Operation operation2 = this.operation;
                String sessionId = sessionFileManager2.currentSessionId;
                File directory2;
                SessionFiles sessionFiles;
                // Needs both a current session id and a directory; either missing returns null.
                if (sessionId != null && (directory2 = sessionFileManager2.getSessionDirectory()) != null) {
                    sessionFiles = new SessionFiles(directory2, sessionId);
                } else {
                    sessionFiles = null;
                }
                return sessionFiles != null ? operation2.execute(sessionFiles) : null;
            }
        }
    }
}
