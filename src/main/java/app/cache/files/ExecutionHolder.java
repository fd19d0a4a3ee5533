package app.cache.files;

import app.performance.SurveysDbHelper;

/**
 * Holds the directory provider and the lazily created session cache directory.
 */
public final class ExecutionHolder {
    public final SurveysDbHelper directoryProvider;
    /**
     * Null until a task first asks the provider; after that it is shared by every task holding
     * this instance.
     */
    public SessionCacheDirectory2 cacheDir;

    public ExecutionHolder(SurveysDbHelper directoryProvider) {
        this.directoryProvider = directoryProvider;
    }
}
