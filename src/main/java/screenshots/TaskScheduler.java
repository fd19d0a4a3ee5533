package screenshots;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.concurrent2.IoExecutor;
import app.files.AttachmentDirectories;
import app.wrapper.AppContextProvider;

/**
 * The repro-screenshots directory (one sub-directory per session under the SDK's attachment
 * directory) and the executor its operations run on. Features (int id, 3 = ANR) watch the old
 * sessions' screenshots; those go once every watcher has consented. Used by
 * BackgroundAnrPlugin. diagnostics.DhController is the same for the data hub's directory.
 */
public class TaskScheduler {
    public static final String ROOT_NAME = "repro-screenshots";
    private final String rootName;

    /** Runs operations in order per name (execute(runnable, name)). */
    public final IoExecutor executor = IoExecutor.getInstance();
    private final Set watchers = new HashSet();
    private final Set consents = new HashSet();
    /** The running session's id; its directory is never cleansed. */
    public volatile String currentSessionId;

    public TaskScheduler() {
        this(ROOT_NAME);
    }

    protected TaskScheduler(String rootName) {
        this.rootName = rootName;
    }

    public synchronized void addWatcher(int watcherId) {
        watchers.add(watcherId);
        consents.remove(watcherId);
    }

    public void removeWatcher(int watcherId) {
        synchronized (this) {
            watchers.remove(watcherId);
            consents.remove(watcherId);
        }
        cleanseIfAgreed();
    }

    public void consentOnCleansing(int watcherId) {
        synchronized (this) {
            if (watchers.contains(watcherId)) {
                consents.add(watcherId);
            }
        }
        cleanseIfAgreed();
    }

    private void cleanseIfAgreed() {
        synchronized (this) {
            if (!consents.containsAll(watchers)) {
                return;
            }
            consents.clear();
        }
        Context context = AppContextProvider.getApplicationContext();
        File attachments = context == null ? null : AttachmentDirectories.getAttachmentInternalDirectory(context);
        File[] sessions = attachments == null ? null : new File(attachments, rootName).listFiles();
        if (sessions != null) {
            for (File dir : sessions) {
                if (!dir.getName().equals(currentSessionId)) {
                    deleteRecursively(dir);
                }
            }
        }
    }

    static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
