/*
 * Runs one of five file actions chosen by opType, with target holding what each action needs:
 * deleting a batch directory and resetting the batch state, reading batch files into a JSON array,
 * creating a file, deleting a resolved file, or appending a log entry as one JSON line to a
 * session's logs file. The input is the file or session files that the caller's selection yields.
 * In cases 0 to 3, failures during the file work are caught and handed to ErrorReporter. The
 * append instead rethrows them wrapped with code "551", and the outer catch passes any throwable
 * up unchecked.
 */
package app.logstore;

import app.batch.LogBatch;
import app.cache.files.SessionFileResolver;
import diagnostics.FileSortComparator;
import app.files.CheckedFile;
import app.files.FileResolver;
import app.files.Operation;
import app.log2.LogEntry;
import app.logging.InstabugLog;
import app.runner.KeySetView;
import app.sessions3.SessionFiles;
import app.util.Closeables;
import app.result.ResultUnwrapper;
import app.util.ErrorReporter;
import app.util.FileOperations;
import app.util.ResultHelper;

import com.instabug.library.util.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

import session.monitoring.ScreenshotCompressionException;

public final class FileOperation implements Operation {
    /**
     * 0 deletes the batch directory, 1 reads batches, 2 creates a file, 3 deletes a file, and any
     * other value appends a log entry; the LogEntry constructor uses 4.
     */
    public final int opType;
    /**
     * Per-mode collaborator: BatchState for 0, LogBatch for 1, FileResolver for 2,
     * SessionFileResolver for 3 and LogEntry for the append; a target of the wrong type fails on
     * its cast.
     */
    public final Object target;

    public FileOperation(int opType, Object target) {
        this.opType = opType;
        this.target = target;
    }

