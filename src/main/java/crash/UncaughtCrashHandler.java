package crash;

import android.content.ContentValues;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

import app.crash.UploadState;
import app.crashsync.CrashCleaner;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.util.ErrorLogger;
import app.wrapper.FeatureState;

/**
 * As used by the crash module's store and sender (app.crashdb.CrashTokenStore,
 * app.crashsync.CrashCleaner, Xc.CrashRecord's crash JSON "error": {"name", "message"}): the SDK's
 * uncaught-exception handler, installed ahead of the current default one when the SDK is built
 * (Instabug.Builder.build). While crash reporting is on (crashconfig.CrashConfig: the CRASH_REPORTING
 * feature and the features answer's "crash_reporting"), an uncaught exception is stored in crashes_table as
 * READY_TO_BE_SENT with its report state and the app's file attachments beside it, and the crash sync job is started
 * (while early capture is on, it is kept by the early path instead); the previous handler then
 * runs as before.
 */
public final class UncaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    private UncaughtCrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /** Installs the handler once. */
    public static synchronized void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof UncaughtCrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtCrashHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            if (new crashconfig.CrashConfig().isEnabled() && com.instabug.crash.CrashPlugin.earlyCrashes.earlyCaptureEnabled) {
                keepEarly(crashJson(thread, error, state()));
            } else if (new crashconfig.CrashConfig().isEnabled()) {
                String id = store(thread, error);
                ErrorLogger.logDebug("IBG-CR", "crash " + id + " stored");
                CrashCleaner.getInstance().start();
            }
        } catch (Throwable e) {
            ErrorLogger.logError("IBG-CR", "crash couldn't be stored", e);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }

    /**
     * The crash's JSON as app.telemetry2.TelemetryMapper kind 6 writes it: the report's state items
     * (report and session ids, user data and attributes, session attributes), application_token,
     * reported_at, the title (the crash's own JSON text: its error (name, message, stack trace) and
     * thread, from which kind 7 reads the error back) and threads_details (the other threads).
     */
    static JSONObject crashJson(Thread thread, Throwable error, app.telemetry.Report report) throws org.json.JSONException {
        JSONObject errorJson = new JSONObject();
        errorJson.put("name", error.getClass().getName());
        errorJson.put("message", String.valueOf(error.getMessage()));
        errorJson.put("stackTrace", Log.getStackTraceString(error));
        JSONObject crash = new JSONObject();
        crash.put("error", errorJson);
        crash.put("threadName", thread.getName());
        crashreport.CrashInfo info = new crashreport.CrashInfo(report);
        info.reportedAt = System.currentTimeMillis();
        info.title = crash.toString();
        info.threadsDetails = new threads.ThreadSnapshot(threads.ThreadFilter.INSTANCE, new threads.ThreadSpec(errorJson.getString("message"), thread.getName()), thread, 60).invertedThreads.toString();
        return (JSONObject) new app.telemetry2.TelemetryMapper(6).convert(info);
    }

    /**
     * The report state at the crash, filled as anr.AnrReporter.createAnr fills an ANR's; it has no
     * timestamp of its own, so the crash JSON carries reported_at.
     */
    static app.telemetry.Report state() {
        app.telemetry.Report report = new app.telemetry.Report();
        report.reportId = UUID.randomUUID().toString();
        report.sessionId = app.dispatch4.ApplicationState.getSessionId();
        if (app.util.ThemeUtils.getFeatureState("USER_DATA") == FeatureState.ENABLED) {
            report.userData = app.dispatch4.ApplicationState.getUserId();
        }
        report.sessionAttributes = app.session.SessionAttributes.getAttributesJson();
        util.ReportDispatcher.dispatch(report);
        app.util.InstabugUtils.populateUserData(report, new app.telemetry.ReportData());
        return report;
    }

    /**
     * The early path (crash.early, while its lifecycle has early capture on): the crash's JSON is
     * kept in the early crashes' cache (early_crashes/<time>.txt), which EarlyCrashLifecycle sends
     * at the SDK's start (EarlyCrashTask, ExperimentTask.processCrash into crashes_table).
     */
    static void keepEarly(JSONObject crash) {
        app.cache.files.ExecutionHolder holder = locator.ConditionalPropertyParcel.getCacheHandler();
        if (holder.cacheDir == null) {
            holder.cacheDir = app.cache.files.SessionCacheDirectory2.of(holder.directoryProvider.createEarlyCrashesTask());
        }
        holder.cacheDir.mkdirs();
        kotlin.io.FilesKt.writeText(new java.io.File(holder.cacheDir, System.currentTimeMillis() + ".txt"), crash.toString(), kotlin.text.Charsets.UTF_8);
    }

    /**
     * Stores the crash (its JSON in crash_message; its report state, with the SDK's logs, as
     * crash_state in its attachments folder, whose uri goes in "state") and returns its id.
     */
    static String store(Thread thread, Throwable error) throws org.json.JSONException {
        app.telemetry.Report report = state();
        JSONObject crash = crashJson(thread, error, report);
        String id = UUID.randomUUID().toString();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("crash_message", crash.toString());
        values.put("crash_state", UploadState.READY_TO_BE_SENT.name());
        values.put("handled", 0);
        java.io.File folder = new java.io.File(app.files.AttachmentDirectories.getAttachmentInternalDirectory(app.wrapper.AppContextProvider.getApplicationContext()), id);
        values.put("state", new app.log.FileLogWriter(new java.io.File(folder, "crash_state"), report.getState(), 0).transform(null).toString());
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.insert("crashes_table", values);
        } finally {
            session.close();
        }
        attachFiles(id);
        return id;
    }

    /**
     * Copies the app's file attachments (Instabug.addFileAttachment: app.util.ThemeUtils
     * .getAttachments(), each checked by attachments.FileAttachmentHelper, as anr.AnrReporter
     * .attachFiles does for ANRs) into the crash's attachments folder
     * (files/instabug/attachments/<id>), from which Yc.CrashUploadSteps uploads them once the crash was sent.
     */
    static void attachFiles(String id) {
        android.content.Context context = app.wrapper.AppContextProvider.getApplicationContext();
        java.util.Map<android.net.Uri, String> appFiles = app.util.ThemeUtils.getAttachments();
        if (context == null || appFiles == null || appFiles.isEmpty()) {
            return;
        }
        java.io.File folder = new java.io.File(app.files.AttachmentDirectories.getAttachmentInternalDirectory(context), id);
        folder.mkdirs();
        for (java.util.Map.Entry<android.net.Uri, String> attachment : appFiles.entrySet()) {
            android.net.Uri uri = attachments.FileAttachmentHelper.resolveAttachment(context, attachment.getKey(), attachment.getValue());
            if (uri == null) {
                continue;
            }
            String name = attachment.getValue() != null ? attachment.getValue() : uri.getLastPathSegment();
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
                 java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(folder, name))) {
                in.transferTo(out);
            } catch (java.io.IOException | RuntimeException e) {
                ErrorLogger.logError("IBG-CR", "attachment " + name + " couldn't be kept with the crash", e);
            }
        }
    }
}
