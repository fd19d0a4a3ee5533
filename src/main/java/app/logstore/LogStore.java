/*
 * A data store for one kind of log, chosen by storeType: type 1 keeps network logs, and any other
 * type uses the "ibg-logs" directory. It runs file operations in this store's subdirectory of the
 * current launch under the hub directory, by nesting them in FileOperation2 steps. It queues tasks
 * on an ordered executor under a per-type name. HubStoreTask sets the hub field on initialization
 * and clears it on shutdown; while it is null, execute returns null and cleanse and
 * clearOldBatches do nothing.
 */
package app.logstore;

import java.util.concurrent.FutureTask;

import app.batch.LogBatch;
import app.concurrent2.OrderedExecutorService;
import app.files.CandidateFileSelector;
import app.files.DirectoryOperation;
import app.files.FileCollector;
import app.files.FileSelector;
import app.files.Operation;
import app.files.ResolvingSelector;
import app.files.Selector;
import app.logging.InstabugLog;
import app.util.ThemeUtils;
import kotlin.jvm.functions.Function0;

public final class LogStore extends hub.DataStore {

    public final OrderedExecutorService exec;

    /**
     * 1 selects the network-logs directory and name; only the int constructor sets this, and it
     * stays 0 otherwise.
     */
    public int storeType;

    /**
     * Current hub directory; null before initialization and after shutdown, which disables the
     * file operations.
     */
    public DataHubDirectory hub;

    public Selector directorySelector;

    public final BatchState state;

    /**
     * Leaves storeType at 0 and leaves the directory selector and store name unset; the byte
     * parameter only tells this constructor apart.
     */
    public LogStore(OrderedExecutorService orderedExecutorService, BatchState batchState, byte br) {
        this.exec = orderedExecutorService;
        this.state = batchState;
    }

    public LogStore(OrderedExecutorService orderedExecutorService, BatchState batchState, int i) {
        this(orderedExecutorService, batchState, (byte) 0);
        this.storeType = i;
        int i3 = this.storeType;
        switch (i3) {
            case 1:
                LogDirectorySelector selector = new LogDirectorySelector(1);
                this.directorySelector = selector;
                this.storeName = "Network logs";
                break;
            default:
                LogDirectorySelector selector2 = new LogDirectorySelector(0);
                this.directorySelector = selector2;
                this.storeName = "IBG logs";
                break;
        }
    }

    public final Object execute(Operation logFileOperation, FileSelector logFileSelector) {
        Object execResult;
        // The inner step uses the directory selector, wrapped in a ResolvingSelector; the outer
        // step, run on the hub directory, uses the caller's selector.
        ResolvingSelector resolvingSelector = new ResolvingSelector(getDirectorySelector());
        FileOperation2 execOp = new FileOperation2(resolvingSelector, 4, logFileOperation);
        DataHubDirectory hubDir = this.hub;
        if (hubDir != null) {
            FileOperation2 selectFilesOp = new FileOperation2(logFileSelector, 6, execOp);
            execResult = selectFilesOp.execute(hubDir);
        } else {
            execResult = null;
        }
        // Null covers both a missing hub and an operation that yields null; either case is logged
        // as a warning.
        if (execResult == null) {
            execResult = null;
            InstabugLog.logWarning("Operations directory is null (shutdown) or operation exec yielded null", "IBG-Core");
        }
        return execResult;
    }

    public final void postTask(Function0 task) {
        String execName = getExecutorName();
        // No result comes back; submitTask returns a FutureTask for the same kind of task.
        TaskRunnable taskRunnable = new TaskRunnable(task, 0);
        this.exec.executeOrdered(taskRunnable, execName);
    }

    public final Object readBatchedLogs(LogBatch logBatch, FileSelector fileSelector) {
        return execute(new FileOperation(1, logBatch), fileSelector);
    }

    /** The hub's query (app.tasks2.LambdaTask kind 1): the lines this launch stored, as one JSON array. */
    @Override
    public Object query(queries.QueryOptions options, Object request) {
        return readBatchedLogs(new LogBatch(), new CandidateFileSelector(0));
    }

    public final FutureTask submitTask(Function0 task) {
        String execName = getExecutorName();
        TaskCallable taskCallable = new TaskCallable(task, 0);
        // Uses the same executor name as postTask, so a store's posted and submitted tasks share
        // one key.
        return this.exec.submitOrdered(execName, taskCallable);
    }

    public final void cleanse() {
        DirectoryOperation directoryOperation = new DirectoryOperation(1);
        Selector directorySel = getDirectorySelector();
        // DirectoryOperation(1) runs through the store's directory selector, nested under a
        // FileCollector(1) step run on the hub directory.
        FileOperation2 fileOperation2 = new FileOperation2(directorySel, 4, directoryOperation);
        FileCollector fileCollector = new FileCollector(1);
        DataHubDirectory hubDir = this.hub;
        if (hubDir != null) {
            FileOperation2 fileOperation3 = new FileOperation2(fileCollector, 5, fileOperation2);
            fileOperation3.execute(hubDir);
        }
    }

    public final void startIfEnabled() {
        int i = this.storeType;
        switch (i) {
            case 0:
                // Only type 0 checks its logs flag; every other type checks the network logs flag.
                if (ThemeUtils.isFeatureEnabled("INSTABUG_LOGS")) {
                    clearOldBatches();
                }
                break;
            default:
                if (ThemeUtils.isFeatureEnabled("NETWORK_LOGS")) {
                    clearOldBatches();
                }
        }
    }

    public final void clearOldBatches() {
        // Built like cleanse, but with DirectoryOperation(2) and CandidateFileSelector(0), the
        // selector that query and shutdown also use.
        DirectoryOperation directoryOperation = new DirectoryOperation(2);
        Selector logDirectorySelector = getDirectorySelector();
        FileOperation2 fileOperation2 = new FileOperation2(logDirectorySelector, 4, directoryOperation);
        CandidateFileSelector candidateFileSelector = new CandidateFileSelector(0);
        DataHubDirectory dataHubDirectory = this.hub;
        if (dataHubDirectory != null) {
            FileOperation2 fileOperation3 = new FileOperation2(candidateFileSelector, 6, fileOperation2);
            fileOperation3.execute(dataHubDirectory);
        }
    }

    public final String getExecutorName() {
        int i = this.storeType;
        switch (i) {
            case 0:
                // Type 0 gets its own executor name; every other type shares the network one.
                return "dh-ibg-logs-store-exec";
            default:
                return "dh-network-logs-store-exec";
        }
    }

    public final Selector getDirectorySelector() {
        int i = this.storeType;
        switch (i) {
            case 0:
                // Both branches return the field set by the int constructor, which is null after
                // the byte constructor.
                return (LogDirectorySelector) this.directorySelector;
            default:
                return (LogDirectorySelector) this.directorySelector;
        }
    }

    public final String getStoreName() {
        int i = this.storeType;
        switch (i) {
            case 0:
                return this.storeName;
            default:
                return this.storeName;
        }
    }

    /** Same as postTask(task). */
    public final void submit(Function0 task) {
        postTask(task);
    }
}
