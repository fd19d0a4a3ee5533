/*
 * Activity-retained component that survives configuration changes within one activity's lifetime.
 * It builds each ActivityComponent from itself and the application SingletonComponent. It owns one
 * lazily created retained-lifecycle helper, and every call to getActivityRetainedLifecycle returns
 * that helper.
 */
package app.di2;

import app.scopes.ComponentProvider;
import app.scopes.ComponentBinder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ScopedComponent implements ComponentProvider, ComponentBinder, GeneratedComponent,
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        di.ComponentEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final ScopedComponent selfRef;

    public final SingletonComponent singleton;

    /**
     * Wrapped in DoubleCheck, so the helper is created on the first get() and that same instance
     * is returned afterwards, including to concurrent callers.
     */
    public final Provider helperProvider;

    public ScopedComponent(SingletonComponent parent) {
        this.selfRef = this;
        this.singleton = parent;

        this.helperProvider = DoubleCheck.provider(new HelperProvider());
    }

    @Override
    public ComponentBuilders.ActivityBuilder activityComponentBuilder() {
        // Each activity component receives this scope and the singleton, so activities recreated
        // under the same retained scope share its helper.
        return new ComponentBuilders.ActivityBuilder(singleton, this);
    }

    /** The retained lifecycle is the scope's shared helper (cleared when the activity is finally destroyed). */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast relies on the helper's class implementing ActivityRetainedLifecycle; if it does
        // not, a ClassCastException surfaces here.
        return (dagger.hilt.android.ActivityRetainedLifecycle) helperProvider.get();
    }
}
