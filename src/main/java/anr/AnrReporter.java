/*
 * Builds ANR records, either from a stream of thread traces or from a live snapshot of the app's
 * threads, and fills the attached report with user events, session data, logs and preferences
 * before adding visual steps, a serialized state file and any configured attachment files. The
 * same class also implements several unrelated callbacks: crash rate-limit bookkeeping in shared
 * preferences, codec lookups, list and map factories, clearing an executor's queue, flag reads and
 * component creation. The int kind fixed at construction decides which branch getValue,
 * createComponent and getLazyCache take. The rate limit is computed from
 * last_crash_request_started_at, so that value has to be stored before the limit is set.
 */
package anr;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;

import model.AttachmentType;
import app.telemetry.Report;
import app.telemetry.ReportData;
import app.telemetry.ReportHelper;

import app.wrapper.AppContextProvider;
import app.wrapper.FeatureState;

import app.diagnostics2.ValueSource;

import listeners.ClickListenerAdapter;

import concurrent.CouponCountdownTimer;
import app.concurrent2.IoExecutor;

import threads.ThreadFilter;
import threads.ThreadSnapshot;
import threads.ThreadSpec;

import navigation.ScreenFragment;
import navigation.NavBackStackEntry;
import tabs.TabSelectedListener;

import locator.StoreLocatorLambda;

import androidx.lifecycle.Lifecycle;

import app.providers.PrefsFactory;

import com.google.android.gms.internal.measurement.SdkCollectionFlags;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.SdkCollectionFlagGroup;
import com.google.android.gms.internal.measurement.z4_2;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lang.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.FlowCacheHolder;
import app.util.ErrorLogger;
import app.util.MemoryUtils;
import util.ReportDispatcher;
import app.util.ThemeUtils;
import app.util.InstabugUtils;

import app.logs.EventOccurrenceStore;
import app.logs.LogExporter;

import attachments.FileAttachmentHelper;

import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;

import app.di.ServiceLocator;

import providers.CapabilitiesProvider;

import anr.AnrRecord;

import app.crash2.IncidentType;

import app.holder.ExperimentTask;

import cleanup.CleanerRunnable;

import velretia.ActiveFlowTracker;

import callbacks.AnrCallback;

import mlcommon.ReferenceTracker;
import mlcommon.TrackedReference;
import mlcommon.ModelLoader;
import mlcommon.ModelSource;

import media.CodecInspector;

import storage.AnrStore;

import flowcache.FlowCacheImpl;
import flowcache.FlowCache;

import detector.DetectorOptions;
import detector.DetectorImpl;

import app.components.SdkCore;

import component.SdkComponent;

import app.session.SessionAttributes;

import app.support.InstabugBackgroundTask;

import app.flows.config.VelreTiaSettings;

import anr.capabilities.DefaultAnrCapabilities;

import parser.AnrParser;

import app.log.FileLogWriter;

import files.AnrDataProvider;
import files.AnrFileHelper;

/**
 * Shared implementation of several callbacks; {@link #kind} selects which behaviour an instance provides.
 */
