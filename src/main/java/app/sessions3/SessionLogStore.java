/*
 * Decides whether a log entry may be stored for session replay and, if so, writes it to disk.
 * storeLog reads the shared StorageTracker to check that the entry's type is enabled, then checks
 * the aggregate, per-session size and cool-down limits, and produces a status code. That status
 * feeds the session analytics held by the SessionEventHandler. Only an accepted entry is handed to
 * the SessionFileManager's ordered executor, and the tracker's counters grow only after that write
 * returns a size.
 */
package app.sessions3;

import com.instabug.library.util.TimeUtils;

import java.util.concurrent.TimeUnit;

import app.concurrent2.OrderedExecutorService;
import app.lambda2.BranchingSuspendLambda;
import app.result.ResultUnwrapper;
import app.log2.LogEntry;
import app.logging.SdkLogger;
import app.logstore.FileOperation;
import app.replay.SessionReplayConfigImpl;
import app.util.ErrorReporter;
import app.util.ResultHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import session.monitoring.AnalyticsBuilder;
import session.monitoring.DropTrackingFunction;
import session.monitoring.SessionEventHandler;

public final class SessionLogStore {

    public final OrderedExecutorService sessionStore;
    public final SessionFileManager filesDirectory;
    /**
     * Holds the mutable switch, counters and limits that every call reads and updates in place;
     * the screenshot path uses the same kind of tracker.
     */
    public final StorageTracker loggingController;
    public final SessionEventHandler loggingMonitor;

    public SessionLogStore(OrderedExecutorService sessionStore, SessionFileManager filesDirectory, StorageTracker loggingController, SessionEventHandler loggingMonitor) {
        Intrinsics.checkNotNullParameter(filesDirectory, "filesDirectory");
        Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        Intrinsics.checkNotNullParameter(loggingMonitor, "loggingMonitor");
        this.sessionStore = sessionStore;
        this.filesDirectory = filesDirectory;
        this.loggingController = loggingController;
        this.loggingMonitor = loggingMonitor;
    }

