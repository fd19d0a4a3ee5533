package app.webview;

import app.db.manager.DatabaseManager;

/** Keeps the APM web-view traces (table apm_web_view_trace) and their session counters. */
public final class GalraRioCollector {
    /** Where the traces are stored. */
    public static final class TraceStore {
        public final DatabaseManager databaseManager;

        public TraceStore(DatabaseManager databaseManager) {
            this.databaseManager = databaseManager;
        }
    }

    public final TraceStore traceStore;
    public final app.apm.meta.SessionMetaDataStore metaDataStore;

    public GalraRioCollector(TraceStore traceStore, app.apm.meta.SessionMetaDataStore metaDataStore) {
        this.traceStore = traceStore;
        this.metaDataStore = metaDataStore;
    }
}
