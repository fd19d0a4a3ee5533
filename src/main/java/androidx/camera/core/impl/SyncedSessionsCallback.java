package androidx.camera.core.impl;

import java.util.List;

import app.network.RequestCallbacks;
import app.sync2.SessionSyncJob;
import app.sync2.SyncJobBase;
import app.util.ErrorLogger;
import errors.RateLimitError;
import model.SessionSyncStatus;
import storage.SessionDataStore;

/**
 * Answer of a v3 sessions upload (project class under a shrunk name): on success the sent
 * sessions become SYNCED and are deleted with their modules' data (the last sync time is kept); a rate-limit answer starts the
 * limit window of the sessions guard; other errors are logged and the sessions stay for later.
 */
public final class SyncedSessionsCallback implements RequestCallbacks {
    public final List sessionIds;

    public SyncedSessionsCallback(List sessionIds) {
        this.sessionIds = sessionIds;
    }

    @Override
    public void onResponse(Object response) {
        SessionDataStore.INSTANCE.updateStatus(SessionSyncStatus.READY_FOR_SYNC, SessionSyncStatus.SYNCED, sessionIds);
        // The sync interval of the batch threshold filter (app.sync2.SessionFilterTask mode 0) counts from here.
        app.settings.FlagReader.lastSyncTimePref.setValue(app.settings.FlagReader.properties[5], com.instabug.library.util.TimeUtils.currentTimeMillis());
        // The sessions dropped at the store limit were counted for this batch ("dsc").
        app.settings.FlagReader.droppedSessionsCount.setValue(app.settings.FlagReader.properties[2], 0);
        SyncJobBase.deleteSyncedSessions();
        // The v3 sync bus (as app.sync2.SessionMapper2 posts it): session replay uploads these sessions' logs.
        app.events.ConstantHolder.INSTANCE.post(new sync.ReadyForSyncEvent(sessionIds));
    }

    @Override
    public void onError(Object error) {
        if (error instanceof RateLimitError) {
            SessionSyncJob.getSessionStore().onRateLimited(((RateLimitError) error).period);
            ErrorLogger.logWarning("IBG-Core", "Sessions sync is rate limited for " + ((RateLimitError) error).period + " s");
            return;
        }
        ErrorLogger.logError("IBG-Core", "Something went wrong while syncing sessions", error instanceof Throwable ? (Throwable) error : null);
    }
}
