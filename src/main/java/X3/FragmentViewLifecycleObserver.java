package X3;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The observer the fragment navigator puts on each destination fragment's view lifecycle
 * (from app.chat.sync.LambdaDispatcher kind 13, which makes one per back-stack entry with kind
 * 0). The navigator stand-in (FragmentNavigator) keeps no transition state, so the observer
 * records the last event it saw for its entry and logs it when verbose logging is on.
 */
public final class FragmentViewLifecycleObserver implements LifecycleEventObserver {
    public final FragmentNavigator a;
    public final int b;
    public final V3.NavBackStackEntry c;
    public Lifecycle.Event lastEvent;

    public FragmentViewLifecycleObserver(FragmentNavigator navigator, int kind, V3.NavBackStackEntry entry) {
        this.a = navigator;
        this.b = kind;
        this.c = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        lastEvent = event;
        if (FragmentNavigator.n()) {
            Log.v(FragmentNavigator.TAG, "Fragment view lifecycle of " + c + " reached " + event);
        }
    }
}
