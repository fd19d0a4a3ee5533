/*
 * Deletes every apm_session_table row except the keepCount rows with the highest session_id, and
 * returns how many were deleted, or 0 when SdkCore has no DatabaseManager.
 */
package sessionstore;

import helpers.ErrorLogger;

import app.components.SdkCore;

import app.db.manager.DatabaseManager;

import jobs.DatabaseTask;

public final class SessionPruneTask implements DatabaseTask {
    public final int keepCount;


    public SessionPruneTask(int numberOfSessionsToKeep) {
        keepCount = numberOfSessionsToKeep;
    }

    @Override
    public final Object execute() {
        int deletedCount;
        DatabaseManager databaseManager = SdkCore.getDatabaseManager();
        if (databaseManager == null) {
            deletedCount = 0;
        } else {
            // With keepCount 3 and ids 1 to 5, the subquery picks 5, 4 and 3, so rows 1 and 2 are
            // removed and 2 is returned.
            deletedCount = databaseManager.openSession().delete("apm_session_table", ErrorLogger.concat("session_id NOT IN (", "SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT " + keepCount, ")"), null);
        }
        return deletedCount;
    }
}
