/*
 * Packages one lifecycle step of a LogStore as a no-argument function. Mode 5 binds the store to a
 * launch's hub directory and starts it, modes 7 and 8 only log a received event, mode 0 cleanses
 * the store's files, and every other mode shuts the store down. The cleanse and shutdown steps
 * catch their own failures, returning true on success and false after reporting otherwise.
 * Initialization has to come first: the file steps act on the hub it sets, and they do nothing, or
 * return null, while the hub is null.
 */
package app.logstore;

import app.files.CandidateFileSelector;
import app.logging.InstabugLog;
import app.util.ErrorReporter;
import app.util.ResultHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HubStoreTask extends Lambda implements Function0 {
    /**
     * Selects the step; any value other than 0, 5, 7 or 8 means shutdown.
     */
    public final int mode;
    public final LogStore hub;

    public HubStoreTask(LogStore hub, int mode) {
        super(0);
        this.mode = mode;
        this.hub = hub;
    }

    /** The event (modes 7/8) or the hub directory (mode 5) the task works on. */
    public Object payload;

    /**
     * For steps that carry a payload; the two-argument constructor leaves payload null.
     */
    public HubStoreTask(LogStore hub, int mode, Object payload) {
        this(hub, mode);
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 5:
                {
                    // Initialization with the launch's hub directory: the store works under it
                    // from now on (its directory in the launch's, ibg-logs or network-logs, made here
                    // for the batches, the first of them opened by the next write) and starts when its
                    // feature is on.
                    LogStore logStore = this.hub;
                    logStore.hub = (DataHubDirectory) this.payload;
                    // The batch state is reset before the store touches the new hub, so writes
                    // start at batch 0 with no count carried over.
                    logStore.state.rolledOver = false;
                    logStore.state.open = true;
                    logStore.state.writesInBatch = 0;
                    logStore.state.batchNumber = 0;
                    logStore.state.createdAt = String.valueOf(com.instabug.library.util.TimeUtils.currentTimeMillis());
                    try {
                        // A failure to make the directory is only logged; initialization still
                        // completes and the store still starts.
                        java.io.File storeDirectory = (java.io.File) logStore.getDirectorySelector().execute(logStore.hub.getFile());
                        if (storeDirectory != null) {
                            storeDirectory.mkdirs();
                        }
                    } catch (Throwable th) {
                        InstabugLog.logError("[Hub] " + logStore.getStoreName() + " directory couldn't be made", "IBG-Core", th);
                    }
                    InstabugLog.logDebug("[Hub] " + logStore.getStoreName() + " data store initialized with " + this.payload);
                    // Clears old batches only when the store's feature flag is on; see
                    // LogStore.startIfEnabled.
                    logStore.startIfEnabled();
                    return Boolean.TRUE;
                }
            case 7:
            case 8:
                {
                    // A hub event delivered to the store (7: the IBG logs store, 8: the others).
                    InstabugLog.logDebug("[Hub] " + this.hub.getStoreName() + " data store received " + this.payload);
                    return Boolean.TRUE;
                }
            case 0:
                {
                    LogStore logStore = this.hub;
                    Object result;
                    try {
                        InstabugLog.logDebug("[Hub] Cleansing " + logStore.getStoreName() + " data store");
                        logStore.cleanse();
                        result = Boolean.TRUE;
                    } catch (Throwable th) {
                        result = ResultHelper.createFailure(th);
                    }
                    // True on success; false, after reporting, if the cleanse throws.
                    return (Boolean) ErrorReporter.getOrReport(result, Boolean.FALSE, "[Hub] Error while cleansing " + logStore.getStoreName() + " data store.", null, 12);
                }
            default:
                {
                    LogStore logStore2 = this.hub;
                    Object result2;
                    try {
                        InstabugLog.logDebug("[Hub] Shutting down " + logStore2.getStoreName() + " data store");
                        BatchState state = logStore2.state;
                        CandidateFileSelector selector = new CandidateFileSelector(0);
                        // FileOperation mode 0 deletes the selected batch directory and resets the
                        // state; it runs before cleanse because both need the hub to still be set.
                        logStore2.execute(new FileOperation(0, state), selector);
                        logStore2.cleanse();
                        // Clearing the hub last makes later store operations find no directory and
                        // return null.
                        logStore2.hub = null;
                        result2 = Boolean.TRUE;
                    } catch (Throwable th2) {
                        result2 = ResultHelper.createFailure(th2);
                    }
                    Throwable exception = app.result.ResultUnwrapper.exceptionOrNull(result2);
                    if (exception != null) {
                        // The hub is cleared on failure too, so a failed shutdown still detaches
                        // the store.
                        logStore2.hub = null;
                    }
                    return (Boolean) ErrorReporter.getOrReport(result2, Boolean.FALSE, "[Hub] Error while shutting down " + logStore2.getStoreName() + " data store.", null, 12);
                }
        }
    }
}
