package app.di2;

import com.torlarel.app.activity.NavigationCallbacks;
import com.torlarel.app.activity.SplashComponentHolder;

import app.hosts.HostInjector;
import app.injection.MemberInjector;
import app.injection.ActivityInjector;
import app.scopes.ComponentInjector;
import app.scopes.ComponentResolver;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component that links the application singletons with the activity-scoped
 * component.
 */
public final class ActivityComponent implements NavigationCallbacks, SplashComponentHolder, HostInjector, ActivityInjector, MemberInjector, ComponentInjector, ComponentResolver, GeneratedComponent,
        entrypoints.LoginComponentHolder, hiltviewmodels.ViewModelEntryPoint {

    public final ActivityComponent selfRef;
    public final SingletonComponent appComponent;
    public final ScopedComponent activityScope;

    /**
     * Keeps both parents so that activity injection can reach application-wide and activity-wide
     * bindings.
     */
    public ActivityComponent(SingletonComponent appComponent, ScopedComponent activityScope) {
        // selfRef always points back to this instance.
        this.selfRef = this;
        this.appComponent = appComponent;
        this.activityScope = activityScope;
    }
}
