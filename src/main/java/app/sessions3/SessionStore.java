/*
 * Keeps session replay metadata in the session_replay_metadata table, one row per suuid with
 * start_time, partial_id and status. The query and write methods wrap their database work in a try
 * that turns any throw into a failure result and pass it to ErrorReporter, so callers get an empty
 * list or nothing instead of an exception. A null DatabaseProvider behaves like an empty table
 * that ignores writes.
 */
package app.sessions3;

import kotlin.collections.ArraysKt;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.db.manager.DatabaseProvider;
import app.data.SqlCursorResult;
import app.data.SqlQueryArg;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import app.util.Closeables;
import app.util.CursorUtils;
import app.util.ErrorReporter;
import app.util.ResultHelper;
import app.camera3.StateHolder;

public final class SessionStore {

    public final DatabaseProvider database;

    public SessionStore(DatabaseProvider databaseProvider) {
        this.database = databaseProvider;
    }

    /**
     * Reads rows until the cursor is exhausted without closing it, which callers do. partial_id is
     * narrowed to int, so a stored 4294967295 comes back as -1, undoing the unsigned mask applied
     * on insert.
     */
    public static ArrayList readSessions(SqlCursorResult sqlCursorResult) {
        ArrayList arrayList = new ArrayList();
        while (sqlCursorResult.moveToNext()) {
            String uuid = CursorUtils.getString(sqlCursorResult, "suuid");
            long startTime = CursorUtils.getLong(sqlCursorResult, "start_time");
            int partialId = (int) CursorUtils.getLong(sqlCursorResult, "partial_id");
            String status = CursorUtils.getString(sqlCursorResult, "status");
            arrayList.add(new SessionMetadata(partialId, startTime, uuid, status));
        }
        return arrayList;
    }

    public final List getAllSessions() {
        EmptyList emptyList = EmptyList.INSTANCE;
        Object result;
        try {
            DatabaseProvider databaseProvider = this.database;
            if (databaseProvider == null) {
                result = emptyList;
            } else {
                SqlCursorResult cursorResult = com.bumptech.glide.d_2.d(databaseProvider, "session_replay_metadata", null, null, null, null, 126);
                // A null cursor counts as no rows.
                if (cursorResult == null) {
                    result = emptyList;
                } else {
                    try {
                        result = readSessions(cursorResult);
                    } catch (Throwable th) {
                        // The cursor is closed with the error attached before rethrowing to the
                        // outer catch, and closed normally after a successful read, so both paths
                        // release it.
                        Closeables.closeFinally(cursorResult, th);
                        throw th;
                    }
                    Closeables.closeFinally(cursorResult, null);
                }
            }
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        // The empty list is handed over as the fallback value for a failed query.
        return (List) ErrorReporter.logErrorOrFallback(result, emptyList, "Failed to query SR sessions", null, 12);
    }

    public final List getSessionsByStatus(String... statuses) {
        EmptyList emptyList = EmptyList.INSTANCE;
        Object result;
        try {
            DatabaseProvider databaseProvider = this.database;
            if (databaseProvider == null) {
                result = emptyList;
            } else {
                // The statuses are copied into one list that builds both the IN clause text and
                // its argument list, keeping placeholders and values in step, e.g. RUNNING selects
                // only rows with that status.
                List statusList = ArraysKt.toList((String[]) Arrays.copyOf(statuses, statuses.length));
                String selection = "status IN ".concat(com.bumptech.glide.d_2.c(statusList));
                ArrayList selectionArgs = com.bumptech.glide.d_2.a(statusList);
                SqlCursorResult cursorResult = com.bumptech.glide.d_2.d(databaseProvider, "session_replay_metadata", null, null, null, new Pair(selection, selectionArgs), 62);
                if (cursorResult == null) {
                    result = emptyList;
                } else {
                    try {
                        result = readSessions(cursorResult);
                    } catch (Throwable th) {
                        Closeables.closeFinally(cursorResult, th);
                        throw th;
                    }
                    Closeables.closeFinally(cursorResult, null);
                }
            }
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        return (List) ErrorReporter.logErrorOrFallback(result, emptyList, "Failed to query SR sessions metadata by status", null, 12);
    }

    /**
     * Removes only the metadata row; the session's files are deleted separately, as
     * OrderedExecutor does with FileOperation type 0 first. An unknown uuid matches no rows.
     */
    public final void deleteSession(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Object result;
        try {
            DatabaseProvider databaseProvider = this.database;
            result = databaseProvider != null
                    ? Integer.valueOf(databaseProvider.delete("session_replay_metadata", "suuid = ?", CollectionUtils.listOf(new SqlQueryArg(uuid, true))))
                    : null;
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        ErrorReporter.logErrorDefaultTag(6, result, "Failed to delete SR session metadata", null);
    }

    /**
     * status is not null-checked and is written as given to the rows whose suuid matches.
     */
    public final void updateSessionStatus(String uuid, String status) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Object result;
        try {
            StateHolder stateHolder = new StateHolder(8);
            stateHolder.putString("status", status, true);
            DatabaseProvider databaseProvider = this.database;
            result = databaseProvider != null
                    ? Integer.valueOf(databaseProvider.update("session_replay_metadata", stateHolder, "suuid = ?", CollectionUtils.listOf(new SqlQueryArg(uuid, true))))
                    : null;
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        ErrorReporter.logErrorDefaultTag(6, result, "Failed to update SR session metadata status", null);
    }

    /** Moves the stored session to the given sync stage. */
    public final void tryTransition(String uuid, String status) {
        // No check of the current status is made, so any status, including an earlier one, is
        // written.
        updateSessionStatus(uuid, status);
    }
}
