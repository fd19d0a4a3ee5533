package core;

import android.content.BroadcastReceiver;
import android.content.Context;

import disposables.AtomicDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The SDK's core state holder for the running app: the app context, the SDK state and feature
 * state, its in-app broadcast receiver and its pending subscriptions (cleared when it pauses).
 */
public class BaseFragment {
    private final Context context;
    public volatile Object state;
    public volatile Object featureState;
    public BroadcastReceiver receiver;
    public Disposable pendingDisposable;
    public AtomicDisposable pendingSubscription;

    public BaseFragment(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The SDK state (an app.wrapper.InstabugState). */
    public void setState(Object state) {
        this.state = state;
    }

    /** The SDK's feature state (an app.wrapper.FeatureState). */
    public void setFeatureState(Object featureState) {
        this.featureState = featureState;
    }
}
