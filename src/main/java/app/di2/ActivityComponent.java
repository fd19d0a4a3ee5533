/*
 * Activity-level Hilt component that keeps the application-wide SingletonComponent and the
 * activity's retained ScopedComponent. From these it hands out builders for child fragment and
 * view components, a view-model component builder, and the set of injectable view-model class
 * names. Fragment builders are given this component itself. The view builder and the view-model
 * builder are given the parent components directly.
 */
package app.di2;

import com.torlarel.app.activity.NavigationCallbacks;
import com.torlarel.app.activity.SplashComponentHolder;

import app.hosts.HostInjector;
import app.injection.MemberInjector;
import app.injection.ActivityInjector;
import app.scopes.ComponentInjector;
import app.scopes.ComponentResolver;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponent implements NavigationCallbacks, SplashComponentHolder, HostInjector, ActivityInjector, MemberInjector, ComponentInjector, ComponentResolver, GeneratedComponent,
        entrypoints.LoginComponentHolder, hiltviewmodels.ViewModelEntryPoint, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory_ActivityCreatorEntryPoint {

    /**
     * Always this same instance, assigned first in the constructor.
     */
    public final ActivityComponent selfRef;
    public final SingletonComponent appComponent;
    /**
     * The retained scope this activity belongs to, handed on to the view-model component builder
     * together with the singleton component.
     */
    public final ScopedComponent activityScope;

    public ActivityComponent(SingletonComponent appComponent, ScopedComponent activityScope) {
        this.selfRef = this;
        this.appComponent = appComponent;
        this.activityScope = activityScope;
    }

    @Override
    public ComponentBuilders.FragmentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder bound to this activity component, so every fragment
        // component built from it sees this activity's parents.
        return new ComponentBuilders.FragmentBuilder(this);
    }

    /** The views' component (the toolbars' injection, components.ViewComponentImpl). */
    @Override
    public components.ViewComponentImpl.Builder viewComponentBuilder() {
        return new components.ViewComponentImpl.Builder(appComponent);
    }

    /** The injected view models (as InjectedComponentActivity's factory lists them), for Hilt's factory from a composition. */
    @Override
    public java.util.Set<String> getViewModelKeys() {
        // These are the same seven class names that AppComponent's fragment factory lists; adding
        // a @HiltViewModel means adding its name to both sets. The set is immutable, so callers
        // cannot change it.
        return com.google.common.collect.ImmutableSet.of("com.torlarel.app.clips.viewmodel.ClipsViewModel", "com.torlarel.app.contacts.ContactsViewModel", "com.torlarel.app.feed.DiscountFeedViewModel", "com.torlarel.app.game.GameViewModel", "com.torlarel.app.inbox.InboxViewModel", "com.torlarel.app.ordering.OrderingViewModel", "com.torlarel.app.store.StoreDataViewModel");
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on each call, seeded with the singleton and retained components so view
        // models draw their dependencies from those scopes.
        return new app.camera.CompositeHandler(appComponent, activityScope);
    }
}
