/*
 * Performs whole-directory work on the session cache, chosen by i: 0 deletes the directory
 * recursively, 1 lists its entries, 2 reads the newest file as JSON and pairs it with that file's
 * name, and any other value hands the directory to a DirectoryPruner. Every branch first fills the
 * ExecutionHolder's shared cacheDir from its directoryProvider when null. It then passes the
 * directory through FileOperations.nullIfExists and does nothing more when that yields null.
 * Because cacheDir lives on the holder, the directory resolved here is the same one CacheJsonTask,
 * PlacementScopeTask and SessionFileResolver use.
 */
package app.cache.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.camera.CompositeHandler;
import files.DirectoryPruner;
import app.functions.NullaryFunction;
import app.logstore.FileOperation2;
import app.util.FileOperations;

import kotlin.collections.EmptyList;

import ranges.IntProgression;
import ranges.IntProgressionUp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import lang.Pair2;
import kotlin.Unit;

import org.json.JSONObject;

import fileutil.FileDeleter;

/**
 * Session cache task chosen by {@code i}: clears the cache directory, lists the cached files,
 * reads the most recently modified file, or prunes the directory.
 */
public final class ExecModeLambda extends Lambda implements NullaryFunction {
    public final int i;
    public final ExecutionHolder holder;

    public ExecModeLambda(ExecutionHolder holder, int i) {
        super(0);
        this.i = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.i;
        ExecutionHolder holder = this.holder;
        switch (i) {
            case 0: {
                // When createEarlyCrashesTask returns null, cacheDir stays null and the next call
                // tries again.
                if (holder.cacheDir == null) {
                    holder.cacheDir = SessionCacheDirectory2.of(holder.directoryProvider.createEarlyCrashesTask());
                }
                SessionCacheDirectory2 directory = holder.cacheDir;
                if (directory != null && (directory = (SessionCacheDirectory2) FileOperations.nullIfExists(directory)) != null) {
                    FileOperations.deleteRecursively(directory);
                }
                // Returns Unit whether or not anything was deleted.
                return Unit.INSTANCE;
            }
            case 1: {
                if (holder.cacheDir == null) {
                    holder.cacheDir = SessionCacheDirectory2.of(holder.directoryProvider.createEarlyCrashesTask());
                }
                SessionCacheDirectory2 directory = holder.cacheDir;
                List result = null;
                if (directory != null && (directory = (SessionCacheDirectory2) FileOperations.nullIfExists(directory)) != null) {
                    // File.listFiles returns null when the path is not a directory or cannot be
                    // read, which leaves result null.
                    File[] files = directory.listFiles();
                    if (files != null) {
                        // Each entry is reduced with FileDeleter.baseName, giving one name per
                        // file in listFiles order, which java.io.File does not promise to be
                        // sorted.
                        ArrayList destination = new ArrayList(files.length);
                        for (File file2 : files) {
                            Intrinsics.checkNotNullExpressionValue(file2, "file");
                            destination.add(FileDeleter.baseName(file2));
                        }
                        result = destination;
                    }
                }
                // Callers get an empty list, never null, when no directory or listing was
                // available.
                return result == null ? EmptyList.INSTANCE : result;
            }
            case 2: {
                if (holder.cacheDir == null) {
                    holder.cacheDir = SessionCacheDirectory2.of(holder.directoryProvider.createEarlyCrashesTask());
                }
                SessionCacheDirectory2 parent = holder.cacheDir;
                if (parent != null && (parent = (SessionCacheDirectory2) FileOperations.nullIfExists(parent)) != null) {
                    File[] files = parent.listFiles();
                    File latest = null;
                    // A null or empty listing leaves latest null, so this branch returns null
                    // below.
                    if (files != null && files.length != 0) {
                        latest = files[0];
                        int index = 1;
                        int lastIndex = files.length - 1;
                        // With a single file, that file is the newest and the scan is skipped.
                        if (lastIndex != 0) {
                            long latestTimestamp = latest.lastModified();
                            IntProgression range = new IntProgressionUp(1, lastIndex, 1);
                            int step = range.step;
                            int last = range.last;
                            boolean hasNext = step > 0 ? 1 <= last : 1 >= last;
                            if (!hasNext) {
                                index = last;
                            }
                            // walk the remaining files and keep the most recently modified one
                            while (hasNext) {
                                int nextIndex;
                                if (index == last) {
                                    if (!hasNext) {
                                        throw new NoSuchElementException();
                                    }
                                    nextIndex = index;
                                    hasNext = false;
                                } else {
                                    nextIndex = index + step;
                                }
                                File file2 = files[index];
                                long comparisonValue = file2.lastModified();
                                // Strict less-than keeps the earlier file on equal timestamps; for
                                // lastModified values 5, 9, 9 the scan switches at index 1 (5 < 9)
                                // but not at index 2 (9 < 9 is false), so files[1] is chosen.
                                if (latestTimestamp < comparisonValue) {
                                    latest = file2;
                                    latestTimestamp = comparisonValue;
                                }
                                index = nextIndex;
                            }
                        }
                    }
                    if (latest != null) {
                        // ConstantFileProvider makes the read target latest, whatever directory is
                        // passed to readJsonLines.
                        FileOperation2 cacheDirQ = new FileOperation2(
                                new ConstantFileProvider(latest),
                                2,
                                new CompositeHandler(13, false));
                        JSONObject logs = (JSONObject) cacheDirQ.readJsonLines(parent);
                        // A null read gives a null result, even though a newest file exists.
                        if (logs != null) {
                            Pair2 data = new Pair2(
                                    FileDeleter.baseName(latest),
                                    logs);
                            return data;
                        }
                    }
                }
                return null;
            }
            default: {
                if (holder.cacheDir == null) {
                    holder.cacheDir = SessionCacheDirectory2.of(holder.directoryProvider.createEarlyCrashesTask());
                }
                SessionCacheDirectory2 directory = holder.cacheDir;
                if (directory != null) {
                    directory = (SessionCacheDirectory2) FileOperations.nullIfExists(directory);
                    if (directory != null) {
                        // Runs for any i other than 0, 1 or 2.
                        new DirectoryPruner(0).prune(directory);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
