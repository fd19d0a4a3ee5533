/*
 * Bundles many small callback roles into one class: an int type chosen at construction picks which
 * configuration flag get() reads, while other methods build subscribers, deques and components,
 * encode settings to and from SharedPreferences as JSON, report unhandled RxJava errors, and pause
 * the SDK in run(). A lazily built type-0 instance is kept in the static field by ensureInstance.
 * run() locks the current fragment, and only when the delegate state is ENABLED does it mark the
 * fragment disabled and then release network callbacks, core components, subscriptions, the
 * broadcast receiver and media projection state in a fixed order. An exception part-way logs an
 * error and skips the remaining teardown steps.
 */
package app.pause;

import kotlin.jvm.internal.Intrinsics;

import app.wrapper.AppContextProvider;
import core.BaseFragment;
import core.CoreComponents;
import app.wrapper.DelegateHolder;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import app.wrapper.InstabugState;

import actions.ActionClickListener;
import actions.ActionProvider;

import parcels.ConditionalPropertyParcel;

import app.diagnostics2.ValueSource;

import clicks.ClickListenerAdapter;

import handlers.ActionHandler;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import subscribers.ErrorConsumer;
import subscribers.NextConsumer;
import subscribers.CallbackSubscriber;
import subscribers.SubscriberFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.internal.measurement.SdkCollectionFlags;
import com.google.android.gms.internal.measurement.GmscoreFlagGroup;
import com.google.android.gms.internal.measurement.GmscoreEnabledFlag;
import com.google.android.gms.internal.measurement.AdImpressionFlagGroup;
import com.google.android.gms.internal.measurement.AdImpressionDevFlag;
import com.google.android.gms.internal.measurement.Z3;
import com.google.android.gms.internal.measurement.GmpAppIdWorkerThreadFixFlag;
import com.google.android.gms.internal.measurement.GlobalParamsFlagGroup;
import com.google.android.gms.internal.measurement.GlobalParamsDevFlag;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.SessionsFlagGroup;
import com.google.android.gms.internal.measurement.SessionsFlags;
import com.google.android.gms.internal.measurement.SdkCollectionFlagGroup;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.instabug.library.core.plugin.f_2;

import preferences.PreferenceCodec;

import loaders.UriLoader;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

import app.util.ErrorLogger;
import app.util.MediaProjectionState;
import runtime.ProjectionSubscriptions;

import recording.RecordingSubscriptions;

import broadcasts.BroadcastHelper;
import bus.EventBus;
import busevents.ShutdownEvent;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import components.DependencyContainer;
import disposables.AtomicDisposable;
import app.session2.SessionEventHandler;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import network.NetworkMonitor;
import io.reactivex.plugins.RxJavaPlugins;
import reactive.Subscription;
import registrars.ComponentCreator;
import sessions.SessionEvent;
import settings.StoredSetting;
import storage.DatabaseSession;
import views.OriginTracker;

public final class SdkPauser implements ConditionalPropertyParcel, ActionProvider, ValueSource, ClickListenerAdapter, ComponentCreator, ActionHandler, SubscriberFactory, Consumer, PreferenceCodec {
    /**
     * Stays null until ensureInstance runs; that method always creates it with type 0.
     */
    public static SdkPauser instance;
    /**
     * Picks the branch in get(): 5 to 15 have their own cases, and every other value, including 0
     * and the 28 set by the config constructor, reads the default flag.
     */
    public final int type;

    public SdkPauser(int type) {
        this.type = type;
    }

