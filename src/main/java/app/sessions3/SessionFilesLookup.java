package app.sessions3;

import app.files.Operation;
import java.io.File;

/**
 * A file operation run on the replay directory (SR-dir-exec). Kind 2 names one session's files
 * under that directory; the files themselves are not created or checked here.
 */
public final class SessionFilesLookup implements Operation {
    public final String sessionId;
    public final int kind;

    public SessionFilesLookup(String sessionId, int kind) {
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public Object execute(Object obj) {
        File replayDir = (File) obj;
        return new SessionFiles(replayDir, sessionId);
    }
}
