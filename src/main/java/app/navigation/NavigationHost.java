package app.navigation;

/** An entry point of the navigation component (app.di2.ListenerComponent). */
public interface NavigationHost {
}