    /**
     * The null check and the assignment share the class lock, so concurrent callers of this method
     * create only one instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new SdkPauser(0);
        }
    }

    @Override
    public UriLoader createDefault() {
        // Uses the default next consumer and passes null as the error consumer.
        return new CallbackSubscriber(NextConsumer.DEFAULT, null);
    }

    @Override
    public void accept(Object value) {
        // A value that is not a Throwable fails this cast with ClassCastException; a null value
        // still reaches RxJavaPlugins, with a NullPointerException as the cause and "null"
        // appended to the message.
        Throwable error = (Throwable) value;
        RxJavaPlugins.onError(new OnErrorNotImplementedException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
                + error, error == null ? new NullPointerException() : error));
    }

    @Override
    public SharedPreferences.Editor write(SharedPreferences.Editor editor, String key, Object value) {
        StoredSetting setting = (StoredSetting) value;
        // A null key throws here, before the editor is touched.
        Intrinsics.checkNotNullParameter(key, "key");
        // A null setting stores a null string under the key; otherwise the setting's JSON form is
        // stored, and the same editor is returned for chaining.
        editor.putString(key, setting != null ? setting.toJson() : null);
        return editor;
    }

    @Override
    public Object newInstance() {
        // Each call returns a new, empty deque, so callers never share one.
        return new ArrayDeque<>();
    }

    @Override
    public UriLoader create(NextConsumer next, ErrorConsumer error) {
        return new CallbackSubscriber(next, error);
    }

    @Override
    public String getName() {
        return "unknown";
    }

    @Override
    public Object read(SharedPreferences preferences, String key, Object defaultValue) {
        // The default is returned as is only when nothing is stored under the key; a stored string
        // always yields a new StoredSetting filled from that JSON, and the default is dropped.
        StoredSetting setting = (StoredSetting) defaultValue;
        Intrinsics.checkNotNullParameter(key, "key");
        String string = preferences.getString(key, null);
        if (string != null) {
            setting = new StoredSetting();
            setting.fromJson(string);
        }
        return setting;
    }

    public OriginTracker forOrigin(View origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        // The tracker is bound to both the view and this pauser.
        return new OriginTracker(origin, this);
    }

    @Override
    public Action getAction() {
        return ActionClickListener.INSTANCE;
    }

    @Override
    public Object createComponent(DependencyContainer container) {
        // Component creation is handed to the analytics registrar's lambda together with the
        // dependency container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public void run() {
        // With no current provider, no teardown happens and only the final "pauseSdk" log line
        // runs.
        if (AppContextProvider.getCurrent() != null) {
            BaseFragment baseFragment = (BaseFragment) AppContextProvider.getCurrent().fragment;
            // Locking on the fragment serializes concurrent pauses of the same fragment.
            synchronized (baseFragment) {
                // Any state other than ENABLED skips all teardown.
                if (((InstabugState) DelegateHolder.getBuildingInstance().delegate).equals(InstabugState.ENABLED)) {
                    ErrorLogger.log("IBG-Core", "Pausing Instabug SDK functionality temporary");
                    InstabugState sdkState = InstabugState.DISABLED;
                    // The state is set to DISABLED before the teardown starts, so it stays
                    // disabled even if a later step throws and the catch cuts the sequence short.
                    baseFragment.setState(sdkState);
                    try {
                        if (baseFragment.getContext() != null) {
                            // The callback is unregistered only while it is recorded as registered
                            // and a manager exists; clearing the flag afterward keeps a second
                            // pause from unregistering it again.
                            if (NetworkMonitor.registered) {
                                ConnectivityManager manager = NetworkMonitor.connectivityManager;
                                if (manager != null) {
                                    manager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) NetworkMonitor.networkCallback.getValue());
                                    NetworkMonitor.registered = false;
                                }
                            }
                        } else {
                            ConnectivityManager manager = NetworkMonitor.connectivityManager;
                        }
                        CoreComponents.getInstance().shutdown();
                        SessionEventHandler handler = SessionEventHandler.INSTANCE;
                        // A fresh session event is dispatched with false as the second argument.
                        SessionEventHandler.dispatch(new SessionEvent(), false);
                        Context appContext = AppContextProvider.getAppContext();
                        if (appContext != null) {
                            // The feature manager is attached only when an application context is
                            // available.
                            FeatureManager.getInstance().attach(appContext);
                        }
                        EventBus.DEFAULT.post(ShutdownEvent.INSTANCE);
                        f_2.j();
                        // The database subscription may be absent; it is disposed only when
                        // present.
                        Subscription subscription = (Subscription) DatabaseSession.getInstance().subscription;
                        if (subscription != null) {
                            subscription.dispose();
                        }
                        if (baseFragment.getContext() != null) {
                            // The receiver is unregistered only while the fragment still has a
                            // context, because the broadcast helper is obtained from that context.
                            BroadcastHelper.getInstance(baseFragment.getContext()).unregister(baseFragment.receiver);
                        }
                        Disposable disposable = baseFragment.pendingDisposable;
                        if (disposable != null) {
                            disposable.dispose();
                            // The field is cleared after disposal, so a later pause sees null and
                            // does not dispose it again.
                            baseFragment.pendingDisposable = null;
                        }
                        AtomicDisposable atomicDisposable = baseFragment.pendingSubscription;
                        if (atomicDisposable != null) {
                            // The subscription is disposed through DisposableHelper, which
                            // operates on the AtomicReference it extends.
                            DisposableHelper.dispose((AtomicReference) atomicDisposable);
                            baseFragment.pendingSubscription = null;
                        }
                        AtomicDisposable atomicDisposable2 = ProjectionSubscriptions.subscription;
                        if (atomicDisposable2 != null) {
                            DisposableHelper.dispose((AtomicReference) atomicDisposable2);
                        }
                        // Cleared whether or not a subscription existed, so the static slot is
                        // always empty after a pause.
                        ProjectionSubscriptions.subscription = null;
                        MediaProjectionState.projectionIntent = null;
                        // The projection result code goes back to -1 along with a null intent,
                        // dropping any earlier media projection grant.
                        MediaProjectionState.projectionResultCode = -1;
                        baseFragment.setState(sdkState);
                        // After the teardown the state is set to DISABLED again and the feature
                        // state is also set to DISABLED.
                        baseFragment.setFeatureState(FeatureState.DISABLED);
                        Disposable disposable2 = RecordingSubscriptions.subscription;
                        if (disposable2 != null) {
                            disposable2.dispose();
                        }
                        RecordingSubscriptions.subscription = null;
                    } catch (Exception e) {
                        // The error is logged and swallowed; any steps after the one that threw do
                        // not run.
                        ErrorLogger.logError("IBG-Core", "Something went wrong while Pausing Instabug SDK", e);
                    }
                }
            }
        }
        // Logged on every call, whichever path was taken above.
        ErrorLogger.log("IBG-Core", "pauseSdk");
    }

    @Override
    public Object get() {
        switch (type) {
            case 5:
                SessionsFlagGroup.b.get();
                return (Boolean) SessionsFlags.a.a();
            case 6:
                Z3.b.get();
                return (Boolean) GmpAppIdWorkerThreadFixFlag.b.a();
            case 7:
                AdImpressionFlagGroup.b.get();
                return (Boolean) AdImpressionDevFlag.a.a();
            case 8:
                k3_2.b.get();
                return (String) m3_2.l.a();
            case 9:
                k3_2.b.get();
                return (Long) m3_2.F.a();
            case 10:
                k3_2.b.get();
                return (int) ((Long) m3_2.r.a()).longValue();
            case 11:
                k3_2.b.get();
                return (int) ((Long) m3_2.q.a()).longValue();
            case 12:
                k3_2.b.get();
                return (String) m3_2.g.a();
            case 13:
                k3_2.b.get();
                return (int) ((Long) m3_2.u.a()).longValue();
            case 14:
                GlobalParamsFlagGroup.b.get();
                return (Boolean) GlobalParamsDevFlag.a.a();
            case 15:
                SdkCollectionFlagGroup.b.get();
                return (Boolean) SdkCollectionFlags.b.a();
            default:
                GmscoreFlagGroup.b.get();
                return (Boolean) GmscoreEnabledFlag.a.a();
        }
    }

    public SdkPauser(androidx.camera.core.impl.ReadableConfig config) {
        // The config argument is ignored; type 28 matches no case, so get() reads the default
        // flag.
        type = 28;
    }

    /** Kind 19 (app.gesture.GestureDefaults): a child view as a gesture target. */
    public app.gesture.ViewTarget transform(View view) {
        // The gesture target receives the view together with this pauser.
        return new app.gesture.ViewTarget(view, this);
    }

    /** As a value source: the flag or setting get() reads. */
    @Override
    public Object getValue() {
        return get();
    }
}
