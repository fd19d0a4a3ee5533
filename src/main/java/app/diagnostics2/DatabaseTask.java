/*
 * Runs one of four request operations on a session owner's uploader, picked by mode; every path
 * calls ensureStarted on the uploader first. Modes 0 and 1 pass the request straight to
 * handleRequest and applyRequest. Mode 2 checks the request's app id and then deletes stale data
 * in bounded batches under feature flags. Any other mode handles the request and then completes
 * it.
 */
package app.diagnostics2;

import app.common.MapSessionHelper;

public final class DatabaseTask implements Runnable {
    public final int mode;
    public ConnectionRequest event;
    public SessionOwner owner;

    /**
     * The no-arg form leaves event and owner null with mode 0, so both fields must be assigned
     * before run is called.
     */
    public DatabaseTask() {
        mode = 0;
    }

    public DatabaseTask(SessionOwner session, ConnectionRequest field, int value) {
        mode = value;
        event = field;
        owner = session;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                SessionUploader uploader = owner.uploader;
                uploader.ensureStarted();
                uploader.handleRequest(event);
                return;
            }

            case 1: {
                SessionOwner owner = this.owner;
                owner.uploader.ensureStarted();
                SessionUploader store = owner.uploader;
                ConnectionRequest connection = event;
                store.applyRequest(connection);
                return;
            }

            case 2: {
                SessionOwner member = this.owner;
                member.uploader.ensureStarted();
                SessionOwner owner2 = member;
                SessionUploader store = owner2.uploader;
                store.getScheduler().checkOnWorkerThread();
                store.ensureInitialized();
                ConnectionRequest connection = event;
                MapSessionHelper.checkNotNull(connection);
                String uniqueId = connection.appId;
                // Cleanup requires a non-null request with a non-empty app id, even when the flag
                // below turns cleanup off.
                MapSessionHelper.checkNotEmpty(uniqueId);

                FlagReader flags = store.getFlags();
                BaseFragment flag = DiscountsFragment.CLEANUP_ENABLED;
                // With cleanup disabled the task returns here, so the follow-up cleanup at the end
                // is skipped as well.
                if (!flags.isEnabled(null, flag)) {
                    return;
                }

                boolean performBatchedDelete = store.getFlags().isEnabled(null, DiscountsFragment.TIME_BASED_CLEANUP);

                if (!performBatchedDelete) {
                    store.getFlags();
                    // The count-based path deletes by app id with a zero time bound. It calls
                    // deleteStaleData at most CLEANUP_LIMIT times and stops at the first false.
                    // For example, with a limit of 5 and a false on the second call, it makes two
                    // calls.
                    long maxBatchSize = ((Integer) DiscountsFragment.CLEANUP_LIMIT.get(null)).intValue();

                    for (int i = 0; i < maxBatchSize; ++i) {
                        if (!store.deleteStaleData(uniqueId, 0L)) {
                            break;
                        }
                    }
                } else {
                    store.getClock().getClass();
                    long currentTime = System.currentTimeMillis();
                    int maxBatchSize = store.getFlags().getInt(null, DiscountsFragment.CLEANUP_BATCH_LIMIT);
                    store.getFlags();
                    // The cutoff is now minus the maximum age. For example, now = 100000 and an
                    // age of 30000 give 70000.
                    long cutoffTime = currentTime - (Long) DiscountsFragment.CLEANUP_MAX_AGE.get(null);
                    int i = 0;
                    // The time-based path passes null instead of the app id and deletes until
                    // deleteStaleData returns false or CLEANUP_BATCH_LIMIT calls have returned
                    // true.
                    while (i < maxBatchSize && store.deleteStaleData(null, cutoffTime)) {
                        i++;
                    }
                }

                if (store.getFlags().isEnabled(null, DiscountsFragment.CLEANUP_FOLLOW_UP)) {
                    store.runPendingCleanup();
                }
                return;
            }

            // The request is handled before it is completed, after the same worker-thread and
            // non-empty app id checks as mode 2.
            default:
                SessionOwner job = owner;
                job.uploader.ensureStarted();
                SessionUploader store = job.uploader;
                store.getScheduler().checkOnWorkerThread();
                store.ensureInitialized();
                ConnectionRequest connection = event;
                MapSessionHelper.checkNotEmpty(connection.appId);
                store.handleRequest(connection);
                store.completeRequest(connection);
                return;
        }
    }
}
