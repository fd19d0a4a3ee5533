/*
 * Implements one Subscriber whose accept routes each published value by the kind code, casting the
 * value and target differently per branch. Most kinds receive StateKey events: kind 2 receives
 * lifecycle states and kind 8 a sync time. Kinds 3, 5 and 7 hand the event straight to a plugin's
 * static method. Kind 1 is the broadest branch. It first reacts to network, user and feature keys,
 * then updates diagnostics and non-fatal state. It always ends by queuing the event on two ordered
 * executors.
 */
package app.clicks;

import app.wrapper.InstabugCore;
import app.wrapper.TagClickListener;
import app.wrapper.FeatureManager;
import app.wrapper.KeySetView;
import app.wrapper.ContextTask;
import app.wrapper.CoreTask;
import app.wrapper.FeatureState;
import app.concurrent2.IoExecutor;
import app.telemetry.SessionState;
import app.config.TokenMappingConfig;
import app.tokenmapping.TokenMappingTask;
import app.support.InstabugBackgroundTask;
import diagnostics4.NonFatalsClearer;
import store.StoreLock;
import providers.ServiceProvider;
import crash.early.EarlyCrashHelper;
import app.diagnostics4.CustomTraceTask;
import app.diagnostics4.DiagnosticsTracer;
import runnables.MultiTaskRunnable;
import app.dispatch3.DispatchTask;
import app.events.EventTask;
import app.logstore.HubContext;
import app.providers.PrefsFactory;
import app.chat.sync.LifecycleState;
import app.chat.sync.StoreHolder;
import app.sessions3.OrderedExecutor;
import app.services2.ComponentRegistry;
import app.messaging.ChatSyncState;
import app.replies.ViewRef;
import tasks.ForegroundEventRunnable;
import tasks.SessionTracker;
import app.state.StateKey;
import app.state.StateAttributeKey;
import app.state.FeaturesEmptyKey;
import app.state.FeaturesKey;
import app.state.FeaturesFetchedState;
import app.state.FeaturesDefaultKey;
import app.state.NetworkKey;
import app.state.SessionDefaultKey;
import app.state.SessionAltKey;
import app.state.SessionKey;
import app.state.UserAltKey;
import app.state.V3SessionDefaultKey;
import app.util.ThemeUtils;
import app.util.ResultHelper;
import app.util.StreamUtils;
import app.util.ErrorLogger;
import app.clips.ui2.TraceConfigStore;
import app.dispatch4.PrefsHolder;
import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;
import app.media2.Logger2;
import diagnostics3.InstabugErrorLogger;
import app.json.JsonFiller;
import app.disposable.Subscriber;
import app.result.Success;
import app.result.ResultUnwrapper;
import kotlin.jvm.internal.Intrinsics;
import invocation.FeatureRegistry;
import invocation.ScreenshotCaptureListener;

import com.instabug.bug.BugPlugin;
import com.instabug.crash.CrashPlugin;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.library.model.session.CoreSession;

import java.lang.ref.Reference;
import java.util.List;

