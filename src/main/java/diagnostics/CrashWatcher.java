package diagnostics;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

/**
 * The crashes directory and the session's file directory, watched by the parts that read crash
 * files: each watcher (by id) is added without consent and later consents; once no watcher holds
 * out, refresh() deletes the crash files of other sessions than the current one.
 */
public final class CrashWatcher {
    public String sessionId;
    public final Lazy crashesDirectory;
    public final Lazy fileDirectory;
    public final Map watcherConsent = new LinkedHashMap();

    public CrashWatcher(Lazy crashesDirectory, Lazy fileDirectory) {
        this.crashesDirectory = crashesDirectory;
        this.fileDirectory = fileDirectory;
    }

    public File getCrashesDirectory() {
        return (File) crashesDirectory.getValue();
    }

    public File getFileDirectory() {
        return (File) fileDirectory.getValue();
    }

    /** The entries of the directory, except the current session's; none when it is missing. */
    public List listCrashFiles(File directory) {
        File[] files = directory == null ? null : directory.listFiles(new NameExcludeFilter(this, 2));
        return files == null ? EmptyList.INSTANCE : ArraysKt.toList(files);
    }

    public void refresh() {
        if (watcherConsent.containsValue(Boolean.FALSE)) {
            return;
        }
        for (Object file : (List) new CrashFileLoadTask(this, 1).call()) {
            delete((File) file);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
