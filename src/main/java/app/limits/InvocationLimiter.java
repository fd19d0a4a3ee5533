package app.limits;

import com.instabug.library.networkv2.NetworkManager;

import app.concurrent2.OrderedExecutorService;
import app.files.FileOperation;
import app.logstore.FileOperation2;
import app.logstore.LogFileOperation;
import app.providers.PrefsFactory;
import app.replay.ReplayConfig;
import app.services2.ComponentRegistry;
import app.sessions3.LogListenerRegistry;
import app.sessions3.SessionFileManager;
import app.sessions3.SessionReplayTask;
import app.sessions3.SessionStore;
import app.sessions3.StorageTracker;

/**
 * Kind 5 (app.services2.ServiceFactory kind 6): the session-replay
 * components app.sessions3.OrderedExecutor is built from, taken from the shared holders of
 * ComponentRegistry (one instance each): the ordered executor, the replay configuration, the
 * session directory manager, the storage tracker, the session metadata store, the sync job
 * (SessionReplayTask over the SDK's NetworkManager), the registry of log listeners, and the
 * orphan clean-up operation: for every session left behind it compresses the session's logs
 * (LogFileOperation 1), then zips its screenshots (FileOperation 4), and yields the session ids.
 */
public final class InvocationLimiter {
    public final int kind;
    public final Object executor;
    public final Object config;
    public final Object fileManager;
    public final Object storageTracker;
    public final Object sessionStore;
    public final Object syncTask;
    public final Object logListeners;
    public final Object cleanupOperation;

    public InvocationLimiter(int kind) {
        this.kind = kind;
        OrderedExecutorService orderedExecutor = PrefsFactory.getOrderedExecutor();
        ReplayConfig replayConfig = ComponentRegistry.getTrackingConfig();
        SessionFileManager files = (SessionFileManager) ComponentRegistry.queueHolder.getValue();
        SessionStore store = (SessionStore) ComponentRegistry.defaultHolder.getValue();
        NetworkManager networkManager = (NetworkManager) ComponentRegistry.networkHolder.getValue();
        this.executor = orderedExecutor;
        this.config = replayConfig;
        this.fileManager = files;
        this.storageTracker = (StorageTracker) ComponentRegistry.workerHolder.getValue();
        this.sessionStore = store;
        this.syncTask = new SessionReplayTask(networkManager, store, files, replayConfig);
        this.logListeners = new LogListenerRegistry();
        this.cleanupOperation = new FileOperation2(new LogFileOperation(1), 9, new FileOperation(4));
    }
}
