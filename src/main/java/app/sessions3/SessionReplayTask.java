/*
 * Schedules the session-replay sync job and removes sessions that have nothing to upload. The
 * constructor builds an uploader for the session-replay feature around the files directory and the
 * metadata store. runJob hands a runnable bound to this task to the CORE queue. Deleting a session
 * removes its metadata first and then submits a file operation for the same uuid to the files
 * directory.
 */
package app.sessions3;

import com.instabug.library.networkv2.NetworkManager;

import app.anr.AnrCallback;
import runnables.MultiTaskRunnable;
import app.feature.Feature;
import app.feature.FeatureWrapper;
import app.feature.Uploader;
import app.logging.InstabugLog;
import app.replay.ReplayConfig;
import app.wrapper.ScheduleController;
import kotlin.jvm.internal.Intrinsics;

public final class SessionReplayTask extends ScheduleController {

    public final SessionStore metadataHandler;
    public final NetworkManager networkManager;
    public final SessionFileManager filesDirectory;
    public final ReplayConfig configurations;
    public final Uploader uploader;
    /** Where session files are looked up (SR-dir-exec), the status store moved between sync stages, and the sync filters. */
    public final SessionFileManager filesExecutor;
    /**
     * Refers to the same object as metadataHandler, just as filesExecutor refers to
     * filesDirectory.
     */
    public final SessionStore migrationsCache;
    public final filters.SessionFilter sessionFilters = new filters.SessionFilter();

    public SessionReplayTask(NetworkManager networkManager, SessionStore metadataHandler, SessionFileManager filesDirectory, ReplayConfig configurations) {
        Feature feature = Feature.SESSION_REPLAY;
        AnrCallback callback = new AnrCallback(filesDirectory, 9, metadataHandler);
        Intrinsics.checkNotNullParameter(feature, "feature");
        // The uploader is built for Feature.SESSION_REPLAY with a callback that holds both the
        // files directory and the metadata store.
        final Uploader d = new Uploader(new FeatureWrapper(feature), callback, feature);

        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(metadataHandler, "metadataHandler");
        Intrinsics.checkNotNullParameter(filesDirectory, "filesDirectory");
        Intrinsics.checkNotNullParameter(configurations, "configurations");

        this.networkManager = networkManager;
        this.metadataHandler = metadataHandler;
        this.filesDirectory = filesDirectory;
        this.configurations = configurations;
        this.uploader = d;
        this.filesExecutor = filesDirectory;
        this.migrationsCache = metadataHandler;
    }

    @Override
    public final void runJob() {
        MultiTaskRunnable d = new MultiTaskRunnable(28, this);

        enqueue(d, "CORE");
    }

    public final void deleteSessionWithoutLogs(SessionMetadata metadata) {
        InstabugLog.log("No logs or screenshots found for session " + metadata.uuid + ", deleting...", 3, null);
        String uuid = metadata.uuid;
        // Metadata removal and the file operation use the same uuid, so both act on one session.
        metadataHandler.deleteSession(uuid);
        FileOperation operation = new FileOperation(uuid, 0);
        filesDirectory.submitOperation(operation);
    }

    /** Drops a session that has nothing left to sync (no logs, no screenshots). */
    public final void removeSession(SessionMetadata metadata) {
        deleteSessionWithoutLogs(metadata);
    }
}
