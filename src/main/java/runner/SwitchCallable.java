package runner;

import java.util.concurrent.Callable;

import session.monitoring.DataStore;
import session.monitoring.OldSpansDirectory;

/**
 * A Callable merged from small tasks, chosen by kind: ctor (target, kind, argument).
 * Kind 13 (session.monitoring.MonitoringAction kind 5): opens the monitoring span directory on
 * the data store (DataStore.database), on the store's ordered executor; returns the directory.
 */
public final class SwitchCallable implements Callable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public SwitchCallable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 13: {
                DataStore store = (DataStore) target;
                OldSpansDirectory directory = (OldSpansDirectory) argument;
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                store.database = directory;
                return directory;
            }
            default:
                throw new IllegalStateException("SwitchCallable: kind " + kind + " not handled");
        }
    }
}
