package sync;

import app.anrsync.AnrSyncJob;
import app.util.ResultReporter;

/**
 * The sync's gate on ANR migration: syncer.sync(policy) records the last policy the background
 * ANR migration handed over (lastPolicy, for the session sync) and, when ANRs were found, starts
 * the ANR sync so the stored ANRs are sent.
 */
public final class SyncModule {
    public static final SyncModule syncer = new SyncModule();

    public volatile SyncPolicy lastPolicy;

    private SyncModule() {
    }

    public void sync(SyncPolicy policy) {
        lastPolicy = policy;
        ResultReporter.debug("ANRs-V2 -> session sync policy " + policy);
        if (policy == SyncPolicy.HAS_ANRS) {
            AnrSyncJob.getInstance().start();
        }
    }
}
