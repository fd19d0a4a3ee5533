/*
 * Three builders, one per scope level, each holding the parent components it was created with and
 * taking one required instance through a chained setter before build() makes the child component.
 * The setters reject null at once with a NullPointerException. build() rejects an instance that
 * was never set with an IllegalStateException, so the setter must be called before build(). The
 * parent references are final and go straight into the new component; FragmentBuilder reaches the
 * parents it needs through the ActivityComponent's own fields.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The builders Hilt's component managers ask the hand-expanded components for (through their entry
 * points): the application component builds the activity-retained component (ScopedComponent),
 * that one the activity component, and the activity component each fragment's AppComponent. Each
 * build() checks that the instance it was given is set, as Hilt's generated builders do.
 */
public final class ComponentBuilders {
    private ComponentBuilders() {
    }

    /** SingletonComponent.retainedComponentBuilder(): one ScopedComponent per retained activity. */
    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        public final SingletonComponent singleton;
        public SavedStateHandleHolder savedStateHandleHolder;

        public RetainedBuilder(SingletonComponent singleton) {
            this.singleton = singleton;
        }

        /**
         * Rejects null at the call site rather than deferring the failure to build(), and returns
         * this typed as RetainedBuilder so the calls can be chained.
         */
        @Override
        public RetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            if (holder == null) {
                throw new NullPointerException("savedStateHandleHolder");
            }
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ScopedComponent build() {
            // Calling build() without a prior savedStateHandleHolder call fails here; each
            // successful build() makes a new ScopedComponent over the same singleton.
            if (savedStateHandleHolder == null) {
                throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
            }
            return new ScopedComponent(singleton);
        }
    }

    /** ScopedComponent.activityComponentBuilder(): the ActivityComponent of one activity. */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public final SingletonComponent singleton;
        public final ScopedComponent activityScope;
        public Activity activity;

        public ActivityBuilder(SingletonComponent singleton, ScopedComponent activityScope) {
            this.singleton = singleton;
            this.activityScope = activityScope;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            if (activity == null) {
                throw new NullPointerException("activity");
            }
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            // Each build() gives a new ActivityComponent over the builder's singleton and retained
            // scope, so activities built from one retained component share it.
            return new ActivityComponent(singleton, activityScope);
        }
    }

    /** ActivityComponent.fragmentComponentBuilder(): the AppComponent of one fragment. */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public final ActivityComponent activityComponent;
        public Fragment fragment;

        public FragmentBuilder(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            if (fragment == null) {
                throw new NullPointerException("fragment");
            }
            this.fragment = fragment;
            return this;
        }

        @Override
        public AppComponent build() {
            if (fragment == null) {
                throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
            }
            // The fragment's component is assembled from the activity component's appComponent and
            // activityScope fields plus the activity component itself, so this builder needs only
            // that one parent.
            return new AppComponent(activityComponent.appComponent, activityComponent.activityScope, activityComponent);
        }
    }
}
