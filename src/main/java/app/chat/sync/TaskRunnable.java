/*
 * Packs a small unit of deferred work into one Runnable. Its integer kind picks the branch of
 * run() that executes, and four untyped slots (primary, label, secondary, context) hold that
 * branch's inputs. The branches record fragment lifecycle steps, call a measurement service and
 * answer through an AtomicReference or a result receiver, upload an event, clear screen-loading
 * state, run keyed tasks one after another, launch a dialog activity, act on menu entries, and
 * build a ScreenLoadingFeature to publish. A kind-1 task hands off to a new kind-5 task, and a
 * kind-8 task hands the next queued task to the executor when it finishes. Every kind outside 0 to
 * 11 falls to the default branch, so the slots must hold what the chosen branch casts them to, or
 * run() throws ClassCastException.
 */
package app.chat.sync;

import app.diagnostics2.EventStore;
import app.diagnostics2.ClientInfo;
import app.diagnostics2.EventRecord;
import app.diagnostics2.MeasurementManager;
import app.diagnostics2.MeasurementTask;
import app.diagnostics2.RecorderSession;
import app.diagnostics2.RemoteService;
import app.diagnostics2.ServiceHost;
import app.diagnostics2.SessionUploader;
import app.telemetry.StepType;
import app.telemetry.InteractionEvent;
import app.telemetry.UserStep;
import steps.StepRecorder;
import app.concurrent2.OrderedExecutorService;
import app.feedback.SessionTask;
import app.events.MultiRoleHolder;
import app.tasks3.MultiCallbackDelegate;
import app.util.CacheKey;
import app.util.ReportConfig;
import app.util.ResultHelper;
import app.util.StatsStore;
import app.util.TagList;
import app.util.UnitTestRunChecker;
import app.clips.ui2.AbstractImmutableCollection;
import app.clips.ui2.ActivityKeys;
import app.clips.ui2.ChatSession;
import app.clips.ui2.ChatSessionConfig;
import app.clips.ui2.CollectionFactory;
import app.clips.ui2.ConfigurationLocales;
import app.clips.ui2.ErrorReporter;
import app.clips.ui2.ImmutableArrayList;
import app.clips.ui2.ResourceIds;
import app.clips.ui2.UserProfile;
import screenloading.ScreenLoadingFeature;
import ui.loading.ScreenLoadingWrapper;
import ui.loading.UiLoadingManager;
import app.routing.StartRoutingCoroutine;
import app.common.MapSessionHelper;
import app.services.ServicesAvailability;
import app.locales.LocaleSet;
import app.collections.TagListBuilder;
import app.localization.LocaleSupport;
import app.i18n.LocaleHolder;
import app.loading.LoadingTracker;
import logging.ApmLogger;
import app.measure.ServiceLookup;
import app.handles.Handle;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultUnwrapper;
import kotlin.Unit;
import app.menu.MenuEntry;
import app.menu.MenuHost;
import app.menu.MenuPresenter;
import app.menu.MenuStateHolder;
import app.text.ComposeFunctions;
import app.upload.UploadCallback;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run(); any value other than 0 to 11 runs the default branch.
     */
    public final int kind;

    /**
     * The four slots are untyped and each branch casts them to its own types, so primary holds a
     * fragment name for kind 0 but a Runnable for kind 8.
     */
    public final Object primary;
    public final Object label;
    public final Object secondary;
    public final Object context;

    /**
     * Generic constructor for callers that choose the kind; the first string goes into label and
     * the second into primary, and kind 0 reads label as the event name and primary as the
     * fragment name.
     */
    public TaskRunnable(Object obj, Object obj2, String str, String str2, int kind) {
        this.kind = kind;
        this.secondary = obj2;
        this.label = str;
        this.primary = str2;
        this.context = obj;
    }

    /**
     * Stores the four objects in slot order context, label, primary, secondary, which differs from
     * the other generic constructors.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.context = obj;
        this.label = obj2;
        this.primary = obj3;
        this.secondary = obj4;
    }

    /**
     * The first object becomes primary and the enum goes into context, so the caller's kind must
     * be one whose branch reads context with a type that matches.
     */
    public TaskRunnable(Object obj, Object obj2, Enum enumValue, String str, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.context = enumValue;
        this.label = str;
    }

    /**
     * Fixed to kind 1: context is the service whose b field locates the measurement manager,
     * primary is the result receiver, and secondary and label carry the event and app id on to
     * kind 5.
     */
    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, X_2 x2, EventRecord diagnosticEvent, String str) {
        this.kind = 1;
        this.primary = x2;
        this.secondary = diagnosticEvent;
        this.label = str;
        this.context = appMeasurementDynamiteService;
    }

    /**
     * Fixed to kind 5 and built by the kind-1 branch once the availability check passes; it
     * carries the event, the app id and the receiver that must get the bundled bytes.
     */
    public TaskRunnable(MeasurementManager measurementManager, EventRecord diagnosticEvent, String str, X_2 x2) {
        this.kind = 5;
        this.primary = diagnosticEvent;
        this.label = str;
        this.secondary = x2;
        this.context = measurementManager;
    }

    /**
     * Fixed to kind 9; the activity is passed to M together with the label, URI and attachment
     * list, and it also starts the result.
     */
    public TaskRunnable(Activity context, String str, Uri uri, ArrayList arrayList) {
        this.kind = 9;
        this.primary = context;
        this.label = str;
        this.secondary = uri;
        this.context = arrayList;
    }

    /**
     * Fixed to kind 7; the first tracker and the first activity decide whether the activity is
     * tracked, while the second tracker's manager and the key of the second activity select the
     * cache entry to clear.
     */
    public TaskRunnable(LoadingTracker loadingTracker, Activity activity, LoadingTracker loadingTracker2, Activity activity2) {
        this.kind = 7;
        this.label = loadingTracker;
        this.primary = activity;
        this.secondary = loadingTracker2;
        this.context = activity2;
    }

    /**
     * Fixed to kind 8; the key and the runnable are checked for null here, so a bad submission
     * fails at construction and not later inside the executor.
     */
    public TaskRunnable(OrderedExecutorService orderedExecutorService, String str, Runnable runnable, Queue queue) {
        this.kind = 8;
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.context = orderedExecutorService;
        this.label = str;
        this.primary = runnable;
        this.secondary = queue;
    }

    @Override
    public final void run() {
        // Each case ends in a return, so no branch falls through into another.
        switch (this.kind) {
            case 0:
                // Nothing is recorded while isForegroundBusy() reports true.
                if (!UnitTestRunChecker.isForegroundBusy()) {
                    String eventName = (String) this.label;
                    ChatActionHandler baseFragment = (ChatActionHandler) this.context;
                    UserStep telemetryEvent = new UserStep();
                    telemetryEvent.timestamp = System.currentTimeMillis();
                    telemetryEvent.setType(eventName);
                    StringBuilder sb = new StringBuilder();
                    String fragmentName = (String) this.primary;
                    String activityName = (String) this.secondary;
                    int messageType;
                    // Maps the event name to an index for the message switch below; an unknown
                    // name gives -1, which leaves the message empty but still records the step
                    // with its type and fragment name.
                    switch (eventName) {
                        case "FRAGMENT_DETACHED":
                            messageType = 0;
                            break;
                        case "FRAGMENT_VIEW_CREATED":
                            messageType = 1;
                            break;
                        case "FRAGMENT_PAUSED":
                            messageType = 2;
                            break;
                        case "FRAGMENT_STARTED":
                            messageType = 3;
                            break;
                        case "FRAGMENT_STOPPED":
                            messageType = 4;
                            break;
                        case "FRAGMENT_VISIBILITY_CHANGED":
                            messageType = 5;
                            break;
                        case "OPEN_DIALOG":
                            messageType = 6;
                            break;
                        case "FRAGMENT_ATTACHED":
                            messageType = 7;
                            break;
                        case "FRAGMENT_RESUMED":
                            messageType = 8;
                            break;
                        default:
                            messageType = -1;
                            break;
                    }
                    // For example, "FRAGMENT_PAUSED" with activity "Main" and fragment "Chat"
                    // gives index 2 and the message "In activity Main: fragment Chat was paused."
                    switch (messageType) {
                        case 0:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": fragment ", fragmentName);
                            sb.append(" was detached.");
                            break;
                        case 1:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": fragment ", fragmentName);
                            sb.append(" was created.");
                            break;
                        case 2:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": fragment ", fragmentName);
                            sb.append(" was paused.");
                            break;
                        case 3:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": fragment ", fragmentName);
                            sb.append(" was started.");
                            break;
                        case 4:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": fragment ", fragmentName);
                            sb.append(" was stopped.");
                            break;
                        case 5:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": visibility of fragment ", fragmentName);
                            sb.append(" changed, null.");
                            break;
                        case 6:
                            // OPEN_DIALOG is the only event worded as a container and a dialog
                            // rather than an activity and a fragment.
                            ComposeFunctions.appendAll(sb, "In container ", activityName, ": dialog ", fragmentName);
                            sb.append(" was displayed.");
                            break;
                        case 7:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": fragment ", fragmentName);
                            sb.append(" was attached.");
                            break;
                        case 8:
                            ComposeFunctions.appendAll(sb, "In activity ", activityName, ": fragment ", fragmentName);
                            sb.append(" was resumed.");
                            break;
                        default:
                            break;
                    }
                    telemetryEvent.message = sb.toString();
                    StepType source = telemetryEvent.type;
                    // The details reuse the type that setType derived from the event name above,
                    // so setType must run before this read.
                    telemetryEvent.details = new InteractionEvent(source, fragmentName, null, null);
                    ((StepRecorder) baseFragment.target).recordStep(telemetryEvent);
                }
                return;
            case 1: {
                MeasurementManager measurementManager = ServiceLookup.clientOf(((AppMeasurementDynamiteService) this.context).b);
                EventStore session = measurementManager.getSession();
                // A nonzero result takes the branch that skips bundling; the check uses the
                // context of the host held by the session.
                int availability = ServicesAvailability.instance.checkVersion(12451000, ((ServiceHost) session.host).context);
                X_2 resultReceiver = (X_2) this.primary;
                if (availability != 0) {
                    measurementManager.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
                    // The receiver still gets a reply on this path, an empty byte array.
                    measurementManager.getSession().deliverResult(resultReceiver, new byte[0]);
                } else {
                    EventRecord diagnosticEvent = (EventRecord) this.secondary;
                    String appId = (String) this.label;
                    // Bundling is deferred to a kind-5 task on the manager's async runner instead
                    // of being done on this thread.
                    measurementManager.runAsync(new TaskRunnable(measurementManager, diagnosticEvent, appId, resultReceiver));
                }
                return;
            }
            case 2: {
                MeasurementManager measurementManager = ServiceLookup.clientOf((ServiceHost) ((RecorderSession) this.context).host);
                ClientInfo clientInfo = measurementManager.getClientInfo(false);
                AtomicReference reference = (AtomicReference) this.secondary;
                String first = (String) this.label;
                String second = (String) this.primary;
                // Client info is read here, before the task is queued, and the reference, both
                // strings and the trailing 0 are handed to MeasurementTask unchanged.
                measurementManager.runAsync(new MeasurementTask(measurementManager, reference, first, second, clientInfo, 0));
                return;
            }
            case 3: {
                MeasurementManager measurementManager = ServiceLookup.clientOf(((AppMeasurementDynamiteService) this.context).b);
                ClientInfo clientInfo = measurementManager.getClientInfo(false);
                String second = (String) this.primary;
                X_2 resultReceiver = (X_2) this.secondary;
                String first = (String) this.label;
                // Works like kind 2 but answers through the result receiver instead of an
                // AtomicReference.
                measurementManager.runAsync(new MeasurementTask(measurementManager, first, second, clientInfo, resultReceiver));
                return;
            }
            case 4: {
                // The reference is both the lock and the result slot; notify must be called while
                // holding its monitor, which is why the whole query sits inside the synchronized
                // block.
                AtomicReference reference = (AtomicReference) this.label;
                // Waiters on the reference are woken whatever the outcome.
                synchronized (reference) {
                    try {
                        MeasurementManager measurementManager = (MeasurementManager) this.context;
                        RemoteService remoteService = measurementManager.service;
                        if (remoteService != null) {
                            ClientInfo clientInfo = (ClientInfo) this.primary;
                            // The reference is set before releaseConnection and before the finally
                            // notifies; on the not-connected and RemoteException paths it keeps
                            // whatever value it had.
                            reference.set(remoteService.queryTriggerUris(clientInfo, (Bundle) this.secondary));
                            ((MeasurementManager) this.context).releaseConnection();
                            return;
                        }
                        measurementManager.getLogger().error.log("Failed to get trigger URIs; not connected to service");
                    } catch (RemoteException e) {
                        ((MeasurementManager) this.context).getLogger().error.logException(e, "Failed to get trigger URIs; remote exception");
                        return;
                    } finally {
                        reference.notify();
                    }
                    return;
                }
            }
            case 5: {
                X_2 resultReceiver = (X_2) this.secondary;
                MeasurementManager measurementManager = (MeasurementManager) this.context;
                // Stays null when there is no service or the remote call throws, and the finally
                // delivers that null, whereas the kind-1 path delivers an empty array.
                byte[] bundled = null;
                try {
                    try {
                        RemoteService remoteService = measurementManager.service;
                        if (remoteService == null) {
                            measurementManager.getLogger().error.log("Discarding data. Failed to send event to service to bundle");
                        } else {
                            bundled = remoteService.bundleEvent((EventRecord) this.primary, (String) this.label);
                            measurementManager.releaseConnection();
                        }
                    } catch (RemoteException e) {
                        measurementManager.getLogger().error.logException(e, "Failed to send event to the service to bundle");
                    }
                    return;
                } finally {
                    // Runs on every exit from the try, including the return above, so this branch
                    // answers the receiver once.
                    measurementManager.getSession().deliverResult(resultReceiver, bundled);
                }
            }
            case 6: {
                UploadCallback callback = (UploadCallback) this.context;
                EventStore eventFactory = ((SessionUploader) callback.delegate).getEventFactory();
                SessionUploader uploader = (SessionUploader) callback.delegate;
                uploader.getClock();
                long currentTimeMillis = System.currentTimeMillis();
                // The event is built from the name in primary and the parameter bundle in
                // secondary, stamped with the current wall-clock time and the origin "auto"; label
                // goes separately to uploadEvent.
                EventRecord event = eventFactory.createEvent((String) this.primary, (Bundle) this.secondary, "auto", currentTimeMillis, false);
                MapSessionHelper.checkNotNull(event);
                uploader.uploadEvent(event, (String) this.label);
                return;
            }
            case 7: {
                LoadingTracker loadingTracker = (LoadingTracker) this.label;
                ApmLogger apmLogger = loadingTracker.apmLogger;
                Activity activity = (Activity) this.primary;
                Object result;
                try {
                    // Only a tracked activity has its cached wrapper handled; the whole body is
                    // caught, so any Throwable becomes a failure result instead of escaping run().
                    if (LoadingTracker.isTrackedActivity(loadingTracker, activity)) {
                        UiLoadingManager uiLoadingManager = ((LoadingTracker) this.secondary).uiLoadingManager;
                        String keyFor = ActivityKeys.keyFor((Activity) this.context);
                        AbstractMap wrapperCache = uiLoadingManager.wrapperCache;
                        // The entry is removed even when no wrapper was cached, and the metric is
                        // persisted first only when a wrapper exists.
                        ScreenLoadingWrapper screenLoadingWrapper = (ScreenLoadingWrapper) wrapperCache.get(keyFor);
                        if (screenLoadingWrapper != null) {
                            uiLoadingManager.persistLoadingMetric(screenLoadingWrapper);
                        }
                        wrapperCache.remove(keyFor);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultHelper.failure(th);
                }
                // exceptionOf gives null for the Unit success value, so only a caught Throwable is
                // logged.
                Throwable error = ResultUnwrapper.exceptionOf(result);
                if (error != null) {
                    ErrorReporter.log(apmLogger, "error while handling native screen loading callback: onActivityPaused", error);
                }
                return;
            }
            case 8: {
                Runnable next = null;
                // The finally runs whether or not the wrapped task throws, and an exception still
                // propagates after the queue has been handled.
                try {
                    ((Runnable) this.primary).run();
                } finally {
                    // Drops the key once its queue is drained, otherwise hands the next queued task to the executor.
                    OrderedExecutorService orderedExecutorService = (OrderedExecutorService) this.context;
                    synchronized ("OrderedExecutor") {
                        Collection queue = (Queue) this.secondary;
                        // An empty queue means no more work under this key, so the key is dropped
                        // from keyedQueues; otherwise the head of the queue is polled, so the next
                        // task starts only after this one has finished.
                        if (queue != null && queue.isEmpty()) {
                            orderedExecutorService.keyedQueues.remove((String) this.label);
                        } else {
                            Queue pending = (Queue) this.secondary;
                            if (pending != null) {
                                next = (Runnable) pending.poll();
                            }
                        }
                        if (next != null) {
                            // The next task is submitted to the delegate while the lock is still
                            // held.
                            orderedExecutorService.delegate.execute(next);
                        }
                    }
                }
                return;
            }
            case 9: {
                ArrayList attachments = (ArrayList) this.context;
                Activity activity = (Activity) this.primary;
                // The label, URI and attachment list go to the dialog activity class's M method
                // with false passed through unchanged, and this activity starts what M returns.
                activity.startActivity(InstabugDialogActivity.M(activity, (String) this.label, (Uri) this.secondary, attachments, false));
                return;
            }
            case 10: {
                MenuStateHolder menuStateHolder = (MenuStateHolder) this.label;
                // A null state holder skips the disabling step, but the entry's action below can
                // still run.
                if (menuStateHolder != null) {
                    MultiCallbackDelegate multiCallbackDelegate = (MultiCallbackDelegate) this.context;
                    ((MenuHost) multiCallbackDelegate.host).suppressStateChange = true;
                    menuStateHolder.presenter.setEnabled(false);
                    ((MenuHost) multiCallbackDelegate.host).suppressStateChange = false;
                }
                MenuEntry menuEntry = (MenuEntry) this.primary;
                // The action runs only for an enabled entry that has a submenu; null and 4 are
                // passed to performAction as they stand.
                if (menuEntry.isEnabled() && menuEntry.hasSubMenu()) {
                    ((MenuPresenter) this.secondary).performAction(menuEntry, null, 4);
                }
                return;
            }
            case 11: {
                StatsStore statsStore = (StatsStore) this.primary;
                Handle handle = (Handle) this.secondary;
                CacheKey cacheKey = (CacheKey) this.context;
                String componentName = (String) this.label;
                StartRoutingCoroutine startRoutingCoroutine = (StartRoutingCoroutine) handle.routing;
                // The routing object gets the cache key before the feature is built and published.
                startRoutingCoroutine.key = cacheKey;
                ReportConfig reportConfig = (ReportConfig) startRoutingCoroutine.config;
                String footer;
                // A missing config or a null or empty footer becomes "NA"; for example, a footer
                // of "" yields "NA".
                if (reportConfig != null && (footer = reportConfig.footer) != null && !footer.isEmpty()) {
                    MapSessionHelper.checkNotNull(footer);
                } else {
                    footer = "NA";
                }
                ScreenLoadingFeature feature = new ScreenLoadingFeature();
                feature.featureFlags = statsStore.featureFlags;
                feature.connector = statsStore.connector;
                TagList languageTags;
                // The system locale tags are built once and cached.
                synchronized (StatsStore.class) {
                    languageTags = StatsStore.cachedLanguageTags;
                    if (languageTags == null) {
                        // The first run turns the system locales into language tags, for example
                        // en-US and fr-FR into ["en-US", "fr-FR"], under the StatsStore class
                        // lock; later runs reuse the cached list instead of reading the
                        // configuration again.
                        LocaleSet localeSet = ConfigurationLocales.from(Resources.getSystem().getConfiguration());
                        TagListBuilder builder = new TagListBuilder();
                        for (int index = 0; index < localeSet.locales.size(); index++) {
                            Locale locale = localeSet.locales.get(index);
                            LocaleSupport formatter = LocaleHolder.formatter;
                            builder.add(locale.toLanguageTag());
                        }
                        languageTags = builder.build();
                        StatsStore.cachedLanguageTags = languageTags;
                    }
                }
                feature.tracer = languageTags;
                feature.logger = Boolean.TRUE;
                feature.traceProvider = footer;
                feature.componentProvider = componentName;
                // The cache loader's value is used when present; otherwise the fallback supplier
                // is asked on each run.
                feature.cacheLoader = statsStore.cacheLoader.isPresent() ? (String) statsStore.cacheLoader.get() : statsStore.fallbackLoader.supply();
                feature.version = 10;
                feature.traceCache = statsStore.traceCacheSizeLimit;
                handle.result = feature;
                // The handle carries the feature in its result field when it is published.
                statsStore.dispatcher.publish(handle);
                return;
            }
            default: {
                ChatSessionConfig chatSessionConfig = (ChatSessionConfig) this.primary;
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.secondary;
                ChatSession chatSession = (ChatSession) this.context;
                String componentName = (String) this.label;
                SessionTask sessionTask = (SessionTask) multiRoleHolder.first;
                // The chat session is attached to the session task before the feature is built.
                sessionTask.secondary = chatSession;
                UserProfile userProfile = (UserProfile) sessionTask.primary;
                String displayName;
                // A missing profile, or a display name that is null or empty, becomes "NA".
                if (userProfile != null) {
                    int defaultId = ResourceIds.defaultId;
                    displayName = userProfile.displayName;
                    if (displayName == null || displayName.isEmpty()) {
                        displayName = "NA";
                    }
                } else {
                    displayName = "NA";
                }
                ScreenLoadingFeature feature = new ScreenLoadingFeature();
                feature.featureFlags = chatSessionConfig.featureFlags;
                feature.connector = chatSessionConfig.connector;
                ImmutableArrayList languageTags;
                // The system locale tags are built once and cached; the array grows as needed.
                synchronized (ChatSessionConfig.class) {
                    languageTags = ChatSessionConfig.cachedLanguageTags;
                    if (languageTags == null) {
                        LocaleSet localeSet = ConfigurationLocales.from(Resources.getSystem().getConfiguration());
                        // Starts with room for four tags and, when full, grows by half plus one:
                        // the fifth tag grows the array from 4 to 7, and the eighth from 7 to 11.
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < localeSet.locales.size()) {
                            Locale locale = localeSet.locales.get(index);
                            LocaleSupport formatter = LocaleHolder.formatter;
                            String tag = locale.toLanguageTag();
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                int newLength = length + (length >> 1) + 1;
                                // Reached only when the half-plus-one growth overflows; it then
                                // tries twice the highest one bit of count, and a negative size is
                                // clamped to Integer.MAX_VALUE.
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            index++;
                            count = newCount;
                        }
                        CollectionFactory factory = AbstractImmutableCollection.factory;
                        // With no locales the shared EMPTY list is used; otherwise the list is
                        // built from count and the tags array.
                        if (count == 0) {
                            languageTags = ImmutableArrayList.EMPTY;
                        } else {
                            languageTags = new ImmutableArrayList(count, tags);
                        }
                        ChatSessionConfig.cachedLanguageTags = languageTags;
                    }
                }
                feature.tracer = languageTags;
                feature.logger = Boolean.TRUE;
                feature.traceProvider = displayName;
                feature.componentProvider = componentName;
                // The same present-or-fallback choice as in kind 11, taken from the chat session
                // config.
                feature.cacheLoader = chatSessionConfig.cacheLoader.isPresent() ? (String) chatSessionConfig.cacheLoader.get() : chatSessionConfig.fallbackLoader.supply();
                feature.version = 10;
                feature.traceCache = chatSessionConfig.traceCacheSizeLimit;
                // The feature goes into the holder's second slot and the holder is published on
                // the config's dispatcher, as in kind 11 but with the display name in place of the
                // footer.
                multiRoleHolder.second = feature;
                chatSessionConfig.dispatcher.publish(multiRoleHolder);
                return;
            }
        }
    }
}
