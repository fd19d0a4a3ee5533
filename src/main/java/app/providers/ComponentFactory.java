/*
 * Builds SDK components on demand from a single Lambda class: every public static instance carries
 * a kind number, and invoke() switches on that number to construct and return one object. Many
 * kinds do not build their collaborators themselves; they fetch them from AudioKey or
 * ComponentRegistry and pass them into the new object. Kinds 2, 9 and 13 read static fields of the
 * function-reference classes, which initializes those classes first. Kind 16 also fills a lazily
 * created SessionTracker singleton that every later call reuses.
 */
package app.providers;

import app.chat.sync.ActivityScreenTracker;
import app.chat.sync.DelegatingStore;
import app.chat.sync.TabListenerRegistry;

import app.concurrent2.HandlerExecutor;
import app.concurrent2.IoExecutor;
import app.concurrent2.OrderedExecutorService;

import app.functions.NullaryFunction;

import app.gesture.GestureTargetFinder;

import app.logstore.BatchState;
import app.logstore.HubContext;
import app.logstore.LogDelegate;
import logstore.LogStore;

import app.nav.dispatch.AttachmentList;

import app.services2.ComponentRegistry;

import app.settings2.NetworkDiagnosticsConfig;

import app.sessions2.SessionMapper2;

import app.sessions3.SessionLogStore;

import app.telemetry2.TelemetryMapper;

import app.version.SdkStorage;

import app.wrapper.AppContextProvider;
import app.wrapper.AppLaunchIdHolder;

import analytics.AnalyticsCounters;
import analytics.CommonAnalyticsCollector;

import anr.AnrReporter;

import capture.CaptureConfiguration;
import capture.DefaultCaptureConfiguration;

import collections.CollectionUtils;

import defaults.DefaultComponent;

import files.FileAttachment;

import holder.PropertyHolder;

import prefs.SettingsProvider;

import presenters.StoreActionsPresenter;

import publish.CompositePublisher;
import publish.ControllerPublisher;
import publish.Publisher;

import instabug.util.SafeLazy;

import network.diagnostics.NetworkDiagnostics;

