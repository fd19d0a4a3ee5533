package callbacks;

import app.logging.InstabugLog;
import app.network.RequestCallbacks;
import app.sessions3.SessionFiles;
import app.sessions3.SessionMetadata;
import app.sessions3.SessionReplayTask;
import java.io.File;

/**
 * Answer to one session-replay upload. Kind 17 (logs sync): on success the session moves on to
 * screenshot sync (stored and in-memory status together) and the uploaded CP logs file is
 * deleted; on error the status stays, so the session is tried again later.
 */
public final class SyncCallback implements RequestCallbacks {
    public final SessionMetadata metadata;
    public final SessionReplayTask task;
    public final SessionFiles files;
    public final int kind;

    public SyncCallback(SessionMetadata metadata, SessionReplayTask task, SessionFiles files, int kind) {
        this.metadata = metadata;
        this.task = task;
        this.files = files;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        task.migrationsCache.tryTransition(metadata.uuid, "READY_FOR_SCREENSHOTS_SYNC");
        metadata.status = "READY_FOR_SCREENSHOTS_SYNC";
        File logsFile = files.getCpLogsFile();
        if (logsFile.exists()) {
            logsFile.delete();
        }
    }

    @Override
    public void onError(Object error) {
        InstabugLog.log("Failed to sync logs of session " + metadata.uuid + ": " + error, 3, null);
    }
}
