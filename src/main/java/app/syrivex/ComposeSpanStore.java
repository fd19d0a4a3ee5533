/*
 * Reads and clears rows of the apm_compose_spans table, using the database manager and cursor
 * parser held by a GalraRioState. loadSpans queries the rows of one session and parses the cursor.
 * Any throwable becomes a failure value, which is logged, reported as non-fatal and replaced by an
 * empty list. clearSpans deletes every span row and handles errors the same way. It then zeroes
 * the total and dropped span counters in apm_session_meta_data under the meta store's lock, but
 * only when SdkCore supplies a database manager.
 */
package app.syrivex;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.database.Cursor;

import logging.ApmLogger;

import app.bugs.store.CounterSource;

import app.components.SdkCore;

import app.compose.trace.ComposeConfig;

import app.db.manager.DatabaseManager;

import java.util.List;

import app.result.ResultUnwrapper;

import kotlin.collections.CollectionsKt;

import app.media2.Logger2;

import sessionstore.SessionMetaStore;

import app.db.manager.DatabaseSession;

import app.tasks2.GalraRioState;

import app.util.ResultHelper;

public final class ComposeSpanStore {
    public final GalraRioState databaseManager;
    public final SessionMetaStore metaStore;

    public ComposeSpanStore(GalraRioState databaseManager, SessionMetaStore metaStore, ComposeConfig config, ApmLogger apmLogger) {
        this.databaseManager = databaseManager;
        this.metaStore = metaStore;
    }

    public final List loadSpans(String sessionId) {
        Object object;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        GalraRioState traceState = this.databaseManager;
        try {
            DatabaseSession sQLiteDatabase = ((DatabaseManager) traceState.dbManager).openDatabase();
            Intrinsics.checkNotNullExpressionValue(sQLiteDatabase, "databaseManager.openDatabase()");
            // The null column list selects all columns. The session id is bound as a selection
            // argument rather than joined into the SQL text.
            Cursor cursor = sQLiteDatabase.query("apm_compose_spans", null, "session_id = ?", new String[]{sessionId}, null);
            try {
                object = ((CounterSource) traceState.counterSource).parse(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable th) {
            // Catches failures from openDatabase, query and parse alike, so loadSpans itself does
            // not throw for them.
            object = ResultHelper.createFailure(th);
        }
        Throwable th2 = ResultUnwrapper.exceptionOrNull(object);
        if (th2 != null) {
            ApmLogger.error("SyriVex Database error", th2);
            Logger2.reportNonFatal(0, "SyriVex Database error", th2);
        }
        // A result that is an kotlin.Result.Failure instance, or a null result, falls back to CollectionsKt.emptyList().
        List list = (List) (object instanceof kotlin.Result.Failure ? null : object);
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final void clearSpans() {
        Object object;
        GalraRioState traceState = this.databaseManager;
        try {
            DatabaseSession sQLiteDatabase = ((DatabaseManager) traceState.dbManager).openDatabase();
            Intrinsics.checkNotNullExpressionValue(sQLiteDatabase, "databaseManager.openDatabase()");
            // A null where clause deletes every row. The returned count only matters as a success
            // value that is distinct from a failure.
            object = Integer.valueOf(sQLiteDatabase.delete("apm_compose_spans", null, null));
        } catch (Throwable th) {
            object = ResultHelper.createFailure(th);
        }
        Throwable th2 = ResultUnwrapper.exceptionOrNull(object);
        if (th2 != null) {
            ApmLogger.error("SyriVex Database error", th2);
            Logger2.reportNonFatal(0, "SyriVex Database error", th2);
        }
        // The counter reset runs even when the delete above failed.
        SessionMetaStore sessionMetaStore = this.metaStore;
        // Uses the manager from SdkCore, not the one inside traceState, and skips the reset when
        // SdkCore returns null.
        DatabaseManager databaseManager = SdkCore.getDatabaseManager();
        if (databaseManager != null) {
            // Holding the meta store's lock keeps this update from interleaving with other code
            // that synchronizes on the same lock.
            synchronized (sessionMetaStore.lock) {
                DatabaseSession sQLiteDatabase2 = databaseManager.openDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("compose_spans_total_count", Integer.valueOf(0));
                contentValues.put("compose_spans_dropped_count", Integer.valueOf(0));
                // A null where clause updates every meta row. Unlike the delete, this call is not
                // wrapped in a try, so its exceptions reach the caller.
                sQLiteDatabase2.update("apm_session_meta_data", contentValues, null, null);
            }
        }
    }
}