    @Override
    public final Object execute(Object input) {
        try {
            switch (this.opType) {
                case 0:
                    {
                        Unit unit = Unit.INSTANCE;
                        CheckedFile checkedFile1 = (CheckedFile) input;
                        InstabugLog.logDebug("[File Op] Deleting batched directory in ".concat(String.valueOf(checkedFile1)));
                        Object result;
                        try {
                            // A missing directory skips both the delete and the state reset, and
                            // only a warning is logged.
                            CheckedFile existingDirectory = (CheckedFile) FileOperations.takeIfExists(checkedFile1);
                            Unit deleted;
                            if (existingDirectory != null) {
                                FileOperations.deleteRecursively(existingDirectory);
                                // Because the reset comes after the delete, the store goes back to
                                // batch 0, open, with no writes and a fresh creation time, to
                                // match the now empty directory; if the delete throws, the state
                                // is left as it was.
                                BatchState batchState = (BatchState) this.target;
                                batchState.rolledOver = false;
                                batchState.open = true;
                                batchState.writesInBatch = 0;
                                batchState.batchNumber = 0;
                                batchState.createdAt = String.valueOf(TimeUtils.currentTimeMillis());
                                deleted = unit;
                            } else {
                                deleted = null;
                            }
                            if (deleted == null) {
                                InstabugLog.logWarning("[File Op] Directory doesn't exists", "IBG-Core");
                            }
                            result = unit;
                        } catch (Throwable e) {
                            result = ResultHelper.createFailure(e);
                        }
                        ErrorReporter.reportIfFailure(6, result, "[File Op] Failed to delete batched directory (Hub Op).", null);
                        // Returns Unit whether or not the delete worked, so callers learn of a
                        // failure only through the report.
                        return unit;
                    }
                case 1:
                    {
                        CheckedFile checkedFile2 = (CheckedFile) input;
                        // Lines are put into the batch's own array, so the caller's LogBatch is
                        // filled in place.
                        JSONArray logs = (JSONArray) ((LogBatch) this.target).value;
                        Object result;
                        try {
                            InstabugLog.logDebug("[File Op] Reading batched logs from directory ".concat(String.valueOf(checkedFile2)));
                            File file = (CheckedFile) FileOperations.takeIfExists(checkedFile2);
                            // A missing directory gives a null list, which is later logged as an
                            // error while the still-empty array is returned.
                            File[] files = file != null ? file.listFiles() : null;
                            InstabugLog.logVerbose("[File Op] Found " + (files != null ? files.length : 0) + " batch files");
                            Unit read;
                            if (files != null) {
                                if (files.length > 1) {
                                    // FileSortComparator(11) fixes the order in which batches are
                                    // read; a single file needs no sort.
                                    ArraysKt.sortWith(files, new FileSortComparator(11));
                                }
                                // The sequence is lazy, so each file's reader is opened only when
                                // the loop reaches that file, and at most one reader is open at a
                                // time.
                                Sequence readers = SequencesKt.map(ArraysKt.asSequence(files), BufferedReaderFactory.READER_FACTORY);
                                Iterator iterator = readers.iterator();
                                while (iterator.hasNext()) {
                                    BufferedReader reader = (BufferedReader) iterator.next();
                                    try {
                                        while (true) {
                                            String line = reader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            // Each line must be a whole JSON object. A malformed
                                            // line throws JSONException, which closes the reader,
                                            // stops reading the remaining files and becomes the
                                            // reported failure; the fallback is this same array,
                                            // still holding the lines put so far.
                                            logs.put(new JSONObject(line));
                                        }
                                    } catch (Throwable th) {
                                        // close the reader, keeping the original failure
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            Closeables.closeFinally(reader, th);
                                            throw th2;
                                        }
                                    }
                                    // Closed here on success, before the iterator opens the next
                                    // file.
                                    Closeables.closeFinally(reader, null);
                                }
                                read = Unit.INSTANCE;
                            } else {
                                read = null;
                            }
                            if (read == null) {
                                InstabugLog.logError("[File Op] Input director does not exist", "IBG-Core");
                            }
                            result = logs;
                        } catch (Throwable th4) {
                            result = ResultHelper.createFailure(th4);
                        }
                        return ErrorReporter.getOrReport(result, logs, "[File Op] Failed to read batched logs (Hub Op).", null, 12);
                    }
                case 2:
                    {
                        Unit unit = Unit.INSTANCE;
                        CheckedFile checkedFile3 = (CheckedFile) input;
                        Object result;
                        try {
                            InstabugLog.logDebug("[File Op] Creating new file in parent directory ".concat(String.valueOf(checkedFile3)));
                            // The resolver maps the input directory to the file to create; null
                            // means there is no file to create.
                            File createdFile = (File) ((FileResolver) this.target).resolve(checkedFile3);
                            if (createdFile != null) {
                                InstabugLog.logVerbose("[File Op] Selected file " + createdFile + " for operations");
                                // Only a missing file is created, so an existing one is never
                                // replaced or truncated; in that case an error is logged and
                                // nothing else happens.
                                File selectedFile = FileOperations.takeIfNotExists(createdFile);
                                if (selectedFile != null) {
                                    result = new ResultUnwrapper(FileOperations.createNewFile(selectedFile));
                                } else {
                                    InstabugLog.logError("[File Op] Selected file already exists", "IBG-Core");
                                    result = unit;
                                }
                            } else {
                                InstabugLog.logError("[File Op] Selected file already exists", "IBG-Core");
                                result = unit;
                            }
                        } catch (Throwable e) {
                            result = ResultHelper.createFailure(e);
                        }
                        ErrorReporter.reportIfFailure(6, result, InstabugLog.formatMessage("[File Op] Error while creating new file."), null);
                        return unit;
                    }
                case 3:
                    // deleteFile catches and reports its own failures, so this case just returns
                    // Unit afterwards.
                    deleteFile((CheckedFile) input);
                    return Unit.INSTANCE;
                default:
                    {
                        SessionFiles sessionFiles = (SessionFiles) input;
                        // A null JSON object or string returns 0 and leaves the file untouched.
                        JSONObject json = ((LogEntry) this.target).toJson();
                        if (json != null) {
                            String jsonLine = json.toString();
                            if (jsonLine != null) {
                                // The count below is in UTF-8 bytes, so each non-ASCII character
                                // counts as several.
                                byte[] logBytes = jsonLine.getBytes(Charsets.UTF_8);
                                Object writeResult;
                                try {
                                    File logsFile = sessionFiles.getLogsFile();
                                    File parentFile = logsFile.getParentFile();
                                    // Missing parent directories are made first, then the file is
                                    // created, so the first write for a session works from
                                    // nothing.
                                    if (parentFile != null && (parentFile.exists() ? parentFile : null) == null) {
                                        FileOperations.makeDirs(parentFile);
                                    }
                                    if ((logsFile.exists() ? logsFile : null) == null) {
                                        FileOperations.createNewFile(logsFile);
                                    }
                                    // Existence is checked again after creation; if the file is
                                    // still absent, the write fails with the path in the message.
                                    File existingFile = FileOperations.takeIfExists(logsFile);
                                    if (existingFile == null) {
                                        String filePath = sessionFiles.getLogsFile().toString();
                                        throw new KeySetView(filePath.concat(" Doesn't exist."));
                                    }
                                    // Append mode, so each call adds one line after the earlier
                                    // entries instead of replacing them.
                                    FileOutputStream stream = new FileOutputStream(existingFile, true);
                                    try {
                                        stream.write(logBytes);
                                        // one log entry per line
                                        stream.write(10);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            Closeables.closeFinally(stream, th);
                                            throw th2;
                                        }
                                    }
                                    Closeables.closeFinally(stream, null);
                                    // Bytes written, newline included: an entry serialized as
                                    // {"a":1} is 7 bytes, so 8 is returned.
                                    writeResult = logBytes.length + 1;
                                } catch (Throwable e) {
                                    writeResult = ResultHelper.createFailure(e);
                                }
                                Throwable wrappedException = app.result.ResultUnwrapper.exceptionOrNull(writeResult);
                                if (wrappedException != null) {
                                    // A failure in the write, or in creating the directories or
                                    // file, is rethrown wrapped with code "551", keeping the
                                    // cause.
                                    throw new ScreenshotCompressionException("551", "Failed to write SR log.", wrappedException);
                                }
                                ResultHelper.throwOnFailure(writeResult);
                                return (Integer) writeResult;
                            }
                        }
                        return 0;
                    }
            }
        } catch (Throwable undeclared) {
            // execute declares no checked exceptions, so this passes any throwable, such as the
            // wrapped write error, up unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    public void deleteFile(CheckedFile input) {
        Object result;
        try {
            InstabugLog.logDebug("[File Op] Deleting file in parent directory ".concat(String.valueOf(input)));
            // Resolves the file to delete from the input; if the resolution is null or the file is
            // missing, the result stays null and nothing is deleted.
            File resolvedFile = (File) ((SessionFileResolver) this.target).execute(input);
            if (resolvedFile != null) {
                File existingFile = FileOperations.takeIfExists(resolvedFile);
                if (existingFile != null) {
                    result = new ResultUnwrapper(FileOperations.delete(existingFile));
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable th5) {
            result = ResultHelper.createFailure(th5);
        }
        ErrorReporter.reportIfFailure(6, result, InstabugLog.formatMessage("[File Op] Error while deleting file."), null);
    }

    /**
     * Builds the append operation for one log entry; opType 4 falls through to the default branch.
     */
    public FileOperation(LogEntry log) {
        this.opType = 4;
        this.target = log;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
