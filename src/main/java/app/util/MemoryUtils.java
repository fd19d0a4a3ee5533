/*
 * File and memory helpers. They create a text file named after the current time in a directory,
 * delete the file that sorts first in a directory, and parse such a file name back into a number.
 * They also report whether the device is low on memory. The name the first helper writes,
 * milliseconds plus ".txt", is the form the parser reads back.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import com.instabug.library.util.TimeUtils;

import instabug.util.FileUtils;
import collections.CollectionUtils;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class MemoryUtils {

    public static final File createTimestampedFile(File baseDir) {
        try {
            File currentFile = null;
            if (baseDir != null) {
                // The name is the current time in milliseconds plus ".txt". If a file with that
                // name already exists, it is returned as is rather than created again.
                File file = new File(baseDir.getAbsolutePath() + "/" + TimeUtils.currentTimeMillis() + ".txt");
                if (file.exists()) {
                    return file;
                }

                // currentFile is never assigned, so a false result from createNewFile yields null.
                return file.createNewFile() ? file : currentFile;
            }

            return null;
        } catch (final Throwable throwable) {
            // rethrow never returns. This throw only tells the compiler the path ends, and the
            // original throwable, checked or not, leaves unwrapped.
            throw rethrow(throwable);
        }
    }

    public static final void deleteOldestFile(File baseDir) {
        File[] allFiles = null;
        if (baseDir != null) {
            allFiles = baseDir.listFiles();
        }
        
        // A null listing (missing directory, not a directory, or an I/O error) or an empty one
        // leaves nothing to delete.
        if (allFiles == null) {
            return;
        } else if (allFiles.length == 0) {
            return;
        }
                
        ArrayList<File> arrangedFiles = CollectionUtils.toArrayList(Arrays.copyOf(allFiles, allFiles.length));
        // The file removed is whichever element sortFiles places at index 0. The boolean result of
        // delete is ignored.
        FileUtils.sortFiles(arrangedFiles);
        arrangedFiles.get(0).delete();
    }

    
    /**
     * Parses the timestamp from a file name.
     *
     * The file name may either:
     * - end with the ".txt" extension, or
     * - have no extension at all
     *
     * This function removes the extension if present, extracts only the numeric
     * timestamp, and converts it to a Long.
     *
     * If the handle is null or parsing fails, -1L is returned.
     */
    public static final long parseFileTimestamp(File handle) {
        if (handle != null) {
            try {
                var fileName = handle.getName();

                var rawNumber = StringsKt
                        .endsWith(fileName, ".txt", false);

                // replace removes every ".txt", not just the suffix. "123.txt" gives 123, while
                // "abc.txt" fails to parse and yields -1.
                if (rawNumber) {
                    final String value = StringsKt.replace(fileName, ".txt", "", false);
                    return Long.parseLong(value);
                }

                return Long.parseLong(fileName);
            } catch (Exception e) {
                return -1L;
            }
        } else {
            return -1L;
        }
    }

    public static boolean isLowMemory(Context context) {
        // A missing context, like a missing ActivityManager below, is reported as low memory.
        if (context == null) {
            return true;
        } else {
            boolean lowMemory;
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                if (activityManager == null) {
                    return true;
                }

                activityManager.getMemoryInfo(memoryInfo);
                lowMemory = memoryInfo.lowMemory;
            } catch (OutOfMemoryError | Exception e) {
                // Any exception or OutOfMemoryError while querying is logged and treated as low
                // memory.
                ErrorLogger.logError(
                        "IBG-Core",
                        "Error: " + e.getMessage() + "while trying to evaluate isLowMemory"
                );
                lowMemory = true;
            }

            return lowMemory;
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged.
        // Callers infer T as an unchecked type and need no throws clause.
        throw (T) thrown;
    }

    /** isLowMemory(context) (the name anr.AnrReporter calls). */
    public static boolean isMemoryLow(Context context) {
        return isLowMemory(context);
    }
}
