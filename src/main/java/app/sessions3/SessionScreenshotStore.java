/*
 * Stores session-replay screenshots in two stages. saveScreenshot downscales the bitmap and hands
 * the log to the SR-ordered-exec executor. storeScreenshot sends non-sensitive screenshots through
 * SessionLogStore.storeLog, then checks the shared StorageTracker for recording availability and
 * the aggregate and per-session screenshot size limits. It records the outcome in the session
 * analytics and writes the image through the replay directory's executor only when both steps
 * allowed it; the tracker's screenshot size grows after each confirmed write.
 */
package app.sessions3;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.T1_2;
import com.instabug.apm.SessionHandlerBundle;

import app.concurrent2.OrderedExecutorService;
import app.result.ResultUnwrapper;
import app.log2.ScreenshotLog;
import app.logging.SdkLogger;
import app.logstore.FileOperation2;
import app.logging.Logger2;
import app.replay.SessionReplayConfigImpl;
import app.util.ErrorLogger;
import app.util.ErrorReporter;
import app.util.ResultHelper;
import app.util.StreamUtils;
import app.wrapper.ConfigTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import session.monitoring.AnalyticsBuilder;
import session.monitoring.DropTrackingFunction;
import session.monitoring.SessionEventHandler;

public final class SessionScreenshotStore {

    public final SessionLogStore logStore;
    public final ConfigTask configurations;
    public final SessionFileManager sessionReplayDirectory;
    public final T1_2 analytics;
    public final OrderedExecutorService executor;
    public final StorageTracker loggingController;
    public final SessionEventHandler loggingMonitor;

    public SessionScreenshotStore(SessionLogStore sessionReplayStore, ConfigTask configurations, SessionFileManager sessionReplayDirectory, T1_2 analytics, OrderedExecutorService executor, StorageTracker loggingController, SessionEventHandler loggingMonitor) {
        Intrinsics.checkNotNullParameter(sessionReplayStore, "sessionReplayStore");
        Intrinsics.checkNotNullParameter(sessionReplayDirectory, "sessionReplayDirectory");
        Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        Intrinsics.checkNotNullParameter(loggingMonitor, "loggingMonitor");

        this.logStore = sessionReplayStore;
        this.configurations = configurations;
        this.sessionReplayDirectory = sessionReplayDirectory;
        this.analytics = analytics;
        this.executor = executor;
        this.loggingController = loggingController;
        this.loggingMonitor = loggingMonitor;
    }

