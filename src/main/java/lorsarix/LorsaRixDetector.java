/*
 * Watches for a blocked main thread from its own background thread and, once per detector, hands a
 * fatal-hang snapshot off for reporting. run loops checkForHang until interrupt sets
 * stopRequested; each pass adds 500 to a lazily built AtomicLong counter, posts notifier to the
 * main looper when the counter was zero, sleeps 500 ms and compares the counter with the
 * configured sensitivity. Reaching it captures a thread snapshot and queues it on the IO pool, and
 * the reported flag keeps the same detector from reporting again. buildLorsaRixReport turns such a
 * snapshot into a HangReport with its telemetry report, saved state file and attachments.
 */
package lorsarix;

import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;

import attachments.FileAttachmentHelper;

import app.cache.InstanceCache;

import ui.layout.CompletionCallback;

import com.instabug.survey.UserEventsSerializer;

import instabug.util.AttachmentUnmarkTask;
import instabug.util.FileLocator;
import instabug.util.SafeLazy;

import repro.RensaFenConfig;

import app.di.ServiceLocator;

import app.tasks3.DispatchRunnable;

import app.concurrent2.IoExecutor;

import app.util.ErrorLogger;
import app.util.InstabugUtils;
import app.util.LazyFactory;
import app.util.MemoryUtils;
import util.ReportDispatcher;
import app.util.ResultHelper;
import app.util.ResultReporter;
import app.util.ThemeUtils;

import app.lambda2.BranchingSuspendLambda;

import lang.Pair2;
import app.result.ResultUnwrapper;

import app.logs.EventOccurrenceStore;
import app.logs.LogExporter;

import app.providers.PrefsFactory;

import hangs.HangReport;

import runnables.MultiTaskRunnable;

import app.wrapper.AppContextProvider;
import app.wrapper.FeatureState;

import app.session.SessionAttributes;

import threads.ThreadFilter;
import threads.ThreadSnapshot;
import threads.ThreadSpec;

import app.log.FileLogWriter;

import strings.StringConcat;

import app.telemetry.Report;
import app.telemetry.ReportData;
import app.telemetry.ReportHelper;
import app.telemetry.ReproStepType;

import text.ReplaceKt;

import app.chat.sync.ActivityTracker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detects a condition when the main thread was blocked was critical duration. Fatal hangs are
 * detected by a job being checked at interval.
 */
public final class LorsaRixDetector extends Thread {

    public final BranchingSuspendLambda callback;
    /**
     * Set by interrupt and checked before each pass of run; once true the loop ends after the
     * current pass.
     */
    public boolean stopRequested;
    /**
     * Lazily created AtomicLong from longProvider, starting at 0, that checkForHang grows by 500
     * per pass.
     */
    public final SafeLazy counter;
    /**
     * Lazily created AtomicBoolean, false at start, set once a hang has been handed off.
     */
    public final SafeLazy reported;
    public final SafeLazy mainHandler;
    public final CompletionCallback notifier;

    public LorsaRixDetector(BranchingSuspendLambda callback) {
        this.stopRequested = false;
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.counter = LazyFactory.lazy(LorsaRixSupplier.longProvider);
        this.reported = LazyFactory.lazy(LorsaRixSupplier.booleanProvider);
        this.notifier = new CompletionCallback(9, this);
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
        // Handler for the main looper, built lazily by a CompletionCallback given that looper;
        // checkForHang posts to it.
        this.mainHandler = LazyFactory.lazy(new CompletionCallback(8, mainLooper));
    }

