/*
 * Injects an AppDataStore into a toolbar subclass from its constructor, using the Hilt view
 * component. The variant passed in picks the target: 1 treats this as RTToolbarNew, any other
 * value as RTToolbar, and the runtime type must match or the cast fails. generatedComponent
 * creates the ViewComponentManager on first use and returns its component.
 */
package app.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.customView.RTToolbarNew;

import components.ViewComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import storage.AppDataStore;

public abstract class BaseToolbar extends Toolbar implements GeneratedComponentManager {
    public final int variant;
    public ViewComponentManager presenterHolder;
    public boolean injected = false;

    public BaseToolbar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        this.variant = i;
        switch (i) {
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Goes through generatedComponent, which builds presenterHolder on demand, so
                    // the holder exists before the store is taken from its singleton component.
                    RTToolbarNewInjector injector = (RTToolbarNewInjector) generatedComponent();
                    ((RTToolbarNew) this).dataStoreManager = (AppDataStore) ((ViewComponentImpl) injector).singletonComponent.appDataStoreProvider.get();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    RTToolbarInjector injector = (RTToolbarInjector) generatedComponent();
                    ((RTToolbar) this).dataStoreManager = (AppDataStore) ((ViewComponentImpl) injector).singletonComponent.appDataStoreProvider.get();
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Both branches do the same thing: the manager is created once, on the first call, and
        // reused afterwards.
        switch (this.variant) {
            case 0:
                if (this.presenterHolder == null) {
                    this.presenterHolder = new ViewComponentManager(this, false);
                }
                break;
            default:
                if (this.presenterHolder == null) {
                    this.presenterHolder = new ViewComponentManager(this, false);
                }
                break;
        }
        return this.presenterHolder.generatedComponent();
    }
}
