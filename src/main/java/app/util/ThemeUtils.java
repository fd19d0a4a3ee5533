/*
 * Static entry points that answer questions about the running SDK from state read at call time:
 * AppConfig settings, FeatureManager feature states, PluginsManager plugins, session snapshots,
 * preferences and the activity tracker. It also reads and encrypts attachment files, finds the top
 * visible screen in the screen tree, and shows or tints a view's branding footer according to the
 * WHITE_LABELING feature and color theme. Two static flags remember a missing APM or crash plugin
 * class so later checks skip the lookup. Many methods simply forward to another under a second
 * name.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.apm.APMPlugin;
import com.instabug.crash.CrashPlugin;
import com.instabug.library.R;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.d_2;
import com.instabug.library.core.plugin.PluginsManager;
import com.instabug.library.core.plugin.PromptOptionComparator;
import com.instabug.library.model.session.CoreSession;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import anr.TraceFeatureFactory;
import app.camera3.StateHolder;
import app.chat.sync.ActivityTracker;
import app.chat.sync.Screen;
import app.chat.sync.ScreenStack;
import app.chat.sync.StoreHolder;
import app.chat.sync.VisibleItemFilter;
import app.concurrent2.IoExecutor;
import app.dispatch4.ApplicationState;
import app.dispatch4.PrefsHolder;
import app.dispatch4.ReplayConfigProvider;
import app.providers.PrefsFactory;
import app.session2.SessionEventHandler;
import app.session2.StateManager;
import app.wrapper.ColorTheme;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import app.wrapper.SessionHolder;
import attachments.FileAttachment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtils;
import colors.ColorResolver;
import config.AppConfig;
import configs.FeatureConfig;
import configs.PollingConfig;
import ids.IdEncoder;
import instabug.util.AttachmentUnmarkTask;
import instabug.util.FileUtils;
import instabug.util.InstabugPbiStyler;
import model.SessionConfig;
import prefs.PrefsProvider;
import reporting.ReportingState;
import session.ServiceRegistry;
import sessionconfig.SessionSettings;
import sessions.ActiveSession;
import sessions.SessionSnapshot;
import sessions.SessionStats;
import sessions.SessionWrapper;

public abstract class ThemeUtils {
    /**
     * Set once the plugin class cannot be found; afterwards isApmEnabled or isCrashEnabled answer
     * false without a lookup, and nothing here resets them.
     */
    public static boolean apmUnavailable = false;
    public static boolean crashUnavailable = false;
    public static PollingConfig pollingConfig = null;
    public static FeatureConfig featureConfig = null;
    public static ReportingState reportingState = null;

    /**
     * True only when no prompt options, permission request or onboarding screen is showing and no
     * plugin is busy. It asks hasBusyPlugin while isForegroundBusy asks
     * PluginsManager.isForegroundBusy, so the two are not exact opposites.
     */
    public static boolean isSafeToPrompt() {
        return !AppConfig.getSettings().promptOptionsShown
                && !AppConfig.getSettings().requestPermissionShown
                && !AppConfig.getSettings().onBoardingShowing
                && !PluginsManager.hasBusyPlugin();
    }

    /**
     * getClass on the ApplicationState singleton throws NullPointerException if getInstance
     * returns null, before prepare runs; clearDisplayState performs the same two steps.
     */
    public static void resetState() {
        ApplicationState.getInstance().getClass();
        ReplayConfigProvider.prepare();
    }

    public static void setFeatureFlag(String str, FeatureState featureState) {
        FeatureManager.getInstance().setFeatureState(str, featureState);
    }

    /** The same flag under the name the push token task clears it by (app.background.PushTokenTask). */
    public static void setPending(boolean sent) {
        setPushTokenSent(sent);
    }

    /**
     * Does nothing when the holder or its preferences are missing; apply updates memory at once
     * and writes to disk in the background.
     */
    public static void setPushTokenSent(boolean z) {
        if (PrefsHolder.getInstance() != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) PrefsHolder.getInstance().primary;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putBoolean("ibc_is_push_notification_token_sent", z).apply();
            }
        }
    }

    /**
     * Ignores a null application and creates the static ActivityTracker only if none exists, so
     * later calls keep the first tracker.
     */
    public static void startCoreComponents(final Application application) {
        if (application != null) {
            ErrorLogger.info("IBG-Core", "Starting vital components");
            if (ActivityTracker.instance == null) {
                ActivityTracker.instance = new ActivityTracker(application);
            }
        }
    }

    /**
     * A limit of 0 rejects every count; otherwise counts up to and including the limit pass, so
     * with limit 5 a count of 5 is within and 6 is not.
     */
    public static boolean isWithinSessionLimit(int i) {
        int sessionLimit = AppConfig.getSettings().sessionLimit;
        return sessionLimit != 0 && i <= sessionLimit;
    }

    /**
     * Runs an AttachmentUnmarkTask for the path on the Files-Encryption executor and blocks until
     * it finishes. A null result gives false; any exception from submitting or waiting, including
     * interruption or a failure inside the task, or an UnsatisfiedLinkError, is logged and also
     * gives false.
     */
    public static boolean decryptFile(String str) {
        boolean z = false;
        try {
            Boolean bool = (Boolean) IoExecutor.getNamedExecutor("Files-Encryption").submit(new AttachmentUnmarkTask(str)::execute).get();
            if (bool != null) {
                z = bool.booleanValue();
            }
            return z;
        } catch (Exception | UnsatisfiedLinkError e) {
            ErrorLogger.error("IBG-Core", "Can't Decrypt attachment", e);
            return false;
        }
    }

    /**
     * Encrypted files go to FileUtils.decrypt; plain files are read into an array sized from
     * file.length() and returned with true. The inner catch closes the stream and rethrows so the
     * outer handler still sees the failure, and any Exception, such as FileNotFoundException for a
     * missing path, gives an empty array with false.
     */
    public static StateHolder loadAttachmentBytes(String str) {
        try {
            if (FileUtils.isEncrypted(str)) {
                return FileUtils.decrypt(str);
            }
            File file = new File(str);
            byte[] bArr = new byte[(int) file.length()];
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                fileInputStream.read(bArr);
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                throw th;
            }
            fileInputStream.close();
            return new StateHolder(bArr, true);
        } catch (Exception | UnsatisfiedLinkError e) {
            ErrorLogger.error("IBG-Core", "Can't Decrypt attachment", e);
            return new StateHolder(new byte[0], false);
        }
    }

    public static boolean encryptFile(String str) {
        try {
            return FileUtils.encrypt(str);
        } catch (Exception | UnsatisfiedLinkError e) {
            ErrorLogger.error("IBG-Core", "Can't Encrypt attachment", e);
            return false;
        }
    }

    /**
     * Encrypts only below API level 23; from 23 on the file is left as it is.
     */
    public static void encryptOnLegacyDevices(String str) {
        if (Build.VERSION.SDK_INT < 23) {
            encryptFile(str);
        }
    }

    /**
     * Returns the topmost visible screen's name, "NA" when none is found or it has no name, and an
     * empty string in reporting modes 4, 7 and 8. Example: a root that fails the filter, with
     * visible children A (order 1) and B (order 3) where B holds C (order 3), visits A, B, then C,
     * and returns C's name.
     */
    public static String getCurrentScreenName() {
        int reportingMode = AppConfig.getSettings().reportingMode;
        if (reportingMode != 4 && reportingMode != 8 && reportingMode != 7) {
            ScreenStack screensRoot = (ScreenStack) PrefsFactory.screensRoot.getValue();
            Intrinsics.checkNotNullParameter(screensRoot, "screensRoot");
            VisibleItemFilter filter = VisibleItemFilter.INSTANCE;
            Screen rootScreen;
            // The root counts as a start point only when it is also a Screen that passes the
            // visibility filter.
            if ((Object) screensRoot instanceof Screen) {
                rootScreen = (Screen) (Object) screensRoot;
            } else {
                rootScreen = null;
            }
            List candidates;
            // Start from the root itself when it is a visible screen, else from its visible children
            resolved: {
                if (rootScreen != null) {
                    if (!(Boolean) filter.invoke(rootScreen)) {
                        rootScreen = null;
                    }
                    if (rootScreen != null) {
                        candidates = CollectionUtils.listOf(rootScreen);
                        break resolved;
                    }
                }
                Iterable children = screensRoot.getAll();
                ArrayList visibleChildren = new ArrayList<>();
                for (Object child : children) {
                    if ((Boolean) filter.invoke(child)) {
                        visibleChildren.add(child);
                    }
                }
                candidates = visibleChildren;
            }
            // Breadth-first walk keeping the screen with the highest order
            LinkedList examinationQueue = new LinkedList<>(candidates);
            Screen topScreen = null;
            while (!examinationQueue.isEmpty()) {
                Object next = examinationQueue.pop();
                Intrinsics.checkNotNullExpressionValue(next, "examinationQueue.pop()");
                Screen screen = (Screen) next;
                // The <= lets the screen dequeued later win among equal orders, which is why C
                // beats B in the example above.
                if (topScreen == null || topScreen.getOrder() <= screen.getOrder()) {
                    topScreen = screen;
                }
                ScreenStack group;
                if (screen instanceof ScreenStack) {
                    group = (ScreenStack) screen;
                } else {
                    group = null;
                }
                // Children are followed only for ScreenStack nodes; their visible children join
                // the back of the queue, so deeper screens are compared after shallower ones.
                if (group != null) {
                    Iterable groupChildren = group.getAll();
                    ArrayList visibleGroupChildren = new ArrayList<>();
                    for (Object child : groupChildren) {
                        if ((Boolean) filter.invoke(child)) {
                            visibleGroupChildren.add(child);
                        }
                    }
                    examinationQueue.addAll(visibleGroupChildren);
                }
            }
            if (topScreen != null) {
                String name = topScreen.getName();
                if (name != null) {
                    return name;
                }
            }
            return "NA";
        }
        // Waits until the current holder of the lock releases it
        synchronized (TraceFeatureFactory.getLock()) {
        }
        return "";
    }

    public static LinkedHashMap getConfigMap() {
        return AppConfig.getSettings().configMap;
    }

    public static FeatureState getFeatureStatus(String str) {
        return FeatureManager.getInstance().getFeatureState(str);
    }

    /**
     * Falls back to the current time when the holder, its preferences or the stored
     * last_seen_timestamp is missing.
     */
    public static long getLastSeenTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        if (PrefsHolder.getInstance() != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) PrefsHolder.getInstance().primary;
            return sharedPreferences == null ? System.currentTimeMillis() : sharedPreferences.getLong("last_seen_timestamp", System.currentTimeMillis());
        }
        return currentTimeMillis;
    }

    /**
     * Uses the current snapshot unless there is no latest snapshot and session settings are
     * disabled. With a snapshot, an app token and non-empty stats it joins token, duration in
     * whole milliseconds and encoded session id with "-"; durationMicros 2,500,999 gives 2500
     * since toMillis truncates. Any missing piece gives null.
     */
    public static String buildSessionKey() {
        SessionEventHandler handler = SessionEventHandler.INSTANCE;
        SessionSnapshot latestSnapshot = SessionEventHandler.latestSnapshot;
        String str = null;
        SessionSnapshot sessionSnapshot;
        if (latestSnapshot == null && !((SessionSettings) SessionEventHandler.getSettings()).isEnabled()) {
            sessionSnapshot = null;
        } else {
            sessionSnapshot = SessionEventHandler.currentSnapshot;
        }
        if (sessionSnapshot != null && AppConfig.getSettings().appToken != null) {
            String str2 = AppConfig.getSettings().appToken;
            Intrinsics.checkNotNullParameter(str2, "appToken");
            SessionStats sessionStats = sessionSnapshot.stats;
            if (sessionStats.isEmpty()) {
                sessionStats = null;
            }
            if (sessionStats != null) {
                str = str2 + "-" + TimeUnit.MICROSECONDS.toMillis(sessionStats.durationMicros) + "-" + IdEncoder.encode(sessionSnapshot.sessionId);
            }
        }
        return str;
    }

    public static Locale getLocale(Context context) {
        ApplicationState.getInstance().getClass();
        return ApplicationState.getLocale(context);
    }

    public static void clearDisplayState() {
        ApplicationState.getInstance().getClass();
        ReplayConfigProvider.prepare();
    }

    /**
     * Gathers every plugin's prompt options into a new list while holding PluginsManager.LOCK,
     * skips null lists and sorts with PromptOptionComparator; before PluginsManager is initialised
     * the list is empty.
     */
    public static ArrayList getPromptOptions() {
        Object obj;
        obj = PluginsManager.LOCK;
        ArrayList arrayList;
        synchronized (obj) {
            arrayList = new ArrayList<>();
            if (PluginsManager.checkInitialized("getPluginsPromptOptions()")) {
                for (Plugin plugin : (ArrayList<Plugin>) PluginsManager.plugins) {
                    ArrayList<d_2> promptOptions = plugin.getPromptOptions();
                    if (promptOptions != null) {
                        arrayList.addAll(promptOptions);
                    }
                }
                Collections.sort(arrayList, new PromptOptionComparator());
            }
        }
        return arrayList;
    }

    public static int getConfigVersion() {
        return AppConfig.getSettings().configVersion;
    }

    /**
     * Prefers the session inside a SessionWrapper state, read under StateManager.LOCK; any other
     * state, or a wrapper without a session, falls back to SessionHolder's session, which may be
     * null.
     */
    public static SessionConfig getCurrentSession() {
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        ActiveSession activeSession;
        synchronized (StateManager.LOCK) {
            Object state = StateManager.currentState;
            if (state instanceof SessionWrapper) {
                activeSession = ((SessionWrapper) state).session;
            } else {
                activeSession = null;
            }
        }
        if (activeSession != null) {
            return activeSession;
        }
        return (CoreSession) SessionHolder.getInstance().session;
    }

    public static int getAppVersionCode() {
        Object attachment = PrefsFactory.fileAttachment;
        return StoreHolder.instance.store.versionCode;
    }

    public static ColorTheme getColorTheme() {
        return AppConfig.getSettings().colorTheme;
    }

    /**
     * With WHITE_LABELING enabled it runs prepare and hides the branding container if present.
     * Otherwise the view, container, logo, text view and context must all exist, or it returns
     * leaving visibility unchanged; then it shows the container with the logo and localized
     * powered-by text.
     */
    public static void applyPoweredByBranding(View view) {
        if (getFeatureStatus("WHITE_LABELING") == FeatureState.ENABLED) {
            ApplicationState.getInstance().getClass();
            ReplayConfigProvider.prepare();
            if (view == null) {
                return;
            }
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.instabug_pbi_container);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (view == null) {
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.instabug_pbi_container);
        if (linearLayout2 == null) {
            return;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image_instabug_logo);
        if (imageView == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.text_view_pb);
        if (textView == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        linearLayout2.setVisibility(View.VISIBLE);
        // The feature state is read again; if it became ENABLED since the first check, the
        // container stays visible and only prepare runs.
        if (!(getFeatureStatus("WHITE_LABELING") == FeatureState.ENABLED)) {
            imageView.setImageResource(R.drawable.ibg_core_ic_instabug_logo);
            textView.setText(StringResolver.getLocalizedString(getLocale(context), R.string.instabug_str_powered_by_instabug, context, null));
        } else {
            ApplicationState.getInstance().getClass();
            ReplayConfigProvider.prepare();
        }
    }

    /**
     * Does nothing when WHITE_LABELING is enabled or the view has no context. The light theme uses
     * i, the dark theme i2, and any other theme returns untinted; the chosen value is resolved
     * against the view's context before being applied.
     */
    public static void applyThemeTint(View view, int i, int i2) {
        Context context;
        if (getFeatureStatus("WHITE_LABELING") != FeatureState.ENABLED) {
            if (view != null) {
                context = view.getContext();
            } else {
                context = null;
            }
            if (context != null) {
                ReplayConfigProvider config = AppConfig.getSettings();
                ColorTheme colorTheme = ColorTheme.InstabugColorThemeLight;
                ColorTheme theme = config.colorTheme;
                if (theme != colorTheme) {
                    if (theme != ColorTheme.InstabugColorThemeDark) {
                        return;
                    }
                    i = i2;
                }
                InstabugPbiStyler.applyBrandingColor(view, ColorResolver.resolve(i, context));
            }
        }
    }

    /**
     * Asks the APM plugin whether its feature is enabled, false when no such plugin is registered;
     * a ClassNotFoundException is logged and sets apmUnavailable, so later calls return false at
     * once.
     */
    public static boolean isApmEnabled() {
        if (apmUnavailable) {
            return false;
        }
        try {
            // Lets the ClassNotFoundException handler compile
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Plugin plugin = PluginsManager.getPlugin(APMPlugin.class);
            if (plugin != null) {
                return plugin.isFeatureEnabled();
            }
            return false;
        } catch (ClassNotFoundException unused) {
            ErrorLogger.info("IBG-Core", "APM Plugin Not Loaded");
            apmUnavailable = true;
            return false;
        }
    }

    public static boolean isRecording() {
        ApplicationState.getInstance().getClass();
        return ApplicationState.isRecordingEnabled();
    }

    /**
     * Same check as isApmEnabled for the crash plugin, remembering a missing class in
     * crashUnavailable.
     */
    public static boolean isCrashEnabled() {
        if (crashUnavailable) {
            return false;
        }
        try {
            // Lets the ClassNotFoundException handler compile
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Plugin plugin = PluginsManager.getPlugin(CrashPlugin.class);
            if (plugin != null) {
                return plugin.isFeatureEnabled();
            }
            return false;
        } catch (ClassNotFoundException unused) {
            ErrorLogger.info("IBG-Core", "Crash Plugin Not Loaded");
            crashUnavailable = true;
            return false;
        }
    }

    /**
     * Transactions count as disabled unless DATABASE_TRANSACTIONS_DISABLED is stored as false;
     * with no preferences the answer is also true.
     */
    public static boolean areTransactionsDisabled() {
        FeatureManager.getInstance().getClass();
        SharedPreferences c2 = PrefsProvider.getPreferences();
        return c2 != null ? c2.getBoolean("DATABASE_TRANSACTIONS_DISABLED", true) : true;
    }

    public static boolean hasFeature(String str) {
        return FeatureManager.getInstance().hasFeature(str);
    }

    /**
     * Only the exact ENABLED state counts; every other state, and null, gives false.
     */
    public static boolean isFeatureEnabled(String str) {
        return getFeatureStatus(str) == FeatureState.ENABLED;
    }

    /**
     * All four flags are read and logged at debug level before the result, so each call evaluates
     * every one; true if any is set.
     */
    public static boolean isForegroundBusy() {
        boolean z = AppConfig.getSettings().promptOptionsShown;
        boolean z2 = AppConfig.getSettings().requestPermissionShown;
        boolean z3 = AppConfig.getSettings().onBoardingShowing;
        boolean h = PluginsManager.isForegroundBusy();
        ErrorLogger.debug("IBG-Core", "[InstabugCore#isForegroundBusy] isPromptOptionsScreenShow: " + z);
        ErrorLogger.debug("IBG-Core", "[InstabugCore#isForegroundBusy] isRequestPermissionScreenShown: " + z2);
        ErrorLogger.debug("IBG-Core", "[InstabugCore#isForegroundBusy] isOnBoardingShowing: " + z3);
        ErrorLogger.debug("IBG-Core", "[InstabugCore#isForegroundBusy] isForegroundBusy: " + h);
        return z || z2 || z3 || h;
    }

    public static FeatureState getFeatureState(String str) {
        return getFeatureStatus(str);
    }

    public static boolean isEnabled(String str) {
        return isFeatureEnabled(str);
    }

    public static int getPrimaryColor() {
        return AppConfig.getSettings().primaryColor;
    }

    public static ColorTheme getTheme() {
        return getColorTheme();
    }

    /** The files the app attached to every report, by uri, with their names. */
    public static LinkedHashMap<Uri, String> getAttachments() {
        return AppConfig.getSettings().extraAttachments;
    }

    public static long getLastSeenTime() {
        return getLastSeenTimestamp();
    }

    /**
     * Locale.toString joins language and country with an underscore, as in en_US.
     */
    public static String getAppLocale(Context context) {
        return getLocale(context).toString();
    }

    public static SessionConfig getCurrent() {
        return getCurrentSession();
    }

    /**
     * Reports 0 while no ActivityTracker exists; startCoreComponents creates one.
     */
    public static int getStartedActivitiesCount() {
        return ActivityTracker.instance == null ? 0 : ActivityTracker.instance.getStartedActivitiesCount();
    }

    /**
     * Same result as loadAttachmentBytes, including the empty array with false on failure.
     */
    public static StateHolder read(String str) {
        return loadAttachmentBytes(str);
    }

    public static void resetBackground(View view) {
        applyPoweredByBranding(view);
    }

    public static void setBackgroundColors(View view, int i, int i2) {
        applyThemeTint(view, i, i2);
    }

    /**
     * CallbackToFutureAdapter calls resolver right away with a Completer, and the returned future
     * completes when that completer is set, failed or cancelled.
     */
    public static <T> ListenableFuture<T> toFuture(CallbackToFutureAdapter.Resolver<T> resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    /**
     * Kotlin's default lazy is synchronized, so a successful initializer runs once and every
     * thread sees the same value.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