    public static HangReport buildLorsaRixReport(ThreadSnapshot snapshot) throws JSONException {
        Context context = AppContextProvider.getAppContext();
        RensaFenConfig config = (RensaFenConfig) InstanceCache.getConfig();
        config.getClass();
        KProperty property = RensaFenConfig.properties[1];
        // Sensitivity is read from the config's second delegated property, the same one
        // checkForHang compares the counter with.
        long sensitivity = ((Number) config.fatalHangsSensitivity.getValue(property, config)).longValue();
        JSONObject mainThreadData = snapshot.threads;
        String threadsDetails = snapshot.invertedThreads.toString();
        Intrinsics.checkNotNullExpressionValue(threadsDetails, "detailsSnapshot.threadsDetails.toString()");

        // A random UUID string, passed with the current time in milliseconds as the report's two
        // constructor values.
        String metadata = java.util.UUID.randomUUID().toString();
        Intrinsics.checkNotNullParameter(mainThreadData, "mainThreadData");
        if (context != null) {
            HangReport hangReport = new HangReport(String.valueOf(System.currentTimeMillis()), metadata);
            // The template's xxx is replaced by the sensitivity; with a sensitivity of 2000 the
            // message ends "more than 2000 milliseconds".
            hangReport.message = ReplaceKt.replace("The app’s main thread was unresponsive for more than xxx milliseconds", "xxx", String.valueOf(sensitivity));
            JSONObject error = mainThreadData.optJSONObject("error");
            if (error != null) {
                // org.json put returns the object it was called on, so named and withException are
                // error itself and the three keys land on one object.
                JSONObject named = error.put("name", "Fatal Hang");
                if (named != null) {
                    JSONObject withException = named.put("exception", "Fatal Hang: " + hangReport.message);
                    if (withException != null) {
                        withException.put("message", "Fatal Hang: " + hangReport.message);
                    }
                }
            }
            // optString yields an empty string for a missing key, so the stack trace still gets
            // the prefix and message; it is null only when there is no error object.
            String stackTrace = error != null ? error.optString("stackTrace") : null;
            if (stackTrace != null) {
                String fullStackTrace = StringConcat.concat(new StringBuilder("Fatal Hang: "), hangReport.message, stackTrace);
                if (error != null) {
                    error.put("stackTrace", fullStackTrace);
                }
            }
            if (error != null) {
                mainThreadData.put("error", (Object) error);
            }
            // Thread data is serialized after the error rewrite, so the stored JSON carries the
            // Fatal Hang name and the prefixed stack trace.
            hangReport.jsonData = mainThreadData.toString();
            hangReport.threadsDetails = threadsDetails;
            ActivityTracker tracker = ActivityTracker.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(tracker, "getInstance()");
            Activity activity = tracker.getCurrentActivity();
            if (activity != null) {
                hangReport.activityName = activity.getClass().getName();
            }
            Report report = Report.create(context);
            hangReport.telemetryReport = report;
            // User events are skipped under low memory or when that feature is not enabled; a JSON
            // failure is logged and the report continues without them.
            if (!MemoryUtils.isLowMemory(context) && ThemeUtils.getFeatureStatus("USER_EVENTS") == FeatureState.ENABLED) {
                try {
                    report.userEvents = UserEventsSerializer.serialize(EventOccurrenceStore.getInstance().getRecentEvents(report.timestamp)).toString();
                } catch (JSONException e) {
                    ErrorLogger.logErrorWithCause("IBG-CR", "Got error while parsing user events logs", e);
                }
            }
            ApplicationState applicationState = ApplicationState.getInstance();
            applicationState.getClass();
            ReplayConfigProvider.refresh();
            ApplicationState applicationState2 = ApplicationState.getInstance();
            applicationState2.getClass();
            report.sessionId = ApplicationState.getSessionId();
            report.rensaFen = ReportHelper.buildHeader(report.reportId);
            // User data, logs and preferences are each added only when their feature or config
            // flag allows it; otherwise the field is left unset.
            FeatureState userDataState = ThemeUtils.getFeatureStatus("USER_DATA");
            FeatureState enabled = FeatureState.ENABLED;
            if (userDataState == enabled) {
                ApplicationState applicationState3 = ApplicationState.getInstance();
                applicationState3.getClass();
                report.userData = ApplicationState.getUserId();
            }
            if (ThemeUtils.getFeatureStatus("INSTABUG_LOGS") == enabled) {
                report.instabugLogs = LogExporter.exportLogs();
            }
            report.sessionAttributes = SessionAttributes.getAttributesJson();
            InstanceCache instanceCache = InstanceCache.INSTANCE;
            if (((RensaFenConfig) InstanceCache.getConfig()).isPreviewEnabled()) {
                report.preferences = PrefsFactory.getInstance().getPreferences();
            }
            // The telemetry report is dispatched before its state file is written below.
            ReportDispatcher.dispatch(report);
            ApplicationState applicationState4 = ApplicationState.getInstance();
            applicationState4.getClass();
            ReplayConfigProvider.refresh();
            ReportData reportData = new ReportData();
            InstabugUtils.populateUserData(hangReport.telemetryReport, reportData);
            Report telemetryReport = hangReport.telemetryReport;
            File file = files.AnrFileHelper.resolveFile(hangReport.getDirectory(context), "fatal_hang_state");
            // The telemetry JSON goes to fatal_hang_state in the report directory, and the
            // returned Uri stands in for the in-memory report, which is cleared on the next line;
            // a null telemetry report passes null to the writer.
            hangReport.stateUri = (Uri) new FileLogWriter(file, telemetryReport != null ? telemetryReport.getJson() : null, 0).transform(context);
            hangReport.telemetryReport = null;
            if (((RensaFenConfig) InstanceCache.getConfig()).isRensaFenEnabled()) {
                ServiceLocator serviceLocator = ServiceLocator.instance;
                File file2 = PrefsFactory.getStepsStore().getStepsFile();
                if (file2 != null) {
                    // The pair holds the attachment path and a flag passed unchanged as the third
                    // argument of add; a null path adds nothing.
                    lang.Pair prepareAttachment = files.AnrFileHelper.createVisualStepsFile(context, hangReport.id, hangReport.getDirectory(context), file2);
                    String str = (String) prepareAttachment.first;
                    boolean booleanValue = ((Boolean) prepareAttachment.second).booleanValue();
                    if (str != null) {
                        Uri uri = Uri.parse(str);
                        ReproStepType type = ReproStepType.VISUAL_USER_STEPS;
                        Intrinsics.checkNotNullParameter(type, "type");
                        hangReport.attachments.add(uri, type, booleanValue);
                    }
                }
            }
            if (ThemeUtils.getConfigMap() != null) {
                AbstractMap configMap = ThemeUtils.getConfigMap();
                Intrinsics.checkNotNull(configMap);
                if (configMap.size() >= 1) {
                    LinkedHashMap configMap2 = ThemeUtils.getConfigMap();
                    Intrinsics.checkNotNull(configMap2);
                    // Each config map entry pairs a source Uri with a string; entries whose copy
                    // resolves to null are skipped, and a null or empty map adds no file
                    // attachments.
                    for (Map.Entry entry : (Set<Map.Entry>) configMap2.entrySet()) {
                        Uri copyUri = FileAttachmentHelper.resolveAttachment(context, (Uri) entry.getKey(), (String) entry.getValue());
                        if (copyUri != null) {
                            ReproStepType type2 = ReproStepType.ATTACHMENT_FILE;
                            Intrinsics.checkNotNullParameter(type2, "type");
                            hangReport.attachments.add(copyUri, type2, false);
                        }
                    }
                }
            }
            return hangReport;
        } else {
            // Without an application context no report is built; the warning is logged and the
            // caller gets null.
            ErrorLogger.logWarning("LorsaRix", "Couldn't create a new instance of LorsaRix due to a null context.");
            return null;
        }
    }

