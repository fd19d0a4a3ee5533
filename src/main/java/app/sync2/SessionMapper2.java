/*
 * Four one-argument function objects, selected by kind, doing small sync transformations: kind 0
 * turns a map into its entry set, kind 1 finishes a sync for a list of ids, kind 2 returns a map's
 * values, and any other kind returns a payload's data.
 */
package app.sync2;

import app.events.ConstantHolder;
import app.functions.UnaryFunction;

import sync.ReadyForSyncEvent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import instabug.util.SafeLazy;

import model.Payload;
import model.SessionSyncStatus;

import session.ServiceRegistry;

import storage.DataStore;
import storage.SessionDataStore;

import java.util.List;
import java.util.Map;

public final class SessionMapper2 extends Lambda implements UnaryFunction {
    public static final SessionMapper2 entrySetMapper = new SessionMapper2(1, 0);
    public static final SessionMapper2 markSyncedMapper = new SessionMapper2(1, 1);
    public static final SessionMapper2 valuesMapper = new SessionMapper2(1, 2);
    public static final SessionMapper2 payloadMapper = new SessionMapper2(1, 3);
    public final int kind;

    public SessionMapper2(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Used by the offline readiness filter to flatten each feature's result map.
                return ((Map) value).entrySet();
            // Moves the ids from READY_FOR_SYNC to SYNCED in the session store, then calls
            // SyncJobBase.deleteSyncedSessions, and finally posts a ReadyForSyncEvent with the
            // same ids, so both later steps run after the status change.
            case 1:
                {
                    List ids = (List) value;
                    Intrinsics.checkNotNullParameter(ids, "ids");
                    ServiceRegistry registry = ServiceRegistry.INSTANCE;
                    SafeLazy storeLazy = SyncJobBase.sessionStoreProvider;
                    DataStore store = (DataStore) storeLazy.getValue();
                    SessionSyncStatus from = SessionSyncStatus.READY_FOR_SYNC;
                    SessionSyncStatus to = SessionSyncStatus.SYNCED;
                    ((SessionDataStore) store).updateStatus(from, to, ids);
                    SyncJobBase.deleteSyncedSessions();
                    ConstantHolder.INSTANCE.post(new ReadyForSyncEvent(ids));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Map map = (Map) value;
                    Intrinsics.checkNotNullParameter(map, "it");
                    return map.values();
                }
            // Reached by payloadMapper and by any kind above 2.
            default:
                {
                    Payload payload = (Payload) value;
                    Intrinsics.checkNotNullParameter(payload, "it");
                    return payload.data;
                }
        }
    }
}
