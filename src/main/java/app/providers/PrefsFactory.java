package app.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;
import app.chat.sync.DelegatingStore;
import attachments.FileAttachment;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The SDK's core service locator. It hands out the SDK's named preference files (instabug,
 * instabug_survey, instabug_bug_reporting, ...), private to the app, and the shared ordered
 * executor.
 */
public final class PrefsFactory {
    private static OrderedExecutorService orderedExecutor;

    /** The empty attachment record (no uri, no name). */
    public static final FileAttachment DEFAULT = new FileAttachment(null, 0, null);
    public static FileAttachment attachment = DEFAULT;
    /** The screen-off monitor starter, made by the activity lifecycle observer on first use; null before. */
    public static monitoring.ScreenOffMonitorStarter fileAttachment;

    /** The root of the app's screens (activities, with their fragments under them). */
    /** The SDK's session tracking switch (one per process). */
    public static final TrackingSwitch tracker = new TrackingSwitch();

    public static TrackingSwitch getTracker() {
        return tracker;
    }

    /** The data hub's shared context (the common ordered executor, a logger, its stores), made on first use. */
    public static final Lazy hubHolder = LazyKt.lazy(() -> new app.logstore.HubContext(getOrderedExecutor(), new app.hub.HubLogger(), new java.util.concurrent.CopyOnWriteArrayList()));

    /** The user interactions settings (app.interactions.UserInteractionsConfig), made on first use. */
    public static final Lazy userInteractionsProvider = LazyKt.lazy(app.interactions.UserInteractionsConfig::new);

    public static final Lazy screensRoot = LazyKt.lazy(DelegatingStore::new);

    /**
     * The repro-steps recorder the activity lifecycle observer records into (record(event, screen,
     * class name)): the shared tasks.SessionTracker, made on first use over the "steps-executor".
     */
    public static tasks.SessionTracker getStepsTracker() {
        synchronized (tasks.SessionTracker.class) {
            if (tasks.SessionTracker.instance == null) {
                tasks.SessionTracker.instance = new tasks.SessionTracker(IoExecutor.getNamedExecutor("steps-executor"));
            }
            return tasks.SessionTracker.instance;
        }
    }

    private static tasks.StepsExecTask stepsTask;

    /** The repro steps' part over the steps tracker (ComponentFactory kind 16): what a report takes of the steps. */
    public static synchronized tasks.StepsExecTask getStepsTask() {
        if (stepsTask == null) {
            stepsTask = new tasks.StepsExecTask(getStepsTracker(), getOrderedExecutor());
        }
        return stepsTask;
    }

    /** The SDK's screen trackers' activity callbacks; the activity lifecycle observer forwards every event to them. */
    public static final app.chat.sync.CompositeLifecycleCallbacks lifecycleCallbacks = new app.chat.sync.CompositeLifecycleCallbacks();

    public static app.chat.sync.CompositeLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /** The tab-selection listeners attached per screen (app.chat.sync.TabListenerRegistry), made on first use. */
    public static final Lazy tabListenerRegistry = LazyKt.lazy(app.chat.sync.TabListenerRegistry::new);

    private PrefsFactory() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences createPrefs(Context context, String name) {
        return getPreferences(context, name);
    }

    /** One ordered executor for the SDK, over the IO pool. */
    public static synchronized OrderedExecutorService getOrderedExecutor() {
        if (orderedExecutor == null) {
            orderedExecutor = new OrderedExecutorService(IoExecutor.getInstance().ioExecutor);
        }
        return orderedExecutor;
    }

    /** The SDK's one limit-scaling storage factor (app.version.SdkStorage). */
    /** Where session replay posts its configuration after each applied update (latest wins). */
    public static final channels.EventSink configUpdater = new channels.EventSink();

    /** Where the fatal hangs' repro configuration goes after each change (lorsarix.LorsaRixSupplier kind 2; the latest wins). */
    public static final channels.EventSink reproConfigs = new channels.EventSink();

    public static channels.EventSink create() {
        return reproConfigs;
    }

    public static channels.EventSink getConfigUpdater() {
        return configUpdater;
    }

    public static final app.version.SdkStorage sdkStorage = new app.version.SdkStorage();

    public static app.version.SdkStorage getSdkStorage() {
        return sdkStorage;
    }

    /** The SDK's storage settings, under the name the compose config's builder calls. */
    public static app.version.SdkStorage createStorage() {
        return sdkStorage;
    }

    public static app.version.SdkStorage getStorage() {
        return sdkStorage;
    }

    /** Ids of the views left out of screenshots (ScreenshotCapture.captureActivity's excludedViewsIds). */
    public static int[] viewIds = new int[0];

    /** Wraps a view as a gesture/masking ViewTarget. */
    public static final ViewTargetFactory viewTargetFactory = new ViewTargetFactory();

    public static final class ViewTargetFactory {
        public app.gesture.ViewTarget wrap(android.view.View view) {
            return new app.gesture.ViewTarget(view, app.gesture.GestureDefaults.defaultTransformer);
        }
    }

    private static final PrefsFactory INSTANCE = new PrefsFactory();

    public static PrefsFactory getInstance() {
        return INSTANCE;
    }

    /** The visual-user-steps screenshot directory (files/instabug/vus), or null without a context. */
    public java.io.File getDirectory() {
        Context context = app.wrapper.AppContextProvider.getContext();
        if (context == null) {
            return null;
        }
        return new java.io.File(app.files.InstabugDirectories.getInstabugInternalDirectory(context), "vus");
    }

    /** Tells the SDK's core event stream that its state changed (the event is dispatched as is). */
    public void onStateChanged(sessionstate.StateEvent event) {
        event.timestamp = System.currentTimeMillis();
        app.notify.EventDispatcher.INSTANCE.dispatch(event);
    }

    /** The visual-user-steps store (this factory: its directory is getDirectory()). */
    public static PrefsFactory getStepsStore() {
        return INSTANCE;
    }

    /** The newest file of the visual-user-steps directory, or null when there is none. */
    public java.io.File getStepsFile() {
        java.io.File directory = getDirectory();
        java.io.File[] files = directory == null ? null : directory.listFiles(java.io.File::isFile);
        java.io.File newest = null;
        for (int i = 0; files != null && i < files.length; i++) {
            if (newest == null || files[i].lastModified() > newest.lastModified()) {
                newest = files[i];
            }
        }
        return newest;
    }

    /** The SDK preferences ("instabug") as a JSON object of their entries (a report's preferences); null without a context. */
    public String getPreferences() {
        Context context = app.wrapper.AppContextProvider.getContext();
        if (context == null) {
            return null;
        }
        return new org.json.JSONObject(getPreferences(context, "instabug").getAll()).toString();
    }

    /** The visual-user-steps store a crash's repro screenshots come from (getStepsStore()). */
    public static PrefsFactory getCrashPrefs() {
        return getStepsStore();
    }

    /** The repro steps' part a crash report takes its interactions from (getStepsTask()). */
    public static synchronized tasks.StepsExecTask getReproPrefs() {
        return getStepsTask();
    }

    private static final tasks.EventSink eventSink = new tasks.EventSink();

    /** The sink the bug reporting's configuration changes are handed to. */
    public static tasks.EventSink getEventSink() {
        return eventSink;
    }
}