    public final void checkForHang() {
        AtomicLong atomicLong = (AtomicLong) this.counter.getValue();
        // getAndAdd returns the value before the add, so only a pass that finds the counter at
        // zero posts the notifier, yet every pass adds 500 whether or not it posts.
        long andAdd = atomicLong.getAndAdd(500L);
        Long firstTick = andAdd != 0 ? null : andAdd;
        if (firstTick != null) {
            ((Handler) this.mainHandler.getValue()).post(new MultiTaskRunnable(9, this.notifier));
        }
        try {
            // An interrupt ends the sleep with an exception, which is wrapped and dropped, so the
            // pass still runs its check before run sees stopRequested.
            Thread.sleep(500L);
        } catch (Throwable th) {
            ResultHelper.failure(th);
        }
        long elapsed = ((AtomicLong) this.counter.getValue()).get();
        RensaFenConfig rensaFenConfig = (RensaFenConfig) InstanceCache.getConfig();
        rensaFenConfig.getClass();
        KProperty property = RensaFenConfig.properties[1];
        // Example: with a sensitivity of 2000 and no reset, the counter reads 500, 1000, 1500 and
        // 2000 after four passes, so the fourth pass reports. Nothing is reported once reported is
        // true or while a debugger is attached or awaited.
        if (elapsed < ((Number) rensaFenConfig.fatalHangsSensitivity.getValue(property, rensaFenConfig)).longValue() || ((AtomicBoolean) this.reported.getValue()).get() || Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return;
        }
        // reported is set after this block even when the hand-off throws or the pool is null, so
        // this detector never tries again.
        ResultReporter.report("Fatal hang detected");
        try {
            // The snapshot is taken here on the detector thread; the report work runs on the IO
            // pool.
            ThreadSnapshot snapshot = new ThreadSnapshot(ThreadFilter.INSTANCE, new ThreadSpec(null, null), null, 60);
            ThreadPoolExecutor threadPoolExecutor = IoExecutor.get().executor;
            if (threadPoolExecutor != null) {
                threadPoolExecutor.execute(new DispatchRunnable(this, 5, snapshot));
            }
        } catch (Throwable th2) {
            ResultHelper.failure(th2);
        }
        ((AtomicBoolean) this.reported.getValue()).set(true);
    }

    @Override
    public final void interrupt() {
        // The flag is set before the interrupt, so a sleep cut short still ends the loop when run
        // next checks it.
        this.stopRequested = true;
        super.interrupt();
    }

    @Override
    public final void run() {
        setName("Instabug Fatal Hang detector thread");
        while (!this.stopRequested) {
            Object result;
            try {
                this.checkForHang();
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultHelper.failure(th);
            }
            // Any throwable from a pass is logged and the loop goes on; only stopRequested ends
            // it.
            if (ResultUnwrapper.exceptionOrNull(result) != null) {
                ErrorLogger.logError("IBG-CR", "Error running fatal hangs check");
            }
        }
    }
}