    /**
     * Returns true only when the entry passed every check and the write reported a size. It
     * returns false when the entry is rejected, when the write returns null, or when any step
     * throws. The calling thread waits on the ordered write through get().
     */
    public final boolean storeLog(LogEntry log) {
        StorageTracker tracker = this.loggingController;
        // Throws NullPointerException before any work when no tracker is set.
        tracker.getClass();
        Intrinsics.checkNotNullParameter(log, "log");
        boolean stored = false;
        // 32: store, 64: disabled, 129: aggregate limit, 130: session size limit, 131: cool down
        int result;
        if (tracker.enabled) {
            String logType = log.getLogType();
            boolean typeEnabled;
            // Matches the type by hash code and then by equals. An unknown type, or another string
            // that shares one of these hashes, ends with typeEnabled false and status 64.
            switch (logType.hashCode()) {
                case -1973708365:
                    if (logType.equals("IBG_LOG")) {
                        SessionReplayConfigImpl sessionConfig = (SessionReplayConfigImpl) tracker.configurations;
                        sessionConfig.getClass();
                        // A type counts as enabled only when its availability flag and its local
                        // enabled flag are both true.
                        typeEnabled = (Boolean) sessionConfig.ibgLogsAvailable.getValue(SessionReplayConfigImpl.properties[3], sessionConfig) && sessionConfig.ibgLogsEnabled;
                        break;
                    } else {
                        typeEnabled = false;
                        break;
                    }
                case -1139311936:
                    if (logType.equals("USER_STEP")) {
                        SessionReplayConfigImpl sessionConfig = (SessionReplayConfigImpl) tracker.configurations;
                        sessionConfig.getClass();
                        typeEnabled = (Boolean) sessionConfig.userStepsAvailable.getValue(SessionReplayConfigImpl.properties[5], sessionConfig) && sessionConfig.userStepsEnabled;
                        break;
                    } else {
                        typeEnabled = false;
                        break;
                    }
                case 68645222:
                    if (logType.equals("SCREENSHOT")) {
                        SessionReplayConfigImpl sessionConfig = (SessionReplayConfigImpl) tracker.configurations;
                        // Screenshots depend on a single monitoring flag rather than an
                        // availability and enabled pair.
                        typeEnabled = sessionConfig.isMonitoringEnabled();
                        break;
                    } else {
                        typeEnabled = false;
                        break;
                    }
                case 213615987:
                    if (logType.equals("NETWORK_LOG")) {
                        SessionReplayConfigImpl sessionConfig = (SessionReplayConfigImpl) tracker.configurations;
                        sessionConfig.getClass();
                        typeEnabled = (Boolean) sessionConfig.networkLogsAvailable.getValue(SessionReplayConfigImpl.properties[1], sessionConfig) && sessionConfig.networkLogsEnabled;
                        break;
                    } else {
                        typeEnabled = false;
                        break;
                    }
                default:
                    typeEnabled = false;
            }

            if (typeEnabled) {
                // The checks run in a fixed order, so an entry that breaks several limits reports
                // only the first: aggregate (129), then session size (130), then cool-down (131).
                if (tracker.isAggregateLimitReached()) {
                    result = 129;
                } else {
                    long logsSize = tracker.logsSize;
                    SessionReplayConfigImpl sessionConfig = (SessionReplayConfigImpl) tracker.configurations;
                    float maxSessionSize = ((Number) sessionConfig.maxSessionSize.getValue(SessionReplayConfigImpl.properties[11], sessionConfig)).floatValue();
                    float multiplier = 1024L;
                    // The limit is in megabytes. A maxSessionSize of 15 gives ceil(15 × 1024 ×
                    // 1024) = 15,728,640 bytes, and storing is blocked once logsSize reaches that
                    // value, not only when it exceeds it.
                    boolean sizeReached = logsSize >= (long) (float) Math.ceil(maxSessionSize * multiplier * multiplier);
                    if (sizeReached) {
                        SdkLogger.log("Logs storing blocked (Max logs/session size reached)", 2, "IBG-SR");
                    }

                    if (sizeReached) {
                        result = 130;
                    } else {
                        // The cool-down is a window of samplingRate seconds; once it elapses, the
                        // window restarts and the count resets. Because the tracker starts at -1,
                        // the first call always opens a new window.
                        long elapsed = TimeUtils.currentTimeMillis() - tracker.cooldownStartMillis;
                        if (elapsed >= TimeUnit.SECONDS.toMillis(((Number) sessionConfig.samplingRate.getValue(SessionReplayConfigImpl.properties[10], sessionConfig)).intValue())) {
                            tracker.cooldownStartMillis = TimeUtils.currentTimeMillis();
                            tracker.logsInCooldown = 0;
                        }

                        int logsInCooldown = tracker.logsInCooldown;
                        // Only confirmed writes increment logsInCooldown. With maxLogs 500, after
                        // 500 written entries in one window the next entry gets 131.
                        boolean onCoolDown = logsInCooldown >= ((Number) sessionConfig.maxLogs.getValue(SessionReplayConfigImpl.properties[9], sessionConfig)).intValue();
                        if (onCoolDown) {
                            SdkLogger.log("Logs/Screenshots storing is on cool down", 2, "IBG-SR");
                        }

                        if (onCoolDown) {
                            result = 131;
                        } else {
                            result = 32;
                        }
                    }
                }
            } else {
                result = 64;
            }
        } else {
            result = 64;
        }

        Integer status = result;
        SessionEventHandler monitor = this.loggingMonitor;
        monitor.getClass();
        Intrinsics.checkNotNullParameter(log, "log");
        // 160 is 128 | 32, so status 32 and the limit codes 129 to 131 reach analytics. For 64
        // (disabled) the mask gives 0, so nothing is recorded.
        if ((result & 160) > 0) {
            BranchingSuspendLambda countLog = new BranchingSuspendLambda(28, log);
            AnalyticsBuilder analytics = monitor.currentSession;
            if (analytics != null) {
                countLog.invoke(analytics);
            }

            Function1 dropTracker = DropTrackingFunction.sessionDropTracker;
            // Bit 128 marks the limit codes, and each code records its own reason on the current
            // analytics builder.
            if ((result & 128) > 0) {
                AnalyticsBuilder current = monitor.currentSession;
                if (current != null) {
                    switch (result) {
                        case 129:
                            current.aggregateStorageViolation = true;
                            break;
                        case 130:
                            dropTracker.invoke(current);
                            break;
                        case 131:
                            current.droppedOnCoolDown = current.droppedOnCoolDown + 1L;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Reads currentSession again and saves the result of AnalyticsBuilder.copy, so the
            // saved state includes the updates above. Without a current session nothing is saved.
            AnalyticsBuilder latest = monitor.currentSession;
            if (latest != null) {
                AnalyticsBuilder copy = AnalyticsBuilder.copy(latest);
                monitor.dataStore.save(copy);
            }
        }

        // Any status other than 32 returns false here without touching disk or counters.
        Integer storable = result == 32 ? status : null;
        if (storable == null) {
            return false;
        }

        Object outcome;
        try {
            FileOperation operation = new FileOperation(log);
            SessionFileManager directory = this.filesDirectory;
            directory.getClass();
            // The write runs on the directory's ordered executor under the SR-dir-exec key. get()
            // waits for it, and anything it throws is caught below and turned into a failure
            // outcome.
            SessionFileTask task = new SessionFileTask(directory, operation, 1);
            Number written = (Integer) directory.executor.submitOrdered("SR-dir-exec", task).get();
            // A null size means nothing was written, so the counters stay unchanged and the method
            // returns false.
            if (written != null) {
                int size = written.intValue();
                // Both counters grow only after a confirmed write, and later calls compare them
                // against maxLogs and maxSessionSize.
                tracker.logsInCooldown = tracker.logsInCooldown + 1;
                tracker.logsSize = tracker.logsSize + (long) size;
                stored = true;
            }

            outcome = stored;
        } catch (Throwable e) {
            outcome = ResultHelper.createFailure(e);
        }

        // Write failures are passed to the monitor before the outcome is unwrapped.
        Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
        if (error != null) {
            monitor.reportError(error);
        }

        // Unwraps the stored flag, with Boolean.FALSE passed as the fallback for a failed outcome.
        return (Boolean) ErrorReporter.getOrDefault(outcome, Boolean.FALSE, "Error while storing log in SR", "IBG-SR", 4);
    }
}
