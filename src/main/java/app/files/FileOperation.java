/*
 * Runs one filesystem task on its input, chosen by the mode given at construction: trimming a
 * directory's entries beyond a limit of 100, removing or creating directories, zipping a session's
 * screenshots, or totalling session file sizes. execute casts the input to the type each mode
 * needs. It returns Unit for every mode except the size sum, which returns a Long. The delete and
 * create helpers catch any Throwable and hand the outcome to ErrorReporter instead of throwing,
 * while the zip mode turns a failure into a ScreenshotCompressionException. zipFiles is static and
 * can be called on its own.
 */
package app.files;

import app.result.ResultUnwrapper;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import app.logging.CoreLog;
import app.runner.KeySetView;
import app.sessions3.SessionFiles;
import app.util.BinaryUtils;
import app.util.Closeables;
import app.util.ErrorReporter;
import app.util.FileOperations;
import app.util.ResultHelper;
import diagnostics.FileSortComparator;
import org.jetbrains.annotations.NotNull;
import session.monitoring.ScreenshotCompressionException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileOperation implements Operation {

    /**
     * Read again inside deleteFiles, so modes 0 and 1 share one call but split there.
     */
    public final int mode;

    public FileOperation(int operation) {
        this.mode = operation;
    }

    /**
     * Mode 0 deletes the oldest files above the limit of 100,
     * 1 deletes a directory,
     * 2 makeDir,
     * 3 makeDirs,
     * 4 zips the session screenshots,
     * any other mode sums the session file sizes.
     */
    @NotNull
    @Override
    public Object execute(Object input) throws ScreenshotCompressionException {
        int i = this.mode;

        switch (i) {
            case 0:
                deleteFiles((CheckedFile) input);
                return Unit.INSTANCE;
            case 1:
                deleteFiles((CheckedFile) input);
                return Unit.INSTANCE;
            case 2:
                makeDir(input);
                return Unit.INSTANCE;
            case 3:
                makeDirs(input);
                return Unit.INSTANCE;
            case 4:
                SessionFiles session = (SessionFiles) input;
                Object value;
                try {
                    // listFiles returns null when the screenshots directory is missing or cannot
                    // be listed, and then zipping is skipped entirely.
                    File[] screenshots = new CheckedFile(session.getSessionDir(), "screenshots").listFiles();
                    if (screenshots != null) {
                        ArrayList list = new ArrayList<>();
                        for (File file : screenshots) {
                            // Only plain entries are zipped; subdirectories are skipped here but
                            // are still removed with the folder below.
                            if (!file.isDirectory()) {
                                list.add(file);
                            }
                        }
                        if (list.isEmpty()) {
                            list = null;
                        }
                        if (list != null) {
                            // The folder is deleted only after zipFiles returns, so a failed zip
                            // leaves the screenshots in place.
                            zipFiles(session.getScreenshotsZipFile(), list);
                            FilesKt.deleteRecursively(new CheckedFile(session.getSessionDir(), "screenshots"));
                        }
                    }
                    value = Unit.INSTANCE;
                } catch (Throwable t) {
                    value = ResultHelper.createFailure(t);
                }
                // Any Throwable caught above is rethrown wrapped, with the original as its cause,
                // including one from the recursive delete.
                Throwable failure = ResultUnwrapper.exceptionOrNull(value);
                if (failure != null) {
                    throw new ScreenshotCompressionException("555", "Failed to zip screenshots", failure);
                }
                ResultHelper.throwOnFailure(value);
                return Unit.INSTANCE;
            default:
                return getSessionFilesSize(input);
        }
    }

    /**
     * Mode 0 trims the directory's entries to 100, and every other mode removes the directory,
     * even when this method is called directly rather than through execute.
     */
    public void deleteFiles(CheckedFile input) {
        switch (this.mode) {
            case 0:
                deleteFilesCriteria(input);
                return;
            default:
                removeDirectory(input);
        }
    }

    private void deleteFilesCriteria(CheckedFile parentDirectory) {
        Object value2;
        try {
            CoreLog.logDebug("[File Op] Deleting oldest files on limit 100 in parent directory " + parentDirectory);
            File[] dirs = parentDirectory.listFiles();
            List existingFiles = null;
            if (dirs != null) {
                // The entries are ordered by FileSortComparator before the leading ones are
                // deleted.
                existingFiles = (List) ArraysKt.sortedWith(dirs, new FileSortComparator(0x0d));
            }
            if (existingFiles == null) {
                existingFiles = EmptyList.INSTANCE;
            }
            // n is how many entries exceed the limit. For example, 105 entries give n = 5, which
            // deletes the first five in sorted order, while 100 entries give n = 0 and nothing is
            // deleted.
            int n = existingFiles.size() - 100;
            // Fewer than 100 entries return here without reaching the error reporter.
            if (n < 0) {
                return;
            }
            for (int i = 0; i < n; ++i) {
                Object obj = existingFiles.get(i);
                FileOperations.deleteFile((File)obj);
            }
            value2 = Unit.INSTANCE;
        } catch (Throwable t) {
            value2 = ResultHelper.createFailure(t);
        }
        // Success and captured failure alike are handed to the reporter, and nothing is rethrown.
        ErrorReporter.logErrorDefaultTag(6, value2, CoreLog.formatMessage("[File Op] Error while deleting oldest files on limit."), null);
    }

    private void removeDirectory(CheckedFile dir) {
        Object value;
        try {
            CoreLog.logDebug("[File Op] Deleting directory " + dir);
            // A null from takeIfExists is logged as the directory being already deleted and is
            // treated as success.
            CheckedFile existing = (CheckedFile) FileOperations.takeIfExists(dir);
            if (existing != null) {
                Object deleted = FileOperations.deleteDirectory(existing);
                value = new ResultUnwrapper(deleted);
            } else {
                CoreLog.logVerbose("[File Op] Directory doesn't exist (already deleted)", "IBG-Core");
                value = Unit.INSTANCE;
            }
        } catch (Throwable t) {
            value = ResultHelper.createFailure(t);
        }
        ErrorReporter.logErrorDefaultTag(6, value, CoreLog.formatMessage("[File Op] Error while deleting directory."), null);
    }

    /**
     * Sums each session's log size plus screenshot size over an Iterable of SessionFiles and
     * returns the total as a Long.
     */
    private Object getSessionFilesSize(Object input) {
        Long n = 0L;
        Iterator it = ((Iterable)input).iterator();

        while (it.hasNext()) {
            SessionFiles session = (SessionFiles)it.next();
            long previous = n.longValue();

            Long size = null;
            // The logs file is preferred; the cp logs file is used only when the logs file is
            // missing, and 0 is used when both are missing.
            File logsFile = session.getLogsFile();
            if (!logsFile.exists()) {
                logsFile = null;
            }
            if (logsFile != null) {
                size = logsFile.length();
            }
            if (size == null) {
                File cpLogsFile = session.getCpLogsFile();
                if (!cpLogsFile.exists()) {
                    cpLogsFile = null;
                }
                size = (cpLogsFile != null) ? cpLogsFile.length() : null;
            }
            if (size == null) {
                size = 0L;
            }
            long logsSize = size.longValue();

            File sDir = new CheckedFile(session.getSessionDir(), "screenshots");
            if (!sDir.exists()) {
                sDir = null;
            }

            File[] screenshots = null;
            if (sDir != null) {
                screenshots = sDir.listFiles();
            }

            // An existing but empty screenshots directory sums to 0 and does not fall back to the
            // zip file.
            if (screenshots != null) {
                size = 0L;
                int len = screenshots.length;
                for (int i = 0; i < len; i++) {
                    size = Long.valueOf((screenshots[i].length() + size.longValue()));
                }
            } else {
                size = null;
            }

            long screenshotSize;
            if (size != null) {
                screenshotSize = size.longValue();
            } else {
                // Without a screenshots directory the zipped screenshots are counted instead
                File sZipFile = session.getScreenshotsZipFile();
                if (!sZipFile.exists()) {
                    sZipFile = null;
                }
                size = (sZipFile != null) ? sZipFile.length() : null;

                screenshotSize = (size != null) ? size.longValue() : 0L;
            }

            // For example, a 2000-byte logs file and screenshots of 100, 200 and 300 bytes add
            // 2600 to the running total.
            n = logsSize + screenshotSize + previous;
        }
        return n;
    }

    private void makeDirs(Object input) {
        CheckedFile dir = (CheckedFile) input;
        Object value;
        try {
            CoreLog.logDebug("[File Op] Making directory " + dir + " with ancestors.");
            // takeIfNotExists yields null for a path that already exists, so nothing is created
            // and the outcome counts as success.
            CheckedFile f = (CheckedFile) FileOperations.takeIfNotExists(dir);
            if (f == null) {
                CoreLog.logVerbose("[File Op] Directory already exists.", "IBG-Core");
                value = Unit.INSTANCE;
            } else {
                // createDirectories matches this method's "with ancestors" log, unlike the
                // createDirectory call in makeDir.
                value = new ResultUnwrapper(FileOperations.createDirectories(f));
            }
        } catch (Throwable t) {
            value = ResultHelper.createFailure(t);
        }
        ErrorReporter.logErrorDefaultTag(6, value, CoreLog.formatMessage("[File Op] Error while making directory with ancestors."), null);
    }

    private void makeDir(Object input) {
        CheckedFile dir = (CheckedFile) input;
        Object value;
        try {
            CoreLog.logDebug("[File Op] Making directory " + dir + ".");
            CheckedFile f = (CheckedFile) FileOperations.takeIfNotExists(dir);
            if (f == null) {
                CoreLog.logVerbose("[File Op] Directory already exists.", "IBG-Core");
                value = Unit.INSTANCE;
            } else {
                value = new ResultUnwrapper(FileOperations.createDirectory(f));
            }
        } catch (Throwable t) {
            value = ResultHelper.createFailure(t);
        }
        ErrorReporter.logErrorDefaultTag(6, value, CoreLog.formatMessage("[File Op] Error while making directory."), null);
    }

    /**
     * Writes the given files as flat entries into a zip archive at {@code file},
     * creating the archive and its parent directories when missing.
     */
    public static void zipFiles(File file, ArrayList files) throws KeySetView, IOException {
        // A bare file name has no parent, so no directory is created for it.
        File parentDir = file.getParentFile();
        Object obj = null;
        if (parentDir != null) {
            if (parentDir.exists()) {
                obj = parentDir;
            }
            if (obj == null) {
                FileOperations.createDirectories(parentDir);
            }
        }

        obj = null;
        if (file.exists()) {
            obj = file;
        }

        // The archive is created up front so that takeIfExists below can confirm it is there.
        if (obj == null) {
            FileOperations.createFile(file);
        }

        obj = FileOperations.takeIfExists(file);
        // KeySetView is thrown when the archive still does not exist after the creation attempt.
        if (obj == null)
            throw new KeySetView(file.toString() + " Doesn't exist.");

        final File zipFile = (File) obj;

        // FileOutputStream truncates any existing archive, so earlier entries are replaced rather
        // than appended.
        final FileOutputStream fos = new FileOutputStream(zipFile);
        final ZipOutputStream zipOut = new ZipOutputStream(fos);
        Throwable t = null;
        try {
            Iterator iterator = files.iterator();

            while(iterator.hasNext()) {
                File fileToZip = (File)iterator.next();
                final FileInputStream fis = new FileInputStream(fileToZip);
                // Entries use only the file name, so files from different directories land on one
                // flat level. ZipOutputStream rejects a repeated name with a ZipException.
                final String name = fileToZip.getName();
                ZipEntry zipEntry = new ZipEntry(name);
                zipOut.putNextEntry(zipEntry);
                Throwable copyFailure = null;

                try {
                    BinaryUtils.copyStream(fis, zipOut, 1024);
                } catch (Throwable e) {
                    copyFailure = e;
                    throw e;
                } finally {
                    // Each input is closed after its copy, and the copy failure is passed along so
                    // that it is not masked.
                    Closeables.closeFinally(fis, copyFailure);
                }
            }
        } catch (Throwable e) {
            t = e;
            throw e;
        } finally {
            // Closing the ZipOutputStream also closes fos and finishes the archive.
            Closeables.closeFinally(zipOut, t);
        }
    }
}