import org.json.JSONObject;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class SdkEventHandler implements Subscriber {

    /**
     * Selects the accept branch; it must agree with the runtime types of target and of the
     * published values.
     */
    public final int kind;

    public final Object target;

    public SdkEventHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.disposable.Subscriber
    public final void accept(Object obj) {
        // Starts false and is reused. In kind 1 it never changes, so it supplies the 0 argument to
        // ContextTask and CoreTask and the SDK_EVENTS fallback. In kind 6 it records whether
        // replies are disabled.
        boolean z = false;
        switch (this.kind) {
            case 0:
                StateKey event = (StateKey) obj;
                TagClickListener tagClickListener = (TagClickListener) this.target;
                if (event instanceof SessionAltKey) {
                    tagClickListener.started = true;
                }
                return;
            case 1:
                // True, so the session-present CoreTask below is built with 1, unlike the
                // UserAltKey one built with 0.
                boolean z2 = true;
                InstabugCore instabugCore = (InstabugCore) this.target;
                StateKey stateKey = (StateKey) obj;
                // On a network event, plan features are fetched through ContextTask only while the
                // held Context is alive. Refresh and token mapping run only when there is no
                // session state or it is active, and token mapping runs inline on the current
                // thread.
                if (stateKey instanceof NetworkKey) {
                    Reference reference = instabugCore.contextRef;
                    if (reference != null) {
                        Context context = (Context) reference.get();
                        if (context != null) {
                            IoExecutor.submit(new ContextTask(context, z ? 1 : 0));
                        } else {
                            ErrorLogger.warn("IBG-Core", "Couldn't fetch plan features because Context was null.");
                        }
                    }
                    FeatureManager.getInstance().getClass();
                    SessionState sessionState = FeatureManager.getSessionState();
                    if (sessionState == null || sessionState.isActive) {
                        instabugCore.refresh();
                        TokenMappingConfig tokenMappingConfig = TokenMappingConfig.INSTANCE;
                        if (tokenMappingConfig.isTokenMappingEnabled()) {
                            new TokenMappingTask(tokenMappingConfig).run();
                        }
                        if (ThemeUtils.getCurrentSession() != null) {
                            IoExecutor.submit(new CoreTask(instabugCore, z2 ? 1 : 0));
                        }
                    }
                } else if (stateKey instanceof UserAltKey) {
                    IoExecutor.submit(new CoreTask(instabugCore, z ? 1 : 0));
                } else if (stateKey instanceof FeaturesDefaultKey) {
                    if (ThemeUtils.getCurrentSession() != null) {
                        if (FeatureManager.getInstance().getFeatureState("VP_CUSTOMIZATION") == FeatureState.ENABLED) {
                            new Handler(Looper.getMainLooper()).post(new InstabugBackgroundTask(6));
                        }
                        if (!instabugCore.vpCustomizationShown) {
                            instabugCore.featureToggle.setEnabled(false);
                            instabugCore.vpCustomizationShown = true;
                        }
                    }
                }
                // The diagnostics handling below runs for every event in this branch, whatever
                // matched above.
                PrefsHolder diagnosticsPrefs = instabugCore.prefs;
                diagnosticsPrefs.getClass();
                Intrinsics.checkNotNullParameter(stateKey, "event");
                boolean equals = stateKey.equals(StateAttributeKey.SDK_VERSION);
                ServiceProvider serviceProvider = ServiceProvider.INSTANCE;
                DiagnosticsTracer diagnosticsTracer = (DiagnosticsTracer) diagnosticsPrefs.primary;
                // A change of SDK version, app token or OS version clears stored non-fatals when a
                // clearer exists. It then runs CustomTraceTask 0 on the tracer executor and the
                // early-crash task 17 on a newly created IO executor.
                if (equals || stateKey.equals(StateAttributeKey.APP_TOKEN) || stateKey.equals(StateAttributeKey.OS_VERSION)) {
                    NonFatalsClearer nonFatalsClearer = StoreLock.current();
                    if (nonFatalsClearer != null) {
                        nonFatalsClearer.clearNonFatals();
                    }
                    diagnosticsTracer.executor.execute(new CustomTraceTask(diagnosticsTracer, 0));
                    EarlyCrashHelper earlyCrashHelper = serviceProvider.getEarlyCrashHelper();
                    EarlyCrashHelper.createIoExecutor().execute(new MultiTaskRunnable(17, earlyCrashHelper));
                } else if (stateKey instanceof FeaturesFetchedState) {
                    String str = ((FeaturesFetchedState) stateKey).response;
                    Object result;
                    try {
                        JSONObject optJSONObject = new JSONObject(str).optJSONObject("diagnostics");
                        result = optJSONObject;
                        if (optJSONObject != null) {
                            Intrinsics.checkNotNullExpressionValue(ApplicationState.current(), "getInstance()");
                            int optInt = optJSONObject.optInt("sync_interval", 1440);
                            if (PrefsHolder.getInstance() != null) {
                                SharedPreferences.Editor editor = (SharedPreferences.Editor) PrefsHolder.getInstance().secondary;
                                if (editor != null) {
                                    editor.putInt("ib_diagnostics_sync_interval", optInt);
                                    editor.apply();
                                }
                            }
                            for (Object item : (List) diagnosticsPrefs.fillers) {
                                ((JsonFiller) item).populate(optJSONObject);
                            }
                        } else {
                            NonFatalsClearer nonFatalsClearer = StoreLock.current();
                            if (nonFatalsClearer != null) {
                                nonFatalsClearer.clearNonFatals();
                            }
                            diagnosticsTracer.executor.execute(new CustomTraceTask(diagnosticsTracer, 0));
                            TraceConfigStore.resetTraceConfig();
                            result = Success.INSTANCE;
                        }
                    } catch (Throwable th) {
                        result = ResultHelper.wrapFailure(th);
                    }
                    // exceptionOf is non-null only for the wrapped failure, so a parse error is
                    // reported as a non-fatal, logged, and then logged again through
                    // InstabugErrorLogger.
                    Throwable failure = ResultUnwrapper.exceptionOf(result);
                    if (failure != null) {
                        String messageWithCause = StreamUtils.messageWithCause(null, failure);
                        Logger2.reportNonFatal(0, messageWithCause, failure);
                        ErrorLogger.error("IBG-Core", messageWithCause, failure);
                    }
                    Throwable failure2 = ResultUnwrapper.exceptionOf(result);
                    if (failure2 != null) {
                        InstabugErrorLogger.logError("Error in parsing Diagnostics", "IBG-Core", failure2);
                    }
                } else if (stateKey instanceof FeaturesKey) {
                    // Non-fatals are cleared on any features event unless NON_FATAL_ERRORS is
                    // enabled; nulling the clearer is what skips the call.
                    FeaturesKey featuresKey = (FeaturesKey) stateKey;
                    NonFatalsClearer nonFatalsClearer = StoreLock.current();
                    if (nonFatalsClearer != null) {
                        ApplicationState.current().getClass();
                        if (ApplicationState.getFeatureState("NON_FATAL_ERRORS", false) == FeatureState.ENABLED) {
                            nonFatalsClearer = null;
                        }
                        if (nonFatalsClearer != null) {
                            nonFatalsClearer.clearNonFatals();
                        }
                    }
                    if (featuresKey.equals(FeaturesEmptyKey.INSTANCE)) {
                        EarlyCrashHelper earlyCrashHelper = serviceProvider.getEarlyCrashHelper();
                        serviceProvider.createSessionStore();
                        EarlyCrashHelper pendingHelper = null;
                        // The early-crash task runs only when SDK_EVENTS is false. If PrefsHolder
                        // has no instance, the fallback is !z, and z is still false here, so the
                        // task runs.
                        if (PrefsHolder.getInstance() != null ? !PrefsHolder.getInstance().getBooleanPref("SDK_EVENTS", false) : !z) {
                            pendingHelper = earlyCrashHelper;
                        }
                        if (pendingHelper != null) {
                            EarlyCrashHelper.createIoExecutor().execute(new MultiTaskRunnable(17, pendingHelper));
                        }
                    }
                }
                // Every event in this branch is queued to both ordered executors under fixed queue
                // names, after all the handling above.
                OrderedExecutor replayController = (OrderedExecutor) ComponentRegistry.storageHolder.getValue();
                replayController.executor.executeOrdered(new DispatchTask(stateKey, 12, replayController), "SR-ordered-exec");
                HubContext hubContext = (HubContext) PrefsFactory.hubHolder.getValue();
                hubContext.executor.executeOrdered(new EventTask(hubContext, 15, stateKey), "dh-controller-exec");
                return;
            case 2:
                KeySetView keySetView = (KeySetView) this.target;
                LifecycleState lifecycleState = (LifecycleState) obj;
                keySetView.getClass();
                // STOPPED always clears the key set. DESTROYED clears it only when the lifecycle
                // tracker count is zero and a session is held. Other states do nothing.
                if (lifecycleState != LifecycleState.STOPPED) {
                    if (lifecycleState == LifecycleState.DESTROYED) {
                        if (StoreHolder.instance.lifecycleTracker.count == 0 && (CoreSession) keySetView.session != null) {
                            keySetView.clear();
                        }
                    }
                    return;
                }
                keySetView.clear();
                return;
            case 3:
                CrashPlugin.a((CrashPlugin) this.target, (StateKey) obj);
                return;
            case 4:
                SessionTracker sessionTracker = (SessionTracker) this.target;
                StateKey stateKey2 = (StateKey) obj;
                sessionTracker.getClass();
                // Only events named "session" or "v3_session" matter. Their default key starts the
                // tracker and the foreground runnable, but only when replay config is disabled.
                // Any other key under those names stops the tracker.
                if (stateKey2.name.equals("session")) {
                    if (stateKey2 instanceof SessionDefaultKey) {
                        ApplicationState.current().getClass();
                        ReplayConfigProvider.getConfig();
                        if (!ReplayConfigProvider.getConfig().enabled) {
                            PrefsFactory.getTracker().start();
                            sessionTracker.executor.execute(new ForegroundEventRunnable(sessionTracker, 0));
                        }
                    } else {
                        PrefsFactory.getTracker().stop();
                    }
                } else if (stateKey2.name.equals("v3_session")) {
                    if (stateKey2 instanceof V3SessionDefaultKey) {
                        ApplicationState.current().getClass();
                        ReplayConfigProvider.getConfig();
                        if (!ReplayConfigProvider.getConfig().enabled) {
                            PrefsFactory.getTracker().start();
                            sessionTracker.executor.execute(new ForegroundEventRunnable(sessionTracker, 0));
                        }
                    } else {
                        PrefsFactory.getTracker().stop();
                    }
                }
                return;
            case 5:
                BugPlugin.b((BugPlugin) this.target, (StateKey) obj);
                return;
            case 6:
                StateKey stateKey3 = (StateKey) obj;
                ViewRef viewRef = (ViewRef) this.target;
                // Refreshes the view ref on a user event, or on an empty-features event while
                // REPLIES is disabled.
                if ((stateKey3 instanceof FeaturesEmptyKey) && !ThemeUtils.isFeatureEnabled("REPLIES")) {
                    z = true;
                }
                if ((stateKey3 instanceof UserAltKey) || z) {
                    viewRef.refresh();
                    return;
                }
                return;
            case 7:
                FeaturesRequestPlugin.a((FeaturesRequestPlugin) this.target, (StateKey) obj);
                return;
            case 8:
                // Any arrival, whatever the time value, ends the syncing state.
                Long syncTime = (Long) obj;
                ChatSyncState chatSyncState = (ChatSyncState) this.target;
                chatSyncState.setSyncing(false);
                return;
            default:
                // Covers every kind outside 0 to 8. SessionAltKey activates the registry,
                // SessionDefaultKey deactivates it, and a null registry or any other key is
                // ignored.
                StateKey stateKey4 = (StateKey) obj;
                ScreenshotCaptureListener screenshotCaptureListener = (ScreenshotCaptureListener) this.target;
                if (stateKey4 instanceof SessionKey) {
                    SessionKey sessionKey = (SessionKey) stateKey4;
                    boolean started = Intrinsics.areEqual(sessionKey, SessionAltKey.INSTANCE);
                    FeatureRegistry featureRegistry = (FeatureRegistry) screenshotCaptureListener.plugin;
                    if (started) {
                        if (featureRegistry != null) {
                            featureRegistry.activate();
                        }
                    } else if (Intrinsics.areEqual(sessionKey, SessionDefaultKey.INSTANCE) && featureRegistry != null) {
                        featureRegistry.deactivate();
                    }
                }
                return;
        }
    }
}
