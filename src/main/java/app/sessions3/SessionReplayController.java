/*
 * Prunes stored session records against the replay metadata store and then starts the sync job.
 * run indexes the replay metadata by uuid and loads every session record whose sr_evaluated flag
 * is false. It sets aside the session currently running, deletes records that have no replay
 * metadata, and passes the rest through a filter and a transform whose results are also deleted. A
 * failed query is logged and treated as no records, so the sync job still runs.
 */
package app.sessions3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import collections.ListUtils;

import app.anr.AnrCallback;
import app.db.manager.DatabaseProvider;
import app.data.SqlCursorResult;
import app.data.SqlQueryArg;
import app.functions.FunctionAdapter;
import app.lambda2.BranchingSuspendLambda;
import kotlin.Result.Failure;
import app.result.ResultUnwrapper;
import app.media2.Logger2;
import app.services2.LogEntryAdapter;
import session.ServiceRegistry;
import app.session2.SessionEventHandler;
import app.sessiondata.SessionDeleter;
import model.SessionRecord;
import v3.V3Session;
import app.sync2.SessionSyncJob;
import app.util.Closeables;
import app.util.ErrorLogger;
import app.util.IndexChecks;
import app.util.ResourceSessionUtils;
import app.util.ResultHelper;
import app.util.StreamUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import session.monitoring.DataStore;

public final class SessionReplayController implements SyncTask {

    public final ReplayConfigHolder sessionSyncListener;
    public final SessionStore metadataHandler;

    public SessionReplayController(ReplayConfigHolder sessionSyncListener, SessionStore metadataHandler, SessionFileManager filesDirectory, DataStore analyticsDataStore) {
        SessionDeleter deleter = SessionDeleter.INSTANCE;
        int arity = LogEntryAdapter.ARITY;
        Intrinsics.checkNotNullParameter(sessionSyncListener, "sessionSyncListener");
        Intrinsics.checkNotNullParameter(metadataHandler, "metadataHandler");
        Intrinsics.checkNotNullParameter(filesDirectory, "filesDirectory");
        Intrinsics.checkNotNullParameter(analyticsDataStore, "analyticsDataStore");
        this.sessionSyncListener = sessionSyncListener;
        this.metadataHandler = metadataHandler;
    }

    @Override
    public final void run() {
        Iterable sessionsMetadataList = this.metadataHandler.getAllSessions();
        // The capacity comes from the list size (10 when the size is unknown) and is raised to 16
        // when lower.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sessionsMetadataList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        for (Object element : sessionsMetadataList) {
            // Keys by uuid so each record can be matched with a single lookup; a later duplicate
            // uuid overwrites the earlier entry.
            map.put(((SessionMetadata) element).uuid, element);
        }

        SessionDeleter deleter = SessionDeleter.INSTANCE;
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        DatabaseProvider database = ServiceRegistry.getDatabase();
        Object queryResult;
        try {
            // Selects the rows of session_table whose sr_evaluated column equals the SQL form of
            // false, passed as a bound argument.
            List args = CollectionsKt.listOf(new SqlQueryArg(String.valueOf(IndexChecks.toSqlValue(Boolean.FALSE)), true));
            queryResult = com.bumptech.glide.d_2.d(database, "session_table", null, null, null, new Pair("sr_evaluated = ?", args), 62);
        } catch (Throwable e) {
            queryResult = ResultHelper.createFailure(e);
        }

        // A failed query is reported and logged, then treated as an empty record list so the rest
        // of run still proceeds.
        Throwable error = ResultUnwrapper.exceptionOrNull(queryResult);
        if (error != null) {
            String message = StreamUtils.buildMessage("Something went wrong while query sessions by sr_evaluated value", error);
            Logger2.reportNonFatal(0, message, error);
            ErrorLogger.logError("IBG-Core", message, error);
        }

        SqlCursorResult cursor = (SqlCursorResult) (queryResult instanceof Failure ? null : queryResult);
        Iterable records;
        if (cursor != null) {
            try {
                ArrayList list = new ArrayList();
                records = list;
                // Each cursor row becomes a SessionRecord. If parsing throws, the cursor is closed
                // with that exception and the exception leaves run, skipping the deletions and the
                // sync job.
                while (cursor.delegate.moveToNext()) {
                    list.add(ResourceSessionUtils.parseSession(cursor));
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(cursor, e);
                }
            }
            Closeables.closeFinally(cursor, null);
        } else {
            records = null;
        }

        Iterable allRecords = records == null ? EmptyList.INSTANCE : records;

        // Sessions other than the currently running one
        ArrayList notCurrent = new ArrayList();
        for (Object element : allRecords) {
            String uuid = ((SessionRecord) element).sessionId;
            SessionEventHandler handler = SessionEventHandler.INSTANCE;
            V3Session current = SessionEventHandler.currentSession;
            // The running session is never pruned here; when there is no current session, every
            // record passes.
            if (!uuid.equals(current != null ? current.id : null)) {
                notCurrent.add(element);
            }
        }

        // Sessions that have no replay metadata
        ArrayList withoutMetadata = new ArrayList();
        for (Object element : notCurrent) {
            if (map.get(((SessionRecord) element).sessionId) == null) {
                withoutMetadata.add(element);
            }
        }

        // A record whose id has no metadata entry is deleted here, but it stays in notCurrent and
        // so also goes through the filter below.
        for (SessionRecord record : (ArrayList<SessionRecord>) withoutMetadata) {
            String uuid = record.sessionId;
            SessionDeleter.INSTANCE.deleteById(uuid);
        }

        // The sequence is lazy: the filter and the transform run only as the loop below pulls each
        // element, and every element that comes out is deleted.
        Sequence sequence = CollectionsKt.asSequence(notCurrent);
        AnrCallback filter = new AnrCallback(map, 10, this);
        FilteringSequence filtered = new FilteringSequence(sequence, true, filter);
        BranchingSuspendLambda transform = new BranchingSuspendLambda(20, this);
        Sequence mapped = SequencesKt.map(filtered, new FunctionAdapter(1, transform));
        Iterator iterator = mapped.iterator();

        while (iterator.hasNext()) {
            SessionRecord record = (SessionRecord) iterator.next();
            SessionDeleter.INSTANCE.deleteById(record.sessionId);
        }

        // Starts the sync job after pruning, including when the query failed.
        SessionSyncJob.INSTANCE.runJob();
    }
}
