package dirtasks;

import java.io.File;
import java.util.concurrent.Callable;

import app.sessions3.FileOperation;
import app.sessions3.SessionFileManager;

/**
 * A look-up in session replay's directory, run on the file manager's "SR-dir-exec" queue, chosen
 * by kind. Kind 7: the files of the file manager's current session (app.sessions3.SessionFiles),
 * or null when there is no current session or its directory does not exist.
 */
public final class DirectoryTask implements Callable<Object> {
    public final int kind;
    public final SessionFileManager fileManager;

    public DirectoryTask(int kind, SessionFileManager fileManager) {
        this.kind = kind;
        this.fileManager = fileManager;
    }

    @Override
    public Object call() throws Exception {
        switch (this.kind) {
            case 7: {
                String sessionId = this.fileManager.currentSessionId;
                File directory = this.fileManager.getSessionDirectory();
                if (sessionId == null || directory == null) {
                    return null;
                }
                return new FileOperation(sessionId, 2).execute(directory);
            }
            default:
                throw new IllegalStateException("Unknown directory task kind " + this.kind);
        }
    }
}
