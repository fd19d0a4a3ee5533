/*
 * Queues analytics snapshots for persistence on an ordered executor and holds the directory of the
 * current span, which other monitoring tasks set and read.
 */
package session.monitoring;

import app.ui3.DispatchingCallback;

import app.concurrent2.OrderedExecutorService;

import app.callbacks2.CallbackRouter;

import app.storage.DatabaseSession;

public final class DataStore {
    public final CallbackRouter sessionStore;
    public final OrderedExecutorService executor;
    public final DatabaseSession storage;
    /**
     * Null until a span directory has been built; the tasks that write or delete files skip their
     * file work while it is null.
     */
    public OldSpansDirectory database;
    public final DispatchingCallback flushTask;

    public DataStore(OrderedExecutorService executor, DatabaseSession storage, CallbackRouter sessionStore) {
        this.executor = executor;
        this.storage = storage;
        this.sessionStore = sessionStore;
        this.flushTask = new DispatchingCallback(11, this);
    }

    /**
     * Runs as a kind-0 MonitoringTask under the sr-monitoring-store-exec key, so saves are handled
     * in submission order with the store's other tasks.
     */
    public final void save(Object obj) {
        AnalyticsBuilder data = (AnalyticsBuilder) obj;
        MonitoringTask task = new MonitoringTask(this, data);
        this.executor.executeOrdered(task, "sr-monitoring-store-exec");
    }
}