public final class AnrReporter implements CodecInspector, AnrStore, ValueSource, ClickListenerAdapter,
        CouponCountdownTimer, AnrCallback, StoreLocatorLambda {

    /**
     * Created lazily by getInstance with kind 0, so it takes the default branch of every kind
     * switch.
     */
    public static AnrReporter instance;
    public static volatile AnrReporter sharedInstance;

    /**
     * Fixed per instance and read only by the switches in getValue, createComponent and
     * getLazyCache; values those switches do not list fall through to their default branch.
     */
    public final int kind;

    public AnrReporter(int kind) {
        this.kind = kind;
    }

    /**
     * The method is synchronized, so concurrent first calls still produce a single shared
     * instance.
     */
    public static synchronized AnrReporter getInstance() {
        if (instance == null) {
            instance = new AnrReporter(0);
        }

        return instance;
    }

    /**
     * Builds {@link AnrRecord} from the passed params.
     *
     * @param context       the context used for generating files
     * @param finalStream   the stream of the AnrText
     * @param anrReport     the {@link Report} linked to the anr
     * @param dataProvider  the {@link AnrDataProvider} passed to the record
     * @param threadName    the name of the anr thread
     * @param anrStepsFile  the visual user steps file, may be null
     * @param isBackground  whether the ANR happened while the app was in the background
     * @return the {@link AnrRecord} built.
     */
    public static AnrRecord buildAnrFromStream(
            Context context,
            FileInputStream finalStream,
            Report anrReport,
            AnrDataProvider dataProvider,
            String threadName,
            File anrStepsFile,
            boolean isBackground
    ) throws JSONException {
        // The message depends only on the background flag; it is handed to the parser and also
        // stored on the record.
        String message =
                (isBackground
                        ? "An ANR is detected while the app is in the background."
                        : "ANRError: Application Not Responding for at least 5000 ms."
                );

        String threadsJson;
        String invertedTracesJson;

        // The parser returns the per-thread JSON object and the inverted traces array, and both
        // are turned into strings because the record stores text.
        Pair<JSONObject, JSONArray> parseResult = AnrParser.parse(finalStream, message);
        threadsJson = parseResult.first.toString();
        invertedTracesJson = parseResult.second.toString();

        // Epoch milliseconds as a string; the same value is later passed to the helper that
        // creates the visual steps file.
        String timestamp = String.valueOf(System.currentTimeMillis());
        AnrRecord anrRecord = new AnrRecord(
                /* timestamp */ timestamp, /* threadsJson */ threadsJson,
                /* invertedThreads */ invertedTracesJson, /* message */ message,
                anrReport, dataProvider
        );
        anrRecord.threadName = threadName;
        // The incident type follows the same flag as the message, so a background ANR gets both
        // the background message and BG_ANR.
        anrRecord.incidentType =
                isBackground
                        ?
                        IncidentType.BG_ANR
                        :
                        IncidentType.ANR;

        // A null report skips visual steps and the state file, but configured attachments are
        // still added below.
        if (anrRecord.report != null) {
            // Only background incidents overwrite appState; a foreground ANR keeps whatever state
            // the report already carried.
            if (anrRecord.incidentType == IncidentType.BG_ANR)
                anrRecord.report.appState = "background";

            attachVisualUserSteps(anrRecord, context, anrStepsFile);
            // The state file is written after appState is set, so the serialized report JSON
            // already shows the background state.
            attachAnrState(context, anrRecord.report, anrRecord.getDirectory(context));

        }

        attachFiles(context, anrRecord);
        return anrRecord;
    }

    /**
     * Builds an Anr record for the current state of the app.
     *
     * @param threadName      the name of the anr thread
     * @param message         the message of the anr
     * @param anrDataProvider a data provider to fully build the Anr record
     * @return the {@link AnrRecord} built, or null if no context is available
     */
    public static AnrRecord createAnr(String threadName, String message, AnrDataProvider anrDataProvider) {
        // Returns null instead of throwing, so every caller has to handle a missing record when no
        // application context exists.
        Context context = AppContextProvider.getContext();
        if (context == null) {
            ErrorLogger.log("IBG-CR", "Couldn't create a new instance of ANR due to a null context.");
            return null;
        }
        ThreadFilter threadFilter = ThreadFilter.INSTANCE;
        ThreadSpec threadSpec = new ThreadSpec("ANRError: Application Not Responding for at least 5000 ms.", threadName);
        // The snapshot serializes the threads selected by the shared filter for this spec, and
        // both JSON forms are turned into strings right away.
        ThreadSnapshot threadSnapshot = new ThreadSnapshot(threadFilter, threadSpec, null, 60);
        String threadsJson = threadSnapshot.threads.toString();
        String invertedThreadsJson = threadSnapshot.invertedThreads.toString();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Unlike buildAnrFromStream, which receives its report from the caller, this path builds a
        // new report from the context.
        Report anrReport = Report.create(context);

        AnrRecord anrRecord = new AnrRecord(timestamp, threadsJson, invertedThreadsJson, message, anrReport, anrDataProvider);
        if (anrRecord.report != null) {
            // update user events
            Context currentContext = AppContextProvider.getContext();
            // User events are skipped when memory is low or the feature is not enabled; a JSON
            // failure is only logged, and the ANR is still built without events.
            if (currentContext != null && !MemoryUtils.isMemoryLow(currentContext)) {
                if (ThemeUtils.getFeatureState("USER_EVENTS") == FeatureState.ENABLED) {
                    try {
                        Report report = anrRecord.report;
                        report.userEvents =
                                com.instabug.survey.UserEventsSerializer.toJsonArray(
                                        EventOccurrenceStore.getInstance().getRecentEvents(report.reportId)
                                ).toString();
                    } catch (JSONException e) {
                        ErrorLogger.logException("IBG-CR", "Got error while parsing user events logs", e);
                    }
                }
            }

            ApplicationState.getInstance();
            ReplayConfigProvider.load();
            ApplicationState.getInstance();
            // The session id is read after the replay config has been loaded.
            anrRecord.report.sessionId = ApplicationState.getSessionId();
            // Breadcrumbs are built from the report's own id, so they are tied to this report
            // only.
            anrRecord.report.breadcrumbs = ReportHelper.buildHeader(anrRecord.report.reportId);

            // User data and SDK logs are each copied only when their feature key reports ENABLED.
            if (ThemeUtils.getFeatureState("USER_DATA") == FeatureState.ENABLED) {
                ApplicationState.getInstance();
                anrRecord.report.userData = ApplicationState.getUserId();
            }

            if (ThemeUtils.getFeatureState("INSTABUG_LOGS") == FeatureState.ENABLED) {
                anrRecord.report.instabugLogs = LogExporter.exportLogs();
            }

            anrRecord.report.sessionAttributes = SessionAttributes.getAttributesJson();

            // The provider result is cast to DefaultAnrCapabilities, so any other capabilities
            // implementation would throw ClassCastException here and at the visual-steps check.
            if (((DefaultAnrCapabilities) CapabilitiesProvider.get()).isReplayEnabled()) {
                anrRecord.report.preferences = PrefsFactory.getInstance().getPreferences();
            }

            // Dispatch happens before visual steps and the state file are attached, so at the
            // moment of this call the report has no anrStateUri from this method.
            ReportDispatcher.dispatch(
                    anrRecord.report
            );

            if (((DefaultAnrCapabilities) CapabilitiesProvider.get()).isVisualStepsEnabled()) {
                ServiceLocator serviceLocator = ServiceLocator.instance;
                // The steps file comes from the shared steps store; a null file makes
                // attachVisualUserSteps return without doing anything.
                attachVisualUserSteps(anrRecord, context, PrefsFactory.getStepsStore().getStepsFile());
            }

            Report report = anrRecord.report;
            ApplicationState.getInstance();
            ReplayConfigProvider.load();
            ReportData reportData = new ReportData();
            InstabugUtils.populateUserData(report, reportData);
            // The state file is written last, so its JSON includes every field set above.
            attachAnrState(context, anrRecord.report, anrRecord.getDirectory(context));
        }
        attachFiles(context, anrRecord);
        return anrRecord;
    }

    /**
     * Adds a visual-steps attachment to the record's directory; a null steps file is a no-op.
     */
    public static void attachVisualUserSteps(AnrRecord anrRecord, Context context, File anrStepsFile) {
        if (anrStepsFile == null) {
            return;
        }

        File anrAttachmentsFile = anrRecord.getDirectory(context);

        // The helper returns a path string and a flag; the flag is passed to addAttachment
        // unchanged as its third argument.
        Pair<String, Boolean> anrReportPair = AnrFileHelper.createVisualStepsFile(context, anrRecord.timestamp, anrAttachmentsFile, anrStepsFile);

        // A null path means no steps file was produced, so nothing is attached.
        if (anrReportPair.first == null) { // no steps were obtainable, so can't attach visual user steps
            return;
        }

        Uri anrFileUri = Uri.parse(anrReportPair.first);
        anrRecord.attachments.addAttachment(anrFileUri, AttachmentType.VISUAL_USER_STEPS, anrReportPair.second);
    }

    public static void attachAnrState(Context context, Report report, File anrAttachmentsFile) {
        // The state file is always named anr_state inside the given directory.
        File file = AnrFileHelper.resolveFile(anrAttachmentsFile, "anr_state");

        // The writer stores the report's JSON in that file, and the value returned by transform is
        // cast to Uri and kept on the report as its state location.
        report.anrStateUri = (Uri) new FileLogWriter(file, report.getJson(), 0).transform(context);
    }

    public static void attachFiles(Context context, AnrRecord anrRecord) {

        // A null or empty attachment map returns before any resolution work is done.
        if (ThemeUtils.getAttachments() == null || ThemeUtils.getAttachments().size() < 1) {
            return;
        }

        Set<Map.Entry<Uri, String>> attachments = ThemeUtils.getAttachments().entrySet();
        for (Map.Entry<Uri, String> attachment : attachments) {
            // Each configured Uri is resolved together with its mapped string; a null result is
            // skipped, so one attachment that cannot be resolved does not stop the rest, and each
            // one that succeeds is added with the flag false.
            Uri uri = FileAttachmentHelper.resolveAttachment(
                    context,
                    attachment.getKey(),
                    attachment.getValue()
            );

            if (uri != null) {
                anrRecord
                        .attachments
                        .addAttachment(uri, AttachmentType.ATTACHMENT_FILE, false);
            }
        }

    }

    /**
     * Builds a navigation back-stack entry for the given destination and owner.
     */
    public static NavBackStackEntry createBackStackEntry(
            Context context,
            ScreenFragment destination,
            Bundle arguments,
            Lifecycle.State hostLifecycleState,
            TabSelectedListener viewModelStoreProvider
    ) {
        // A random UUID gives every entry a distinct id; the last constructor argument is always
        // null.
        String id = UUID.randomUUID().toString();
        return new NavBackStackEntry(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                id,
                null
        );
    }

    @Override
    public synchronized void setCrashesRateLimitedUntil(int seconds) {
        if (PreferencesHolder.getInstance() == null) {
            return;
        }

        SharedPreferences sharedPreferences = PreferencesHolder.getInstance().prefs;
        if (sharedPreferences != null) {
            long crashesRateLimitedUntil =
                            (seconds * 1000L) +
                                    ((sharedPreferences == null)
                                            ? 0L
                                            : sharedPreferences.getLong("last_crash_request_started_at", 0L));

            sharedPreferences
                    .edit()
                    .putLong(
                            "crashes_rate_limited_until",
                            crashesRateLimitedUntil
                    )
                    .apply();
        }
    }
    @Override
    public synchronized void setLastCrashRequestStartedAt(long lastCrashRequestStartedAt) {
        if (PreferencesHolder.getInstance() == null) {
            return;
        }

        SharedPreferences sharedPreferences =
                PreferencesHolder.getInstance().prefs;

        if (sharedPreferences != null) {
            sharedPreferences
                    .edit()
                    .putLong(
                            "last_crash_request_started_at",
                            lastCrashRequestStartedAt
                    )
                    .apply();

        }
    }

    @Override
    public synchronized boolean isCrashRateLimited() {
        PreferencesHolder preferencesHolder = PreferencesHolder.getInstance();
        if (preferencesHolder == null) {
            return false;
        }

        SharedPreferences sharedPreferences = PreferencesHolder.getInstance().prefs;
        long lastCrashRequestStartedAt =
                (sharedPreferences == null)
                        ? 0L
                        : sharedPreferences.getLong("last_crash_request_started_at", 0L);

        SharedPreferences limitPreferences = PreferencesHolder.getInstance().prefs;
        long crashesRateLimitedUntil =
                (limitPreferences == null)
                        ? 0L
                        : limitPreferences.getLong("crashes_rate_limited_until", 0L);

        long currentTimeMillis = System.currentTimeMillis();
        return lastCrashRequestStartedAt != 0L
                && crashesRateLimitedUntil != 0L
                && currentTimeMillis > lastCrashRequestStartedAt
                && currentTimeMillis < crashesRateLimitedUntil;
    }

    @Override
    public Object createList() {
        return new ArrayList<>();
    }

    @Override
    public boolean isDisabledByConfig() {
        // Always returns false for every kind.
        return false;
    }

    @Override
    public Object createMap() {
        // LinkedHashMap keeps insertion order for whoever fills the returned map.
        return new LinkedHashMap<>();
    }



    @Override
    public void removeEntry(final String str) {
        if (str != null) {
            IoExecutor.getExecutor(str).getQueue().clear();
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 5:
                w3_2.b.get();
                return (Boolean) y3_2.a.a();
            case 6:
                x4_2.b.get();
                return (Boolean) z4_2.a.a();
            case 7:
                k3_2.b.get();
                return (int) ((Long) m3_2.U.a()).longValue();
            case 8:
                J4_2.b.get();
                return (Boolean) K4_2.a.a();
            case 9:
                q3_2.b.get();
                return (Boolean) s3_2.b.a();
            case 10:
                k3_2.b.get();
                return (Long) m3_2.b0.a();
            case 11:
                l4_2.b.get();
                return (String) n4_2.f.a();
            case 12:
                k3_2.b.get();
                return (int) ((Long) m3_2.d.a()).longValue();
            case 13:
                k3_2.b.get();
                return (Long) m3_2.i.a();
            case 14:
                k3_2.b.get();
                return (Boolean) m3_2.c.a();
            case 15:
                p3_2.b.get();
                return (int) ((Long) r3.a.a()).longValue();
            default:
                SdkCollectionFlagGroup.b.get();
                return (Boolean) SdkCollectionFlags.e.a();
        }
    }


    @Override
    public Object createComponent(ExperimentTask experimentTask) {
        switch (this.kind) {
            case 22:
                ReferenceTracker referenceTracker = new ReferenceTracker();
                InstabugBackgroundTask backgroundTask = new InstabugBackgroundTask(7);
                ReferenceQueue referenceQueue = referenceTracker.queue;
                Set set = referenceTracker.references;
                set.add(new TrackedReference(referenceTracker, referenceQueue, set, backgroundTask));
                Thread thread = new Thread(new CleanerRunnable(referenceQueue, 23, set), "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return referenceTracker;
            default:
                return new DetectorImpl((DetectorOptions) experimentTask.getComponent(DetectorOptions.class), (ModelLoader) experimentTask.getComponent(ModelLoader.class), (ModelSource) experimentTask.getComponent(ModelSource.class));
        }
    }


    /**
     * Clears the first-run-after-encryptor-update flag by storing false; it returns early when the
     * holder or its preferences are missing, like the other preference writers.
     */
    public synchronized void markEncryptorUpdated() {
        if (PreferencesHolder.getInstance() == null) return;

        SharedPreferences sharedPreferences = PreferencesHolder.getInstance().prefs;
        if (sharedPreferences != null)
            sharedPreferences
                    .edit()
                    .putBoolean("ib_first_run_after_updating_encryptor", false)
                    .apply();
    }


    /**
     * Stores the value as given, with no check against the current time.
     */
    public synchronized void setLastCrashTime(long lastCrashTime) {
        if (PreferencesHolder.getInstance() == null) {
            return;
        }

        SharedPreferences sharedPreferences =
                PreferencesHolder.getInstance().prefs;

        if (sharedPreferences != null) {
            sharedPreferences
                    .edit()
                    .putLong(
                            "last_crash_time",
                            lastCrashTime
                    )
                    .apply();
        }
    }

    @Override
    public boolean isSecurePlayback(final String str, final String str2, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public boolean supportsCodec(final String str, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Always false, whatever codec or capabilities are passed.
        return false;
    }

    @Override
    public int getCodecCount() {
        // Counts and lookups go straight to MediaCodecList, so valid indices run from 0 to this
        // count minus one.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfo(final int i) {
        // An index outside that range makes MediaCodecList.getCodecInfoAt throw
        // IllegalArgumentException.
        return MediaCodecList.getCodecInfoAt(i);
    }


    /**
     * Kind 20 returns the flow cache; every other kind returns the SDK component, read while
     * holding the SdkCore class lock.
     */
    public Object getLazyCache() {
        switch (this.kind) {
            case 20:
                return getOrCreateCache();
            default: {
                SdkComponent sdkComponent;
                synchronized (SdkCore.class) {
                    sdkComponent = SdkCore.getComponent();
                }
                return sdkComponent;
            }
        }
    }

    /**
     * A double-checked read: a lock-free look at the weak reference, then a second look under the
     * SdkCore lock, so two threads cannot both build a cache. The cache is held only weakly, so
     * once no caller keeps it, it can be collected and rebuilt on a later call.
     */
    private Object getOrCreateCache() {
        FlowCacheImpl cache = null;
        Reference<FlowCacheImpl> reference = FlowCacheHolder.cache;
        Object obj = reference == null ? null : reference.get();
        if (obj != null) {
            return (FlowCache) obj;
        }
        synchronized (SdkCore.class) {
            Reference<FlowCacheImpl> reference2 = FlowCacheHolder.cache;
            Object obj2 = reference2 == null ? null : reference2.get();
            if (obj2 != null) {
                return (FlowCache) obj2;
            }
            ActiveFlowTracker activeFlowTracker = FlowCacheHolder.getActiveFlowTracker();
            // Without both a flow tracker and settings no cache is built; the null is returned and
            // not stored, so a later call tries again.
            if (activeFlowTracker != null) {
                VelreTiaSettings velreTiaSettings = FlowCacheHolder.getVelreTiaSettings();
                if (velreTiaSettings != null) {
                    cache = new FlowCacheImpl(activeFlowTracker, velreTiaSettings, 0);
                }
            }
            if (cache != null) {
                FlowCacheHolder.cache = new WeakReference<>(cache);
            }
            return (FlowCache) cache;
        }
    }

    /**
     * Static, so all instances and kinds share this one limiter named fatal_hangs.
     */
    private static final ratelimit.RateLimiter FATAL_HANGS_RATE_LIMITER = new ratelimit.RateLimiter("fatal_hangs");

    /** The rate limit of fatal-hang uploads. */
    public static ratelimit.RateLimiter getRateLimiter() {
        return FATAL_HANGS_RATE_LIMITER;
    }
}
