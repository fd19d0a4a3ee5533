/*
 * Static, lazily created singletons and helpers for the bug-reporting layer. The consent manager
 * is built once from a repository, a context provider and the reporting config.
 * createConsentHandler wraps that manager in a bridge and gives each supported report fragment a
 * presenter with a matching type code. Other helpers build a cache on demand, create a screenshot
 * capture handler only under platform, state and event conditions, and read a video file's
 * duration.
 */
package app.util;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import app.bugreport.BugReportConfig;
import caching.CacheHandle;
import events.InvocationEvent;
import kotlin.jvm.internal.Intrinsics;
import app.clicks.ScreenCaptureListener;
import app.camera.CompositeHandler;
import app.reporting2.BugReportingConfig;
import app.diagnostics2.TaskDispatcher;
import app.features.TaggedHolder;
import feedback.ui.FeedbackSuggestionScreen;
import app.ui.frustration.FrustratingExperienceFragment;
import invocation.FeatureRegistry;
import app.reporting.ui.ConsentEventMarker;
import app.reporting.ui.ReportTypeItem;
import bugreport.ui.BugReportFragment;
import bugreport.ui.BugReportPresenter;
import app.bugs.store.BugStore;
import app.wrapper.AppContextProvider;
import app.wrapper.DelegateHolder;
import app.wrapper.InstabugState;
import app.wrapper.ScreenCaptureHandler;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class SdkHelpers {
    public static com.google.android.material.datepicker.c_2 cache;
    public static BugStore settingsStore;
    public static TaskDispatcher eventLogger;
    public static TaggedHolder consentRepository;
    public static CompositeHandler consentBridge;
    public static Object taskExecutor; // an analytics.RensaFenAnalyticsCollector (not in the build)
    public static com.instabug.bug.userConsent.UserConsentsManager userConsentsManager;
    public static TaskDispatcher logger;
    public static ScreenCaptureHandler screenshotCapture;

    public static BugReportPresenter createConsentHandler(BugReportFragment bugReportFragment) {
        // The bridge is made on the first call and reused afterwards. It is seeded from
        // getUserConsentsManager, which builds the manager first if needed.
        if (consentBridge == null) {
            consentBridge = new CompositeHandler(getUserConsentsManager());
        }
        CompositeHandler compositeHandler = consentBridge;
        compositeHandler.getClass();
        // The presenter receives the manager held inside the bridge, not a new call to
        // getUserConsentsManager.
        com.instabug.bug.userConsent.UserConsentsManager manager = (com.instabug.bug.userConsent.UserConsentsManager) compositeHandler.value;
        // The checks run in this order, so a fragment matching several types gets the code of the
        // first match: 0, 1, 2 or 3. Any other fragment gets null, so callers must handle a
        // missing presenter.
        if (bugReportFragment instanceof ConsentEventMarker) {
            return new ReportTypeItem(bugReportFragment, manager, 0);
        } else if (bugReportFragment instanceof BugReportConfig) {
            return new ReportTypeItem(bugReportFragment, manager, 1);
        } else if (bugReportFragment instanceof FeedbackSuggestionScreen) {
            return new ReportTypeItem(bugReportFragment, manager, 2);
        } else if (bugReportFragment instanceof FrustratingExperienceFragment) {
            Intrinsics.checkNotNull(manager, "userConsentsManager");
            return new ReportTypeItem(bugReportFragment, manager, 3);
        }
        return null;
    }

    public static CacheHandle getCache() {
        // The cache is built on the first call and kept in the static field, so later calls return
        // the same instance.
        if (cache == null) {
            cache = new com.google.android.material.datepicker.c_2(12);
        }
        return cache;
    }

    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // -1 is returned when the data source can't be set, the duration entry is empty, or the
        // text isn't a number. A NumberFormatException from Long.parseLong lands in the catch
        // below and leaves -1.
        long duration = -1L;
        try {
            retriever.setDataSource(path);
            // key 9 is the duration in milliseconds
            String value = retriever.extractMetadata(9);
            if (!TextUtils.isEmpty(value)) {
                duration = Long.parseLong(value);
            }
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Core", "Error while extracting video duration" + e);
        } finally {
            // release runs on both the success and the failure path. Its own IOException is logged
            // instead of rethrown, so a failed release doesn't hide the duration already read.
            try {
                retriever.release();
            } catch (IOException e) {
                ErrorLogger.logError("IBG-Core", "Error while releasing mediaMetadataRetriever" + e);
            }
        }
        return duration;
    }

    public static ScreenCaptureHandler getScreenshotCapture() {
        // The handler is only created on API level 34 or higher and while the field is still null.
        // Below 34, the method returns whatever the field already holds.
        if (screenshotCapture == null && Build.VERSION.SDK_INT >= 34) {
            FeatureRegistry featureRegistry = FeatureRegistry.getInstance();
            // Creation needs three things: the registry has an event array, the SDK state is not
            // DISABLED, and SCREENSHOT is among the configured events. Once the handler is built,
            // these checks are skipped on later calls, so later changes to state or events don't
            // clear it.
            if (((AtomicReferenceArray) featureRegistry.indexChar) != null && !((InstabugState) DelegateHolder.getBuildingInstance().delegate).equals(InstabugState.DISABLED)) {
                for (int i = 0; i < ((AtomicReferenceArray) featureRegistry.indexChar).length(); i++) {
                    if (InvocationEvent.SCREENSHOT.equals((InvocationEvent) ((AtomicReferenceArray) featureRegistry.indexChar).get(i))) {
                        screenshotCapture = new ScreenCaptureHandler(new ScreenCaptureListener(FeatureRegistry.getInstance()));
                        break;
                    }
                }
            }
        }
        return screenshotCapture;
    }

    public static com.instabug.bug.userConsent.UserConsentsManager getUserConsentsManager() {
        // The manager is built once. The repository is created on demand and stored in
        // consentRepository, so both fields refer to the same repository.
        if (userConsentsManager == null) {
            if (consentRepository == null) {
                consentRepository = new TaggedHolder(BugReportingConfig.INSTANCE);
            }
            TaggedHolder taggedHolder = consentRepository;
            BugReportingConfig bugReportingConfig = BugReportingConfig.INSTANCE;
            AppContextProvider appContextProvider = new AppContextProvider(bugReportingConfig);
            Intrinsics.checkNotNull(taggedHolder, "repository");
            Intrinsics.checkNotNull(bugReportingConfig, "configurationsProvider");
            com.instabug.bug.userConsent.UserConsentsManager userConsentsManager2 = new com.instabug.bug.userConsent.UserConsentsManager();
            // The repository, the context provider and the config are assigned straight into the
            // new manager's fields before it is published to the static field.
            userConsentsManager2.a = taggedHolder;
            userConsentsManager2.b = appContextProvider;
            userConsentsManager2.c = bugReportingConfig;
            userConsentsManager = userConsentsManager2;
        }
        return userConsentsManager;
    }
}
