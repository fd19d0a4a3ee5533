/*
 * Promotes offline sessions to ready-for-sync. syncOffline asks the lazily resolved session store
 * for sessions with status OFFLINE or READY_FOR_SYNC and lets the given request filter them. It
 * then switches the OFFLINE ids that survived to READY_FOR_SYNC in a single store call.
 */
package app.sync2;

import app.util.LazyFactory;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import lang.Pair;

import instabug.util.SafeLazy;

import model.SessionSyncStatus;

import storage.DataStore;
import storage.SessionDataStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncWorker implements SyncQueue {
    public static final SyncWorker INSTANCE = new SyncWorker();
    /**
     * Resolved through SyncServiceProvider.sessionStore on the first getValue and reused for both
     * the query and the update.
     */
    public static final SafeLazy lazyStore = LazyFactory.create(SyncServiceProvider.sessionStore);

    // Moves the offline sessions that pass the request's filter to READY_FOR_SYNC
    public final void syncOffline(SyncRequest request) {
        SafeLazy store = SyncWorker.lazyStore;
        DataStore value = (DataStore) store.getValue();
        SessionSyncStatus[] statuses = {SessionSyncStatus.OFFLINE, SessionSyncStatus.READY_FOR_SYNC};
        List sessions = request.filter(((SessionDataStore) value).queryByStatus(statuses));
        boolean empty = sessions.isEmpty();
        ArrayList offlineIds = null;
        // An empty filter result skips the store entirely.
        if (empty) {
            sessions = null;
        }
        if (sessions != null) {
            ArrayList offline = new ArrayList<>();
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Pair pair = (Pair) item;
                Intrinsics.checkNotNullParameter(pair, "<this>");
                // READY_FOR_SYNC pairs are already in the target state, so only OFFLINE ones are
                // collected. Example: [(A, OFFLINE), (B, READY_FOR_SYNC)] updates only A.
                if ((SessionSyncStatus) pair.second == SessionSyncStatus.OFFLINE) {
                    offline.add(item);
                }
            }
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offline, 10));
            for (Pair pair : (ArrayList<Pair>) offline) {
                Intrinsics.checkNotNullParameter(pair, "<this>");
                ids.add((String) pair.first);
            }
            // With no OFFLINE ids left, the update call is skipped.
            if (!ids.isEmpty()) {
                offlineIds = ids;
            }
            if (offlineIds != null) {
                DataStore storeValue = (DataStore) store.getValue();
                SessionSyncStatus from = SessionSyncStatus.OFFLINE;
                SessionSyncStatus to = SessionSyncStatus.READY_FOR_SYNC;
                ((SessionDataStore) storeValue).updateStatus(from, to, offlineIds);
            }
        }
    }
}
