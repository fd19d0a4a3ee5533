/*
 * Navigation-side component whose only state is the application SingletonComponent it was created
 * from; callers cast it to the navigation interfaces it implements.
 */
package app.di2;

import app.navigation.NavigationListener;
import app.navigation.NavigationHost;
import app.navstate.NavigationMarker;
import dagger.hilt.internal.GeneratedComponent;

public final class ListenerComponent implements NavigationListener, NavigationHost, NavigationMarker, GeneratedComponent {

    public final SingletonComponent singleton;

    public ListenerComponent(SingletonComponent parent) {
        this.singleton = parent;
    }
}
