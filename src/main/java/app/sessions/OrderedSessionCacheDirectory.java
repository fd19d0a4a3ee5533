/*
 * Keeps one cache folder per session under "sessions-cache" in the internal attachment directory,
 * and deletes the other sessions' folders once every registered watcher agrees. The current folder
 * is named after currentSessionId. The old folders are every other sub-directory, oldest first.
 * The watcher and consent sets are guarded by this object's lock. When consents cover all
 * watchers, consents are cleared and the deletion is queued on the ordered executor under one key.
 */
package app.sessions;

import android.content.Context;

import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.concurrent2.OrderedExecutorService;
import app.files.AttachmentDirectories;
import app.wrapper.AppContextProvider;

/**
 * The session cache directory ServiceLocator hands out (ServiceFactory kind 7): one sub-directory
 * per session under the SDK's internal attachment directory; cleansing of old sessions runs on the
 * ordered executor once every registered watcher has consented.
 */
public final class OrderedSessionCacheDirectory implements SessionCacheDirectory {
    public static final String ROOT_NAME = "sessions-cache";
    private static final String EXECUTION_KEY = "crashes-sessions-dir";

    public final OrderedExecutorService executor;
    /**
     * Ids of the registered watchers. consents holds those that have agreed since the last
     * cleanse, and a consent counts only from a registered watcher.
     */
    private final Set watchers = new HashSet();
    private final Set consents = new HashSet();
    /** The running session's id; set by the session lifecycle. */
    public volatile String currentSessionId;

    public OrderedSessionCacheDirectory(OrderedExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Null when there is no application context or no attachment directory. Otherwise the root is
     * created on demand.
     */
    private File root() {
        Context context = AppContextProvider.getApplicationContext();
        if (context == null) {
            return null;
        }
        File attachments = AttachmentDirectories.getAttachmentInternalDirectory(context);
        if (attachments == null) {
            return null;
        }
        File root = new File(attachments, ROOT_NAME);
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    @Override
    public File getCurrentSessionDirectory() {
        String id = currentSessionId;
        File root = root();
        if (id == null || root == null) {
            return null;
        }
        File dir = new File(root, id);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public List getOldSessionsDirectories() {
        File root = root();
        ArrayList result = new ArrayList();
        if (root == null) {
            return result;
        }
        File[] files = root.listFiles();
        if (files == null) {
            return result;
        }
        // Sorted by lastModified ascending, so the oldest folder comes first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        String id = currentSessionId;
        for (File file : files) {
            // Plain files and the current session's folder are skipped. While currentSessionId is
            // null, no folder is excluded.
            if (file.isDirectory() && !file.getName().equals(id)) {
                result.add(file);
            }
        }
        return result;
    }

    @Override
    public void addWatcher(int watcherId) {
        synchronized (this) {
            watchers.add(watcherId);
            // A watcher added again must give its consent again.
            consents.remove(watcherId);
        }
    }

    @Override
    public void removeWatcher(int watcherId) {
        synchronized (this) {
            watchers.remove(watcherId);
            consents.remove(watcherId);
        }
        // A removal can complete the agreement. With watchers {1,2} and consents {1}, removing 2
        // leaves {1} within {1}, so cleansing runs.
        cleanseIfAgreed();
    }

    @Override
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
            // containsAll of an empty set is true, so with no watchers every call here cleanses.
            // Clearing consents means each watcher must agree again before the next cleanse.
            if (!consents.containsAll(watchers)) {
                return;
            }
            consents.clear();
        }
        // Runs outside the lock. The shared key keeps deletions in order, and the old folders are
        // listed when the task runs, not when it is queued.
        executor.executeOrdered(() -> {
            for (Object dir : getOldSessionsDirectories()) {
                deleteRecursively((File) dir);
            }
        }, EXECUTION_KEY);
    }

    /**
     * Depth-first: children are deleted before their parent, because File.delete does not remove a
     * non-empty directory.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
