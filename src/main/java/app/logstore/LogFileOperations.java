package app.logstore;

/**
 * Shared instance for deleting one batch file; it holds no state besides its mode.
 */
public abstract class LogFileOperations {
    public static final LogFileOperation deleteOldestBatchFile = new LogFileOperation(0);
    /** The op a batch rollover queues: the same deletion of the oldest batch file. */
    public static final LogFileOperation rollover = deleteOldestBatchFile;
}
