package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Predicate;

import files.FileDeleter;
import state.ScrollAnimationState;

/**
 * The crash reporter's report-sending side: where its reports are kept, the switch for sending
 * them (dataCollection), the signal that unsent reports were found, and the worker it runs on.
 */
public class CrashReporter {
    /** Crash report files start with "crash". */
    public static final FilenameFilter reportFileFilter = (dir, name) -> name.startsWith("crash");

    /** The reporter's files folder. */
    public static final class FileStore {
        public final File filesDir;

        public FileStore(File filesDir) {
            this.filesDir = filesDir;
        }
    }

    /** Reads and deletes the stored reports. */
    public static final class ReportManager {
        public final FileDeleter delegate;

        public ReportManager(FileDeleter delegate) {
            this.delegate = delegate;
        }
    }

    /** The background worker. */
    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }
    }

    /** The settings the cached reports are sent with (null until they are loaded). */
    public static final class Config {
        public volatile Object value;
    }

    /**
     * Sends the cached reports (app.bridge.MultiplexHandler kind 7, once sending is allowed and the
     * settings are in): each report file is handed to the sink and deleted once the sink took it.
     * Firebase's report endpoint can't be had here, so the default sink does what the Crashlytics
     * stand-in (stubs/.../FirebaseCrashlytics) does with reports: logs it instead of sending it.
     * With a null sink the reports stay cached.
     */
    public static final class Uploader {
        private final CrashReporter reporter;
        public volatile Predicate<File> sink = report -> {
            Log.i("FirebaseCrashlytics", "Crash report handed to the stand-in (not sent to Firebase): " + report.getName());
            return true;
        };

        Uploader(CrashReporter reporter) {
            this.reporter = reporter;
        }

        /** Sends the reports of one session (its id in the file name), or all when sessionId is null. */
        public void upload(String sessionId, Object settings) {
            Predicate<File> target = sink;
            if (target == null) {
                return;
            }
            for (File report : reporter.cachedReports()) {
                if ((sessionId == null || report.getName().contains(sessionId)) && target.test(report)) {
                    report.delete();
                }
            }
        }
    }

    public final Uploader uploader = new Uploader(this);
    public final Config config = new Config();
    /** Completes once the cached reports were handled at startup. */
    public final CompletableFuture<Void> pendingResult = new CompletableFuture<>();

    /** Logs how many cached reports are about to be sent. */
    public static void prepare(CrashReporter reporter) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Cached reports to send: " + reporter.cachedReports().size(), null);
        }
    }

    /** The cached report files: the crash files, then the normal, priority and native reports. */
    public List<File> cachedReports() {
        List<File> reports = new ArrayList<>();
        addFiles(reports, fileStore.filesDir.listFiles(reportFileFilter));
        FileDeleter deleter = reportManager.delegate;
        if (deleter != null && deleter.files != null) {
            addFiles(reports, deleter.files.reportsDir.listFiles());
            addFiles(reports, deleter.files.priorityReportsDir.listFiles());
            addFiles(reports, deleter.files.nativeReportsDir.listFiles());
        }
        return reports;
    }

    private static void addFiles(List<File> into, File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    into.add(file);
                }
            }
        }
    }

    public final FileStore fileStore;
    public final ReportManager reportManager;
    public final ScrollAnimationState dataCollection;
    public final TaskCompletionSource unsentReportsAvailable = new TaskCompletionSource();
    public final Worker worker;

    public CrashReporter(File filesDir, FileDeleter deleter, ScrollAnimationState dataCollection, Executor executor) {
        this.fileStore = new FileStore(filesDir);
        this.reportManager = new ReportManager(deleter);
        this.dataCollection = dataCollection;
        this.worker = new Worker(executor);
    }
}
