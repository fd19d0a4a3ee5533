/*
 * Runs one of two file cleanups for a DataStore, chosen by kind, as a Callable submitted to the
 * store's ordered executor so callers can wait on the result. Kind 0 shuts the store down and any
 * other kind cleanses it. Both apply a FileOperation2 to the spans under the current database
 * directory and return TRUE.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import app.files.FileCollector;

import app.files.FileOperation;

import logging.SdkLogger;

import app.logstore.FileOperation2;

import app.callbacks2.CallbackRouter;

import java.util.concurrent.Callable;

public final class DataStoreCleanupTask implements Callable {
    public final int kind;
    public final DataStore dataStore;

    public DataStoreCleanupTask(DataStore dataStore, int i) {
        this.kind = i;
        this.dataStore = dataStore;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                DataStore dataStore2 = dataStore;
                Intrinsics.checkNotNullParameter(dataStore2, "this$0");
                SdkLogger.debug("[Monitoring] Shutting down data store", "IBG-SR");
                FileOperation fileOperation = new FileOperation(1);
                // The two branches differ only in the FileCollector built here (0 for shutdown, 1
                // for cleansing) and in the reset that follows the shutdown branch.
                FileCollector fileCollector = new FileCollector(0);
                OldSpansDirectory directory = dataStore2.database;
                if (directory != null) {
                    new FileOperation2(fileCollector, 5, fileOperation).operateOnMultiSpansFromParent(directory);
                }
                CallbackRouter sessionStore = dataStore2.sessionStore;
                // The delegate is cleared before database is rebuilt, so the rebuild happens with
                // no span id set; SessionReplayMonitor.shutdown repeats the same step afterwards.
                sessionStore.delegate = null;
                dataStore2.database = sessionStore.buildLogFileAttachment();
                return Boolean.TRUE;
            default:
                DataStore dataStore3 = dataStore;
                Intrinsics.checkNotNullParameter(dataStore3, "this$0");
                SdkLogger.debug("[Monitoring] Cleansing data store", "IBG-SR");
                FileOperation fileOperation2 = new FileOperation(1);
                FileCollector fileCollector2 = new FileCollector(1);
                OldSpansDirectory directory2 = dataStore3.database;
                if (directory2 != null) {
                    new FileOperation2(fileCollector2, 5, fileOperation2).operateOnMultiSpansFromParent(directory2);
                }
                return Boolean.TRUE;
        }
    }
}
