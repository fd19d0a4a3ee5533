package app.crash;

import app.cache.InstanceCache;
import app.concurrent2.IoExecutor;
import hangsync.FatalHangsTask;
import instabug.util.SafeLazy;
import runnables.MultiTaskRunnable;

/**
 * The fatal hangs' configuration sync (runnables.MultiTaskRunnable kind 8; lorsarix.CrashSyncTask
 * is the same component as the lifecycle drives it): configStore applies the repro modes, eventSink
 * gets the resulting configuration, and scheduleSync queues the stored hangs' sync.
 */
public class CrashSyncTask {
    /** The repro configuration store (repro.config.ConfigStore). */
    public final SafeLazy configStore;
    /** Where the applied configuration is published (channels.EventSink). */
    public final SafeLazy eventSink;
    /** The fatal hangs configuration. */
    public final SafeLazy config;

    public CrashSyncTask(SafeLazy configStore, SafeLazy eventSink, SafeLazy config) {
        this.configStore = configStore;
        this.eventSink = eventSink;
        this.config = config;
    }

    /** The configuration to publish after the modes were applied. */
    public Object buildReport() {
        return this.config.getValue();
    }

    /** Queues the stored fatal hangs' sync (a new hang was stored: BranchingSuspendLambda kind 4). */
    public void sync() {
        scheduleSync();
    }

    /** Queues the stored fatal hangs' sync on the CRASH executor. */
    public static void scheduleSync() {
        synchronized (CrashSyncTask.class.getName()) {
            FatalHangsTask task = InstanceCache.INSTANCE.getFatalHangsTask();
            IoExecutor.forName("CRASH").execute(new MultiTaskRunnable(16, task));
        }
    }
}
