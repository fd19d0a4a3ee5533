/*
 * Holds the executor that settings fetches are submitted to. The no-argument constructor makes a
 * new single-thread executor, so fetches sent through it run one at a time, in the order they were
 * submitted.
 */
package settingsfetch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the executors settings are fetched on.
 */
public final class SettingsFetcher {
    /** The fetch executors. */
    public static final class Executors2 {
        public final ExecutorService executor;

        public Executors2(ExecutorService executor) {
            this.executor = executor;
        }
    }

    public final Executors2 executors;

    public SettingsFetcher() {
        this(new Executors2(Executors.newSingleThreadExecutor()));
    }

    public SettingsFetcher(Executors2 executors) {
        this.executors = executors;
    }
}
