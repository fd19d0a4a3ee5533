package navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * As used by its caller (anr.AnrReporter.createBackStackEntry, a copy of Navigation's
 * NavBackStackEntry.create; androidx.navigation is not on the class path): one entry of a
 * navigation back stack: the destination shown, its arguments, the host's lifecycle state, the
 * provider of its view-model store, its unique id and its saved state.
 */
public final class NavBackStackEntry {
    public final Context context;
    public final ScreenFragment destination;
    public final Bundle arguments;
    public Lifecycle.State hostLifecycleState;
    public final Object viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    public NavBackStackEntry(Context context, ScreenFragment destination, Bundle arguments, Lifecycle.State hostLifecycleState,
                             Object viewModelStoreProvider, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
