package components;

import android.view.View;

import app.di2.SingletonComponent;
import app.navigation.RTToolbarInjector;
import app.navigation.RTToolbarNewInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * The view-level component of the app's hand-expanded dependency graph: what Hilt's
 * ViewComponentManager builds for an injected view. The toolbars read their bindings from its
 * singleton component (see app.navigation.BaseToolbar).
 */
public final class ViewComponentImpl implements ViewComponent, RTToolbarInjector, RTToolbarNewInjector {
    public final SingletonComponent singletonComponent;
    public final View view;

    public ViewComponentImpl(SingletonComponent singletonComponent, View view) {
        this.singletonComponent = singletonComponent;
        this.view = view;
    }

    /**
     * What an activity component's viewComponentBuilder() returns: it takes the view and builds a
     * component over the same singletons.
     */
    public static final class Builder implements ViewComponentBuilder {
        private final SingletonComponent singletonComponent;
        private View view;

        public Builder(SingletonComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ViewComponent build() {
            if (this.view == null) {
                throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
            }
            return new ViewComponentImpl(this.singletonComponent, this.view);
        }
    }
}
