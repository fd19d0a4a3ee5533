/*
 * Two file operations chosen by mode. Mode 0 deletes one file from a directory, the first in
 * FileSortComparator(10) order, and only reports failures. Any other mode gzips a session's logs
 * file into its compressed copy, then deletes the plain file, and rethrows any failure wrapped
 * with code "554".
 */
package app.logstore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import diagnostics.FileSortComparator;
import app.files.CheckedFile;
import app.files.Operation;
import app.runner.KeySetView;
import app.sessions3.SessionFiles;
import app.util.BinaryUtils;
import app.util.Closeables;
import app.result.ResultUnwrapper;
import app.util.ErrorReporter;
import app.util.FileOperations;
import app.util.ResultHelper;
import session.monitoring.ScreenshotCompressionException;

public final class LogFileOperation implements Operation {
    /**
     * 0 deletes one file from the input directory; any other value compresses the session logs.
     */
    public final int mode;

    public LogFileOperation(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object execute(Object input) throws ScreenshotCompressionException {
        switch (this.mode) {
            case 0:
                {
                    File file = (CheckedFile) input;
                    Object result;
                    try {
                        // A null listing, as for a missing directory, or an empty one means
                        // nothing is deleted.
                        File[] files = file.listFiles();
                        if (files != null) {
                            // Sorts a copy and takes its head, so only one file is removed per
                            // call: if the comparator orders files a, b, c as b, a, c, only b is
                            // deleted.
                            File oldestFile = (File) CollectionsKt.firstOrNull(ArraysKt.sortedWith(files, new FileSortComparator(10)));
                            if (oldestFile != null) {
                                result = new ResultUnwrapper(FileOperations.delete(oldestFile));
                            } else {
                                result = null;
                            }
                        } else {
                            result = null;
                        }
                    } catch (Throwable th) {
                        result = ResultHelper.createFailure(th);
                    }
                    ErrorReporter.reportIfFailure(6, result, "[File Op] Failed to deleted oldest batch file (Hub Op).", null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SessionFiles file2 = (SessionFiles) input;
                    Unit unit = Unit.INSTANCE;
                    Object result;
                    try {
                        File file3 = file2.getLogsFile();
                        result = null;
                        // A missing logs file skips compression; the delete below then finds
                        // nothing either, so Unit is returned with no change.
                        if (!file3.exists()) {
                            file3 = null;
                        }
                        if (file3 != null) {
                            FileInputStream input2 = new FileInputStream(file3);
                            try {
                                File gzfile = file2.getCpLogsFile();
                                File gzParent = gzfile.getParentFile();
                                // Missing parent directories and the compressed file itself are
                                // created, so the first compression works for a fresh session.
                                if (gzParent != null && (gzParent.exists() ? gzParent : null) == null) {
                                    FileOperations.makeDirs(gzParent);
                                }
                                if ((gzfile.exists() ? gzfile : null) == null) {
                                    FileOperations.createNewFile(gzfile);
                                }
                                File cpFile = FileOperations.takeIfExists(gzfile);
                                Unit compressed = null;
                                if (cpFile != null) {
                                    // FileOutputStream without append truncates an existing
                                    // compressed file, so its content is replaced by this logs
                                    // file, not added to.
                                    GZIPOutputStream gzipOutput = new GZIPOutputStream(
                                            new FileOutputStream(cpFile));
                                    try {
                                        // Copies in 1024-byte chunks through the gzip stream;
                                        // closing that stream afterwards writes the gzip trailer
                                        // that completes the file.
                                        BinaryUtils.copyTo(input2, gzipOutput, 1024);
                                    } catch (Throwable th) {
                                        // close the stream, keeping the original failure
                                        try {
                                            throw th;
                                        } catch (Throwable closeResult) {
                                            Closeables.closeFinally(gzipOutput, th);
                                            throw closeResult;
                                        }
                                    }
                                    Closeables.closeFinally(gzipOutput, null);
                                    compressed = unit;
                                }
                                if (compressed == null) {
                                    String filePath = file2.getCpLogsFile().toString();
                                    // Thrown when the compressed file still can't be obtained; the
                                    // catch below handles it like any other failure.
                                    throw new KeySetView(filePath.concat(" Doesn't exist."));
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable closeResult) {
                                    // Closes the input on any failure, including one from the gzip
                                    // step, before passing the failure on.
                                    Closeables.closeFinally(input2, th);
                                    throw closeResult;
                                }
                            }
                            Closeables.closeFinally(input2, null);
                        }
                        // The plain file is deleted only after the compressed copy is closed; a
                        // failed compression skips this delete, so the logs are kept.
                        File file4 = file2.getLogsFile();
                        if (!file4.exists()) {
                            file4 = null;
                        }
                        if (file4 != null) {
                            result = new ResultUnwrapper(FileOperations.delete(file4));
                        }
                    } catch (Throwable th3) {
                        result = ResultHelper.createFailure(th3);
                    }
                    Throwable wrappedException = app.result.ResultUnwrapper.exceptionOrNull(result);
                    if (wrappedException != null) {
                        // Any failure is rethrown with code "554" and its cause; on success Unit
                        // is returned.
                        throw new ScreenshotCompressionException("554", "Failed to compress logs file", wrappedException);
                    }
                    ResultHelper.throwOnFailure(result);
                    return unit;
                }
        }
    }
}
