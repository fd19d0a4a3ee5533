package cleanup;

/**
 * The session-replay monitoring garbage collector that SessionReplayMonitor queues at construction
 * (MonitoringAction kind 5): it removes the monitoring directories of sessions that are no longer
 * cached, through its data store (a session.monitoring.DataStore).
 */
public final class MonitoringGarbageCollector {
    public final Object dataStore;

    public MonitoringGarbageCollector(Object dataStore) {
        this.dataStore = dataStore;
    }
}
