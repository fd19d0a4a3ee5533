package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.Executor;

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
