/*
 * Writes one row for a SessionConfig into apm_session_table and returns a SessionRecord2 built
 * from the same config, using the inserted row's id as a string. If SdkCore has no
 * DatabaseManager, nothing is written and execute returns null. The session opened for the insert
 * is closed on both the normal and the failing path.
 */
package sessionstore;

import app.diagnostics2.TaskDispatcher;

import android.content.ContentValues;

import app.cache.model.SessionRecord2;

import app.components.SdkCore;

import sessions.SessionConfig;

import app.db.manager.DatabaseManager;

import jobs.DatabaseTask;

import app.db.manager.DatabaseSession;

public final class SessionInsertTask implements DatabaseTask {
    public final SessionConfig session;


    public SessionInsertTask(TaskDispatcher taskDispatcher, SessionConfig sessionConfig) {
        this.session = sessionConfig;
    }

    @Override
    public final Object execute() {
        SessionRecord2 record;
        SessionConfig sessionConfig = session;
        DatabaseManager databaseManager = SdkCore.getDatabaseManager();
        // With no manager there is nowhere to write, so the result is null rather than an
        // exception.
        if (databaseManager == null) {
            record = null;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("core_session_id", sessionConfig.getId());
            contentValues.put("os", sessionConfig.getOs());
            contentValues.put("uuid", sessionConfig.getUuid());
            contentValues.put("core_session_version", sessionConfig.getVersion());
            contentValues.put("app_version", sessionConfig.getAppVersion());
            contentValues.put("started_at", Long.valueOf(sessionConfig.getStartTimestampMicros()));
            DatabaseSession dbSession = databaseManager.openSession();
            try {
                // The insert result becomes the record's first field through String.valueOf, so a
                // value of 12 is carried as "12".
                String sessionId = String.valueOf(dbSession.insert("apm_session_table", contentValues));
                String id = sessionConfig.getId();
                String os = sessionConfig.getOs();
                String appVersion = sessionConfig.getAppVersion();
                // The column got whatever getAppVersion returned, which may be null, but the
                // record always gets a non-null string, using "" in that case.
                if (appVersion == null) {
                    appVersion = "";
                }
                record = new SessionRecord2(sessionId, id, os, appVersion, sessionConfig.getUuid(), 0L, sessionConfig.getStartTimestampMicros(), sessionConfig.getStartNanoTime(), sessionConfig.getVersion(), -1);
            } catch (Throwable th) {
                dbSession.close();
                throw th;
            }
            // Takes the session's lock, then closes the session.
            synchronized (dbSession) {
            }
            dbSession.close();
        }
        return record;
    }
}