    /**
     * Writes the screenshot only when the log step accepted it (or the screenshot is sensitive)
     * and the screenshot checks returned 32. Otherwise it only updates analytics.
     */
    public static final void storeScreenshot(SessionScreenshotStore store, ScreenshotLog data) {
        boolean logStored;
        // Sensitive screenshots skip storeLog, so they create no log entry and do not count
        // against the log limits, yet they still go through the screenshot checks.
        if (data.isSensitive) {
            logStored = true;
        } else {
            SessionLogStore logStore = store.logStore;
            logStore.getClass();
            logStored = logStore.storeLog(data);
        }

        StorageTracker tracker = store.loggingController;
        tracker.getClass();

        // 32: store, 64: disabled, 129: aggregate limit, 130: screenshots size limit, 256: no bitmap
        int status;
        if (tracker.enabled) {
            SessionReplayConfigImpl sessionConfig = (SessionReplayConfigImpl) tracker.configurations;
            if (sessionConfig.isRecordingAvailable()) {
                // The checks run in order: aggregate limit (129), then screenshot size (130), then
                // a missing bitmap (256). A screenshot that breaks several reports the first.
                if (tracker.isAggregateLimitReached()) {
                    status = 129;
                } else {
                    long screenshotsSize = tracker.screenshotsSize;
                    float maxScreenshotsSize = ((Number) sessionConfig.maxScreenshotsSizePerSession.getValue(SessionReplayConfigImpl.properties[12], sessionConfig)).floatValue();
                    float multiplier = 1024L;
                    // The limit is in megabytes. A limit of 2.0 gives ceil(2 × 1024 × 1024) =
                    // 2,097,152 bytes, and storing stops once screenshotsSize reaches it.
                    boolean sizeReached = screenshotsSize >= (long) (float) Math.ceil(maxScreenshotsSize * multiplier * multiplier);
                    if (sizeReached) {
                        SdkLogger.log("Screenshots storing blocked (Max screenshots/session size reached)", 2, "IBG-SR");
                    }

                    if (sizeReached) {
                        status = 130;
                    } else if (data.screenshot == null) {
                        status = 256;
                    } else {
                        status = 32;
                    }
                }
            } else {
                status = 64;
            }
        } else {
            status = 64;
        }

        SessionEventHandler monitor = store.loggingMonitor;
        // 160 is 128 | 32, so 32, 129 and 130 increment screenshotsCount. 64 & 160 and 256 & 160
        // are both 0, so disabled and missing-bitmap screenshots are not counted. The count does
        // not depend on the storeLog result.
        if ((status & 160) > 0) {
            AnalyticsBuilder analytics = monitor.currentSession;
            if (analytics != null) {
                analytics.screenshotsCount = analytics.screenshotsCount + 1L;
            }

            Function1 dropTracker = DropTrackingFunction.eventDropTracker;
            // 129 flags an aggregate violation on the builder, and 130 runs the event drop tracker
            // on it.
            if ((status & 128) > 0 && analytics != null) {
                switch (status) {
                    case 129:
                        analytics.aggregateStorageViolation = true;
                        break;
                    case 130:
                        dropTracker.invoke(analytics);
                        break;
                    case 131:
                        analytics.droppedOnCoolDown = analytics.droppedOnCoolDown + 1L;
                        break;
                    default:
                        break;
                }
            }

            // Reads the current session again and saves AnalyticsBuilder.copy of it; nothing is
            // saved when there is no current session.
            AnalyticsBuilder latest = monitor.currentSession;
            if (latest != null) {
                AnalyticsBuilder copy = AnalyticsBuilder.copy(latest);
                monitor.dataStore.save(copy);
            }
        } else {
            monitor.getClass();
        }

        if (logStored && status == 32) {
            Object outcome;
            try {
                SessionFileManager directory = store.sessionReplayDirectory;
                FileOperation2 operation = new FileOperation2(data, store.analytics);
                directory.getClass();
                SessionFileTask task = new SessionFileTask(directory, operation, 1);
                // Waits on the SR-dir-exec write. The returned Long is the written size, and null
                // leaves the outcome null with no size added.
                Number written = (Long) directory.executor.submitOrdered("SR-dir-exec", task).get();
                if (written != null) {
                    long size = written.longValue();
                    // Only the screenshot counter grows here; storeLog has already updated the log
                    // counters.
                    tracker.screenshotsSize = tracker.screenshotsSize + size;
                    outcome = Unit.INSTANCE;
                } else {
                    outcome = null;
                }
            } catch (Throwable e) {
                outcome = ResultHelper.createFailure(e);
            }

            Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
            if (error != null) {
                monitor.reportError(error);
            }

            ErrorReporter.reportFailure(2, outcome, "Error while storing screenshot in SR", "IBG-SR");
        }

    }

    /**
     * Downscales the bitmap to a quarter per side while keeping the smaller side at or above the
     * configured minimum. It then replaces log.screenshot with the result and queues the log on
     * the ordered executor. Any failure is reported and logged rather than thrown.
     */
    public final void saveScreenshot(ScreenshotLog log) {
        Intrinsics.checkNotNullParameter(log, "log");

        Object outcome;
        try {
            ConfigTask config = this.configurations;
            Bitmap screenshot = log.screenshot;
            Bitmap scaled;
            if (screenshot != null) {
                int width = screenshot.getWidth();
                int height = screenshot.getHeight();
                double widthValue = width;
                // For example, 1080 × 1920 becomes 270 × 480.
                double scaledWidth = widthValue * 0.25;
                double heightValue = height;
                double scaledHeight = 0.25 * heightValue;
                double minSize = config.value;
                // Keep the smaller side at least at the configured minimum
                if (scaledWidth < minSize || scaledHeight < minSize) {
                    // The ratio brings the smaller side to the minimum and keeps the aspect ratio.
                    // With a minimum of 300, 1080 × 1920 gets the ratio 300/1080 and becomes
                    // roughly 300 × 533 once the cast to int drops the fractions.
                    double ratio = minSize / (width > height ? height : width);
                    scaledWidth = widthValue * ratio;
                    scaledHeight = heightValue * ratio;
                }

                scaled = Bitmap.createScaledBitmap(screenshot, (int) scaledWidth, (int) scaledHeight, true);
                Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(bitma\u2026st, newSize.second, true)");
            } else {
                scaled = null;
            }

            // The queued log now carries only the scaled bitmap; a null input stays null, which
            // storeScreenshot treats as status 256.
            log.screenshot = scaled;
            this.executor.executeOrdered(new SessionHandlerBundle(this, 16, log), "SR-ordered-exec");
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            outcome = ResultHelper.createFailure(e);
        }

        Throwable t = ResultUnwrapper.exceptionOrNull(outcome);
        if (t != null) {
            String message = StreamUtils.buildMessage("Something went wrong while saving session replay screenshot", t);
            Logger2.report(0, message, t);
            ErrorLogger.logError("IBG-Core", message, t);
        }

    }
}