import tasks.EventSink;
import tasks.EventSinkGroup;
import tasks.ScreenshotExecTask;
import tasks.SessionTracker;
import tasks.StepTracker;
import tasks.StepsExecTask;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.T1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ComponentFactory extends Lambda implements NullaryFunction {
    /**
     * The fields bind kinds 0 to 22 to names, but invoke() decides the result: for example, kind 4
     * returns a ControllerPublisher, kind 5 a LogStore and kind 19 an empty DelegatingStore.
     */
    public static final ComponentFactory coreProvider = new ComponentFactory(0, 0);
    public static final ComponentFactory stepsProvider = new ComponentFactory(0, 1);
    public static final ComponentFactory controllerProvider = new ComponentFactory(0, 2);
    public static final ComponentFactory reproProvider = new ComponentFactory(0, 3);
    public static final ComponentFactory storeProvider = new ComponentFactory(0, 4);
    public static final ComponentFactory trackingProvider = new ComponentFactory(0, 5);
    public static final ComponentFactory recorderProvider = new ComponentFactory(0, 6);
    public static final ComponentFactory networkProvider = new ComponentFactory(0, 7);
    public static final ComponentFactory attachmentProvider = new ComponentFactory(0, 8);
    public static final ComponentFactory logProvider = new ComponentFactory(0, 9);
    public static final ComponentFactory rateLimitProvider = new ComponentFactory(0, 10);
    public static final ComponentFactory uploadProvider = new ComponentFactory(0, 11);
    public static final ComponentFactory reproCaptorProvider = new ComponentFactory(0, 12);
    public static final ComponentFactory stepsRecorderProvider = new ComponentFactory(0, 13);
    public static final ComponentFactory viewProvider = new ComponentFactory(0, 14);
    public static final ComponentFactory bugReportProvider = new ComponentFactory(0, 15);
    public static final ComponentFactory executorProvider = new ComponentFactory(0, 16);
    public static final ComponentFactory eventProvider = new ComponentFactory(0, 17);
    public static final ComponentFactory tracerProvider = new ComponentFactory(0, 18);
    public static final ComponentFactory emptyProvider = new ComponentFactory(0, 19);
    public static final ComponentFactory settingsProvider = new ComponentFactory(0, 20);
    public static final ComponentFactory feedbackProvider = new ComponentFactory(0, 21);
    /**
     * Kind 22 has no case of its own, so it reaches the default branch and yields
     * DefaultComponent(1).
     */
    public static final ComponentFactory fallbackProvider = new ComponentFactory(0, 22);
    /**
     * Chosen at construction and final, so each shared instance always takes the same branch of
     * invoke().
     */
    public final int kind;

    /**
     * The arity goes to Lambda; every shared instance passes 0 because invoke() takes no
     * arguments.
     */
    public ComponentFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Apart from kind 20, which returns the shared SettingsProvider.INSTANCE, every branch
        // constructs a new object on each call.
        switch (this.kind) {
            case 0:
                CommonAnalyticsCollector commonAnalyticsCollector = new CommonAnalyticsCollector();
                // Each collector starts with its own new AnalyticsCounters rather than one shared
                // across calls.
                commonAnalyticsCollector.analyticsData = new AnalyticsCounters();
                return commonAnalyticsCollector;
            case 1:
                DelegatingStore delegatingStore = (DelegatingStore) AudioKey.rootStore.getValue();
                StepsExecTask task = AudioKey.stepsTask();
                // A null root store or steps task makes this branch throw before the AnrReporter
                // is built.
                Intrinsics.checkNotNullParameter(delegatingStore, "root");
                Intrinsics.checkNotNullParameter(task, "rensaFenCaptor");
                return new AnrReporter(1);
            case 2:
                OrderedExecutorService executor = AudioKey.executor();
                // These fields are not compile-time constants, so reading them forces
                // ApplicationContextProvider and AttachmentDirectoryProvider to initialize and run
                // their static blocks before the HubContext is created.
                int flags = ApplicationContextProvider.flags;
                int flags2 = AttachmentDirectoryProvider.flags;
                PropertyHolder propertyHolder = new PropertyHolder();
                List listeners = AudioKey.listeners();
                // The HubContext combines the ordered executor from AudioKey, a fresh
                // PropertyHolder and the listener list from AudioKey.
                return new HubContext(executor, propertyHolder, listeners);
            case 3:
                return new DefaultComponent(0);
            case 4:
                OrderedExecutorService executor2 = AudioKey.executor();
                HubContext hubContext = (HubContext) AudioKey.controller.getValue();
                // A null controller throws here, so the presenter never receives a null one.
                Intrinsics.checkNotNullParameter(hubContext, "controller");
                StoreActionsPresenter storeActionsPresenter = new StoreActionsPresenter(0);
                storeActionsPresenter.controller = hubContext;
                // The presenter holds the HubContext, and the publisher pairs that presenter with
                // the ordered executor.
                return new ControllerPublisher(executor2, storeActionsPresenter);
            case 5:
                OrderedExecutorService executor3 = AudioKey.executor();
                SdkStorage sdkStorage = AudioKey.sdkStorage();
                // Kinds 5 and 10 differ only in the BatchState number, 1000 here against 100
                // there, and in the last LogStore argument, 0 here against 1 there.
                BatchState batchState = new BatchState(1000, sdkStorage);
                return new LogStore(executor3, batchState, 0);
            case 6:
                LogStore logStore = (LogStore) AudioKey.logStore.getValue();
                Publisher[] publishers = {new LogDelegate(logStore)};
                AttachmentList attachments = new AttachmentList(2);
                SafeLazy registryHolder = ComponentRegistry.lazyHolder;
                SessionLogStore storeProvider = (SessionLogStore) ComponentRegistry.requestHolder.getValue();
                Intrinsics.checkNotNullParameter(storeProvider, "store");
                // The session store's delegate is added before the log store's, so the composite
                // gets them in that order.
                attachments.add(new LogDelegate(storeProvider));
                attachments.addAll(publishers);
                ArrayList list = attachments.attachments;
                // toArray with an array sized to the list copies the publishers in list order,
                // here the session delegate and then the logStore delegate.
                Publisher[] publisherArray = (Publisher[]) list.toArray(new Publisher[list.size()]);
                return new CompositePublisher(publisherArray);
            case 7:
                return new DefaultCaptureConfiguration();
            case 8:
                return new TabListenerRegistry();
            case 9:
                OrderedExecutorService executor4 = AudioKey.executor();
                NetworkDiagnosticsConfig networkDiagnosticsConfig = new NetworkDiagnosticsConfig();
                int flags3 = ApplicationContextFunction.flags;
                T1_2 storage = new T1_2(3, false);
                // The preferences lookup depends on the application context being available at
                // this moment.
                Context context = AppContextProvider.getApplicationContext();
                SharedPreferences.Editor editor = null;
                SharedPreferences sharedPreferences;
                // With no context, the storage gets null preferences instead of failing; otherwise
                // it opens the named preferences file in private mode, which is mode 0.
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("instabug", 0);
                } else {
                    sharedPreferences = null;
                }
                storage.b = sharedPreferences;
                // The editor is created only when preferences exist, so storage.b and storage.c
                // are either both set or both null.
                storage.c = sharedPreferences != null ? sharedPreferences.edit() : editor;
                ScheduledThreadPoolExecutor scheduledExecutor = IoExecutor.getInstance().scheduledExecutor;
                // Both IoExecutor executors are checked for null, so a missing one throws here
                // instead of later inside NetworkDiagnostics.
                Intrinsics.checkNotNullExpressionValue(scheduledExecutor, "getInstance().scheduledExecutor");
                HandlerExecutor mainExecutor = IoExecutor.getInstance().mainExecutor;
                Intrinsics.checkNotNullExpressionValue(mainExecutor, "getInstance().mainExecutor");
                return new NetworkDiagnostics(executor4, networkDiagnosticsConfig, storage, scheduledExecutor, mainExecutor);
            case 10:
                OrderedExecutorService executor5 = AudioKey.executor();
                SdkStorage sdkStorage2 = AudioKey.sdkStorage();
                BatchState batchState2 = new BatchState(100, sdkStorage2);
                return new LogStore(executor5, batchState2, 1);
            case 11:
                // Assembled the same way as kind 6, except that the log-side delegate wraps
                // AudioKey.secondaryLogStore instead of AudioKey.logStore.
                LogStore logStore2 = (LogStore) AudioKey.secondaryLogStore.getValue();
                Publisher[] publishers2 = {new LogDelegate(logStore2)};
                AttachmentList attachments2 = new AttachmentList(2);
                SafeLazy registryHolder2 = ComponentRegistry.lazyHolder;
                SessionLogStore storeProvider2 = (SessionLogStore) ComponentRegistry.requestHolder.getValue();
                Intrinsics.checkNotNullParameter(storeProvider2, "store");
                attachments2.add(new LogDelegate(storeProvider2));
                attachments2.addAll(publishers2);
                ArrayList list2 = attachments2.attachments;
                Publisher[] publisherArray2 = (Publisher[]) list2.toArray(new Publisher[list2.size()]);
                return new CompositePublisher(publisherArray2);
            case 12:
                // The steps task comes before the screenshot task, and the EventSinkGroup receives
                // them in that order.
                EventSink[] eventSinkArr = {AudioKey.stepsTask(), (ScreenshotExecTask) AudioKey.screenshotTask.getValue()};
                List eventSinks = CollectionUtils.listOf(eventSinkArr);
                return new EventSinkGroup(eventSinks);
            case 13:
                OrderedExecutorService executor6 = AudioKey.executor();
                // Reading these static fields initializes AppLaunchIdHolder,
                // ApplicationContextAccessor and AttachmentDirectoryFunction before the
                // StepTracker is created.
                SafeLazy applicationContext = AppLaunchIdHolder.defaultValue;
                int flags4 = ApplicationContextAccessor.flags;
                int flags5 = AttachmentDirectoryFunction.flags;
                return new StepTracker(executor6);
            case 14:
                StepTracker tracker = AudioKey.tracker();
                OrderedExecutorService executor7 = AudioKey.executor();
                // The screenshot task is built around the tracker from AudioKey.tracker() and runs
                // with the ordered executor.
                return new ScreenshotExecTask(tracker, executor7);
            case 15:
                StepsExecTask task2 = AudioKey.stepsTask();
                CaptureConfiguration configuration = (CaptureConfiguration) AudioKey.configuration.getValue();
                Intrinsics.checkNotNullParameter(task2, "originalCaptor");
                // A null steps task or configuration throws before SessionMapper2(24) is returned.
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return new SessionMapper2(24);
            case 16:
                FileAttachment attachment = AudioKey.attachment;
                // The named executor is fetched on every call, but it is handed to a tracker only
                // when the singleton does not exist yet.
                Executor executor8 = IoExecutor.getNamedExecutor("steps-executor");
                SessionTracker tracker2;
                // Lazily create the shared tracker on first use
                synchronized (SessionTracker.class) {
                    // Checking and assigning under the class lock keeps two threads from each
                    // creating a tracker; after the first call, the executor fetched above is
                    // ignored.
                    if (SessionTracker.instance == null) {
                        SessionTracker.instance = new SessionTracker(executor8);
                    }
                    tracker2 = SessionTracker.instance;
                }
                Intrinsics.checkNotNullExpressionValue(tracker2, "getInstance(\n           \u2026VIDER_EXECUTOR)\n        )");
                OrderedExecutorService orderedExecutor = AudioKey.executor();
                // Each call returns a new StepsExecTask, but all of them share the one
                // SessionTracker.
                return new StepsExecTask(tracker2, orderedExecutor);
            case 17:
                DelegatingStore root = (DelegatingStore) AudioKey.rootStore.getValue();
                // The tracker wraps the root DelegatingStore obtained from AudioKey and does not
                // create its own.
                return new ActivityScreenTracker(root);
            case 18:
                return new TelemetryMapper(5);
            case 19:
                return new DelegatingStore();
            case 20:
                // Returns the singleton, so repeated calls give back the same object.
                return SettingsProvider.INSTANCE;
            case 21:
                return new GestureTargetFinder();
            // Reached by kind 22 and by any kind that no case above lists.
            default:
                return new DefaultComponent(1);
        }
    }
}
