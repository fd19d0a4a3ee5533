/*
 * One Operation class whose execute dispatches on an integer kind to one of eleven file tasks,
 * treating source and operation as kind-specific collaborators that each branch casts to the type
 * it expects. Most tasks follow one pattern: resolve or select a file or directory from the input,
 * act on it, turn any Throwable into a failure result, then log it or unwrap it with a fallback
 * through ErrorReporter. Batched log writing (kind 0) builds a kind 1 instance to append one JSON
 * line, and keeps its counters in a BatchState that persists across calls. Kinds 9 and 10 chain
 * other operations over lists of SessionFiles.
 */
package app.logstore;

import app.cache.files.SessionFileResolver;
import app.files.CheckedFile;
import app.files.ContextFile;
import app.files.DirectoryOperation;
import app.files.FileOperation;
import app.files.FileResolver;
import app.files.FileSelector;
import app.files.JsonHandler;
import app.files.ListOperation;
import app.files.Operation;
import app.files.Selector;
import app.log2.ScreenshotLog;
import app.logging.CoreLog;
import kotlin.math.MathKt;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import app.runner.KeySetView;
import app.sessions3.SessionFiles;
import app.sessions3.SessionPairBuilder;
import kotlin.text.Charsets;
import app.util.Closeables;
import app.util.ErrorReporter;
import app.util.FileOperations;
import app.util.ResultHelper;
import app.util.ThemeUtils;
import app.version.SdkStorage;
import session.monitoring.AnalyticsBuilder;
import session.monitoring.AnalyticsFileProvider;
import session.monitoring.ScreenshotCompressionException;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.measurement.T1_2;
import com.instabug.library.util.TimeUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class FileOperation2 implements Operation {

    /**
     * Selects the branch in execute; 0 through 9 have their own case, and any other value runs
     * operateOnDirectoryFromAll.
     */
    public final int kind;

    /**
     * First collaborator, typed by kind: for example a JsonSource for kinds 0 and 1, a
     * ScreenshotLog for kind 8, or a list of session id strings for kind 10.
     */
    public final Object source;

    /**
     * Second collaborator, also typed by kind: a BatchState for kind 0, a file name for kind 1, a
     * JSONObject for kind 3, and an Operation for the selector-driven kinds.
     */
    public final Object operation;

    /**
     * General constructor; the caller must pair kind with a source and operation of the types that
     * branch casts to, otherwise execute fails with a ClassCastException.
     */
    public FileOperation2(Object source, int kind, Object operation) {
        this.kind = kind;
        this.source = source;
        this.operation = operation;
    }

    /**
     * Builds the append-one-line task (kind 1); the file name is resolved under the CheckedFile
     * later passed to execute.
     */
    public FileOperation2(JsonSource source, String operation) {
        this.kind = 1;
        {
            this.source = source;
            this.operation = operation;
        }
    }

    /**
     * The input is cast to the type the chosen branch needs, so a wrong input type throws inside
     * the try and is rethrown unchanged.
     */
    @Override
    public final Object execute(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    return writeJsonLines((CheckedFile) obj);
                case 1:
                    return writeHubLog((CheckedFile) obj);
                case 2:
                    return readJsonLines((CheckedFile) obj);
                case 3:
                    return writeJson((CheckedFile) obj);
                case 4:
                    return operateOnDirectoryFromParent((CheckedFile) obj);
                case 5:
                    return operateOnMultiSpansFromParent((ContextFile) obj);
                case 6:
                    return operateOnSpanFromParent((ContextFile) obj);
                case 7:
                    return analyticsWriteJson((CheckedFile) obj);
                case 8:
                    return writeScreenshot((SessionFiles) obj);
                case 9:
                    return invokeAll((List) obj);
                default:
                    return operateOnDirectoryFromAll((File) obj);
            }
        } catch (Throwable fatal) {
            // rethrow lets checked exceptions from the screenshot and session branches escape
            // without execute declaring them.
            throw rethrow(fatal);
        }
    }

    /**
     * writes logs on a {@link CheckedFile}
     *
     */
    private Object writeJsonLines(Object obj) {
        Unit unit = Unit.INSTANCE;
        CheckedFile input = (CheckedFile) obj;
        // The state persists across calls, so successive writes share the batch number, the write
        // count and the current file stamp.
        BatchState state = (BatchState) this.operation;
        Object result;
        try {
            CoreLog.debug("[File Op] Storing on batched directory " + input);
            List ops = CollectionsKt.createListBuilder(10);
            // The rollover operation is queued only when the previous write set rolledOver, and it
            // runs before any new-batch step.
            LogFileOperation rollover = LogFileOperations.rollover;
            if (!state.rolledOver) {
                rollover = null;
            }
            if (rollover != null) {
                ops.add(rollover);
            }
            // An open batch queues a DirectoryOperation for createdAt, so it runs before this
            // write.
            if (state.open) {
                ops.add(new DirectoryOperation(state.createdAt, 1));
            }
            List batchOps = CollectionsKt.build(ops);
            // A null result here is treated as a missing input directory: no ops run, no state
            // changes, and only an error is logged.
            CheckedFile checked = (CheckedFile) FileOperations.nullIfExists(input);
            Unit written;
            if (checked == null) {
                written = null;
            } else {
                CoreLog.verbose("[File Op] Executing " + batchOps.size() + " batching ops");
                ListIterator iterator = batchOps.listIterator(0);
                while (iterator.hasNext()) {
                    ((Operation) iterator.next()).execute(checked);
                }
                // Counters change right after the queued ops and before the line is written, so a
                // failed write still leaves the batch opened or rolled.
                if (state.rolledOver) {
                    state.rolledOver = false;
                    state.batchNumber--;
                }
                // Opening a batch counts it and resets its write count; clearing the flag makes
                // later writes reuse the same createdAt file until the batch fills.
                if (state.open) {
                    state.open = false;
                    state.batchNumber++;
                    state.writesInBatch = 0;
                }
                JsonSource jsonSource = (JsonSource) this.source;
                // Lines go to createdAt.txt inside the input directory, through a kind 1 instance;
                // a null return means the file was missing or the write failed.
                String fileName = state.createdAt + ".txt";
                if (new FileOperation2(jsonSource, fileName).writeHubLog(checked) == null) {
                    written = null;
                } else {
                    // Example: if config.scaleDuration(batchId) gives 40, the limit is
                    // roundToInt(40 * 0.25) = 10. The tenth write reopens with a new stamp, and at
                    // batchNumber 5 it also sets rolledOver. The next call then runs the rollover
                    // op, drops batchNumber to 4, and opening the new batch brings it back to 5.
                    int writesInBatch = ++state.writesInBatch;
                    int batchSize = state.batchNumber;
                    SdkStorage config = state.config;
                    int batchId = state.batchId;
                    // Roll over once there are more than five batches, or five with the last one full
                    state.rolledOver = batchSize > 5
                            || batchSize == 5 && writesInBatch >= MathKt.roundToInt((int) config.scaleDuration(batchId) * 0.25F);
                    // A full batch makes the next write start a new batch
                    boolean startNewBatch = state.writesInBatch >= MathKt.roundToInt((int) config.scaleDuration(batchId) * 0.25F);
                    // open also serves as the new-batch-needed flag that the next call reads at
                    // its start.
                    state.open = startNewBatch;
                    if (startNewBatch) {
                        state.createdAt = String.valueOf(TimeUtils.currentTimeMillis());
                    }
                    written = unit;
                }
            }
            if (written == null) {
                CoreLog.error("[File Op] Input directory does not exists or writing op yielded null", "IBG-Core");
            }
            // Unit is returned on every path; failures only reach the error log below.
            result = unit;
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        ErrorReporter.logErrorDefaultTag(6, result, "[File Op] Failed to store on batched directory (Hub Op).", null);
        return unit;
    }

    /**
     * reads logs on a {@link CheckedFile}
     *
     */
    public Object readJsonLines(CheckedFile input) {
        // The handler collects the parsed lines; its payload before reading is kept as the
        // fallback for failures.
        JsonHandler hubLogsDependingOnTheSession = (JsonHandler) operation;
        Object defaultPayload = hubLogsDependingOnTheSession.getPayload();
        Object result;
        try {
            CoreLog.debug("[File Op] Reading JSON from file in parent directory " + input);
            // source maps the input directory to the file to read; a null or missing file skips
            // reading and only logs an error.
            File file = (File) ((FileResolver) this.source).execute(input);
            Unit read = null;
            if (file != null) {
                CoreLog.verbose("[File Op] Selected " + file + " for operations");
                File existing = FileOperations.nullIfExists(file);
                if (existing != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(
                            new FileInputStream(existing),
                            Charsets.UTF_8
                    );
                    BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                    try {
                        while (true) {
                            String readLine = reader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Each line must be a whole JSON object; an empty or malformed line
                            // throws JSONException, which stops reading and makes getOrReport
                            // return the earlier payload.
                            hubLogsDependingOnTheSession.fillFromJson(new JSONObject(readLine));
                        }
                        read = Unit.INSTANCE;
                    } catch (Throwable e) {
                        // The reader is closed on this failure path and on the normal path below.
                        Closeables.closeFinally(reader, e);
                        throw e;
                    }
                    Closeables.closeFinally(reader, null);
                }
            }
            if (read == null) {
                CoreLog.error("[File Op] Selected file for operations doesn't exist", "IBG-Core");
            }
            // On success, including when the file was missing, the handler's payload after all
            // lines is returned.
            result = hubLogsDependingOnTheSession.getPayload();
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        return ErrorReporter.getOrReport(result, defaultPayload, CoreLog.format("[File Op] Error while Reading JSON from file"), null, 12);
    }

    /**
     * operates on a {@link CheckedFile}
     *
     */
    private Object writeJson(Object obj) {
        CheckedFile input = (CheckedFile) obj;
        Unit unit = Unit.INSTANCE;
        Object result;
        try {
            CoreLog.debug("[File Op] Writing JSON to file in parent directory " + input);
            // source resolves the target file, which must already exist to be written.
            File file = (File) ((SessionFileResolver) this.source).execute(input);
            File path = null;
            if (file != null) {
                CoreLog.verbose("[File Op] Selected " + file + " for operations");
                path = FileOperations.nullIfExists(file);
            }

            if (path == null) {
                CoreLog.error("[File Op] Selected file doesn't exist", "IBG-Core");
                result = unit;
            } else {
                // Opened without append, so the existing contents are replaced by the serialized
                // JSON.
                FileOutputStream fileOutputStream = new FileOutputStream(path);
                try {
                    String objectToString = ((JSONObject) this.operation).toString();
                    byte[] bytes = objectToString.getBytes(Charsets.UTF_8);
                    // Holding the bytes as result marks success for the error logging below.
                    result = bytes;
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                } catch (Throwable e) {
                    Closeables.closeFinally(fileOutputStream, e);
                    throw e;
                }
                Closeables.closeFinally(fileOutputStream, null);
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        // Only failures are logged; callers always get Unit.
        ErrorReporter.logErrorDefaultTag(6, result, CoreLog.format("[File Op] Error while overwriting file."), null);
        return unit;
    }

    private Object operateOnDirectoryFromParent(Object obj) {
        CheckedFile input = (CheckedFile) obj;
        Object result;
        try {
            InstabugLogPlaceholder:
            {
            }
            CoreLog.debug("[File Op] Operating on directory from parent " + input);
            // The selector picks a directory from the input; operation then runs on that directory
            // and its result is returned.
            Selector selector = (Selector) this.source;
            CheckedFile directory = (CheckedFile) selector.execute(input);
            if (directory != null) {
                CoreLog.verbose("[File Op] Selected directory " + directory + " for operations");
                Operation op = (Operation) operation;
                result = op.execute(directory);
                // A null operation result is reported like a missing directory, and in both cases
                // getOrReport returns null.
                if (result == null) {
                    CoreLog.error("[File Op] Directory selector produced null or operation result is null", "IBG-Core");
                    result = null;
                }
            } else {
                CoreLog.error("[File Op] Directory selector produced null or operation result is null", "IBG-Core");
                result = null;
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }
        return ErrorReporter.getOrReport(result, null, CoreLog.format("[File Op] Error while operating on directory"), null, 12);
    }

    private Object invokeAll(Object obj) throws session.monitoring.ScreenshotCompressionException {
        List input = (List) obj;

        // The source operation runs over every session first, and only then the second operation
        // over every session, so the two passes never interleave.
        Operation operation = (Operation) this.source;
        for (Object file : input) {
            SessionFiles sessionFiles = (SessionFiles) file;
            operation.execute(sessionFiles);
        }

        for (Object file : input) {
            SessionFiles sessionFiles = (SessionFiles) file;
            ((Operation) this.operation).execute(sessionFiles);
        }

        // The session ids are returned in input order, whatever the operations did.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input, 10));
        for (Object file : input) {
            SessionFiles sessionFiles = (SessionFiles) file;
            arrayList.add(sessionFiles.sessionId);
        }

        return arrayList;
    }

    private Object operateOnDirectoryFromAll(Object obj) throws session.monitoring.ScreenshotCompressionException {
        File input = (File) obj;

        // source holds session id strings; each one is paired with the input root as a
        // SessionFiles.
        ArrayList sessionIds = (ArrayList) this.source;
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessionIds, 10));
        for (String sessionId : (ArrayList<String>) sessionIds) {
            arrayList.add(new SessionFiles(input, sessionId));
        }

        // The operation's result must be a List, which becomes this branch's result.
        return (List) ((Operation) operation).execute(arrayList);
    }

    private Object writeScreenshot(Object obj) throws Throwable {
        SessionFiles input = (SessionFiles) obj;

        // Screenshots are stored as screenshots/<identifier> under the session directory.
        CheckedFile screenshotsCacheDir = new CheckedFile(input.getSessionDir(), "screenshots");
        ScreenshotLog screenshotLog = (ScreenshotLog) this.source;
        String screenshot = screenshotLog.identifier;
        File output = new File(screenshotsCacheDir, screenshot);

        Object result;
        try {
            File parentFile = output.getParentFile();
            if (parentFile != null) {
                // Directory creation is tried once and then checked again; a parent that is still
                // missing aborts with KeySetView, which is wrapped below.
                if (!parentFile.exists()) {
                    FileOperations.createDirectories(parentFile);
                }
                if (!parentFile.exists()) {
                    String message = parentFile.toString();
                    throw new KeySetView(message.concat(" Doesn't exist."));
                }
            }

            // The stream creates the file even without a bitmap, so a null bitmap leaves an
            // existing empty file of length 0.
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(output));
            try {
                Object compressed = Unit.INSTANCE;
                Bitmap bitmap = screenshotLog.screenshot;
                if (bitmap != null) {
                    try {
                        ((T1_2) operation).u(bitmap, stream);
                    } catch (Throwable e) {
                        compressed = ResultHelper.createFailure(e);
                    }
                    // Do not leave a partly written screenshot behind
                    if (ResultUnwrapper.exceptionOrNull(compressed) != null) {
                        FileOperations.deleteFile(output);
                    }
                    // After the cleanup, the captured failure is rethrown so the stream is closed
                    // and the outer catch sees it.
                    ResultHelper.throwOnFailure(compressed);
                }
            } catch (Throwable e) {
                Closeables.closeFinally(stream, e);
                throw e;
            }
            Closeables.closeFinally(stream, null);

            // The bitmap reference is dropped only after the stream has closed without error.
            screenshotLog.screenshot = null;
            if (!output.exists()) {
                String message = output.toString();
                throw new KeySetView(message.concat(" Doesn't exist."));
            }

            String path = Uri.fromFile(output).getPath();
            if (path != null) {
                ThemeUtils.encryptOnLegacyDevices(path);
            }
            // On success, the branch returns the byte length of the stored file as a Long.
            result = output.length();
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        // Any failure above, including a missing directory or file, is rethrown as
        // ScreenshotCompressionException with the original error as its cause.
        if (error != null) {
            throw new ScreenshotCompressionException("553", "Failed to store SR screenshot.", error);
        }

        ResultHelper.throwOnFailure(result);
        return (Long) result;
    }

    private Object analyticsWriteJson(Object obj) {
        CheckedFile input = (CheckedFile) obj;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        try {
            CoreLog.debug("[File Op] Overwriting file in parent directory " + input);

            // The provider resolves the file from the input; the file is overwritten only when it
            // exists.
            File file = (File) ((AnalyticsFileProvider) this.source).resolve(input);
            CoreLog.verbose("[File Op] Selected " + file + " for operations");
            File existing = FileOperations.nullIfExists(file);
            if (existing != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(existing);
                try {
                    JSONObject json = ((AnalyticsBuilder) operation).toJson();
                    if (json != null) {
                        String s = json.toString();
                        if (s != null) {
                            byte[] bytes = s.getBytes(Charsets.UTF_8);
                            result = bytes;
                            fileOutputStream.write(bytes);
                        }
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(fileOutputStream, e);
                    throw e;
                }
                Closeables.closeFinally(fileOutputStream, null);
            }

            // result stays null when the file is missing or the builder returns no JSON; both
            // cases log the same error and neither counts as a failure.
            if (result == null) {
                CoreLog.error("[File Op] Selected file doesn't exist", "IBG-Core");
                result = unit;
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }

        ErrorReporter.logErrorDefaultTag(6, result, CoreLog.format("[File Op] Error while overwriting file."), null);
        return unit;
    }

    public Object operateOnSpanFromParent(ContextFile input) {
        Object result;
        try {
            CoreLog.debug("[File Op] Operating on a span from parent " + input);

            // Same contract as operateOnDirectoryFromParent, except that the selector takes a
            // ContextFile and returns a span file.
            FileSelector selector = (FileSelector) this.source;
            CheckedFile spanFile = (CheckedFile) selector.execute(input);
            if (spanFile != null) {
                CoreLog.verbose("[File Op] Selected span directory " + spanFile + " for operations");
                Operation op = (Operation) operation;
                result = op.execute(spanFile);
                if (result == null) {
                    CoreLog.error("[File Op] Span selector produced null or operation result is null", "IBG-Core");
                    result = null;
                }
            } else {
                CoreLog.error("[File Op] Span selector produced null or operation result is null", "IBG-Core");
                result = null;
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }
        return ErrorReporter.getOrReport(result, null, CoreLog.format("[File Op] Error while operating on span"), null, 12);
    }

    public List operateOnMultiSpansFromParent(ContextFile input) {
        Object result;
        try {
            CoreLog.debug("[File Op] Operating on multi spans from parent " + input);
            ListOperation selector = (ListOperation) this.source;
            // Each selected span file is passed to operation in order, and every result, null
            // included, is collected.
            List spanFiles = (List) selector.execute(input);
            CoreLog.verbose("[File Op] Selected " + spanFiles.size() + " spans for operations");
            Operation op = (Operation) operation;
            ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spanFiles, 10));
            result = destination;
            for (Object item : spanFiles) {
                destination.add(op.execute((CheckedFile) item));
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }
        // Any exception, including a null list from the selector, makes the whole call return an
        // empty list rather than partial results.
        return (List) ErrorReporter.getOrReport(result, EmptyList.INSTANCE, CoreLog.format("[File Op] Error while operating on multi spans"), null, 12);
    }

    public Unit writeHubLog(CheckedFile input) {
        Object result;
        try {
            // operation is the file name, and the file must already exist under the input
            // directory.
            File file = new File(input, (String) operation);
            CoreLog.debug("[File Op] Writing hub log on file " + file);
            File existing = FileOperations.nullIfExists(file);
            if (existing == null) {
                CoreLog.error("[File Op] File to write on does not exist", "IBG-Core");
                result = null;
            } else {
                // The file is opened in append mode, so each call adds one line after the earlier
                // ones.
                FileOutputStream stream = new FileOutputStream(existing, true);
                try {
                    JSONObject json = ((JsonSource) this.source).getJson();
                    // A null JSON from the source writes nothing but still counts as success.
                    if (json != null) {
                        String s = json.toString();
                        if (s != null) {
                            byte[] bytes = s.getBytes(Charsets.UTF_8);
                            stream.write(bytes);
                            // one JSON entry per line
                            stream.write(10);
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    Closeables.closeFinally(stream, e);
                    throw e;
                }
                Closeables.closeFinally(stream, null);
            }
        } catch (Throwable e) {
            result = ResultHelper.createFailure(e);
        }
        // Returns null on a missing file or a failure, which is how writeJsonLines detects a
        // failed write.
        return (Unit) ErrorReporter.getOrReport(result, null, "[File Op] Failed to write log on file (Hub Op).", null, 12);
    }

    /**
     * Kind 10 pairs each session id with the directory passed to execute and hands the list to
     * logsOperation.
     */
    public FileOperation2(ArrayList arrayList, Operation logsOperation) {
        this.kind = 10;
        this.source = arrayList;
        this.operation = logsOperation;
    }

    /**
     * Kind 8 stores the log's bitmap, using the given object to write it to the stream.
     */
    public FileOperation2(ScreenshotLog screenshotLog, T1_2 bitmap) {
        this.kind = 8;
        this.source = screenshotLog;
        this.operation = bitmap;
    }

    /**
     * Kind 9 with fixed collaborators: SessionPairBuilder.lock runs first over every session, then
     * a kind 4 FileOperation.
     */
    public FileOperation2() {
        this.kind = 9;
        LogFileOperation directory = SessionPairBuilder.lock;
        FileOperation selector = new FileOperation(4);
        this.source = directory;
        this.operation = selector;
    }

    /**
     * The cast to a type variable is erased at runtime, so the Throwable is thrown as it is and
     * the compiler does not require checked exceptions to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
