package app.callbacks;

import java.util.HashSet;

/**
 * Merged class. The web-view traces controller: its feature flag and the listeners it registered
 * (runnables.MultiTaskRunnable kind 15). Kind 17: the answer to one session-replay screenshots
 * upload (MultiTaskRunnable kind 28; metadata, task, files): on success the session is marked
 * SYNCED and its directory and row are removed; on error it stays for the next sync.
 */
public final class MergedCallback implements app.network.RequestCallbacks {
    public final Object featureFlag;
    public final Object listeners = new HashSet<app.webview.GalraRioListener>();
    public final Object metadata;
    public final Object task;
    public final Object files;
    public final int kind;

    public MergedCallback(app.galrario.GalraRioConfig featureFlag) {
        this.featureFlag = featureFlag;
        this.metadata = null;
        this.task = null;
        this.files = null;
        this.kind = 15;
    }

    public MergedCallback(Object metadata, Object task, Object files, int kind, boolean unused) {
        this.featureFlag = null;
        this.metadata = metadata;
        this.task = task;
        this.files = files;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (kind != 17) {
            return;
        }
        String sessionId = ((app.sessions3.SessionMetadata) metadata).uuid;
        app.sessions3.SessionStore store = ((app.sessions3.SessionReplayTask) task).metadataHandler;
        store.updateSessionStatus(sessionId, "SYNCED");
        java.io.File directory = ((app.sessions3.SessionFiles) files).getSessionDir();
        if (directory.exists()) {
            kotlin.io.FilesKt.deleteRecursively(directory);
        }
        store.deleteSession(sessionId);
    }

    @Override
    public void onError(Object error) {
        if (kind == 17) {
            app.logging.InstabugLog.log("Failed to sync screenshots of session "
                    + ((app.sessions3.SessionMetadata) metadata).uuid + ": " + error, 3, null);
        }
    }
}
