/*
 * Holds a ScopedComponent and a CallbackHub in a ViewModel, and when the ViewModel is cleared it
 * tells the component's retained lifecycle.
 */
package di;

import androidx.lifecycle.ViewModel;

import app.di2.ScopedComponent;
import app.network2.CallbackHub;
import app.retained.RetainedLifecycle;
import app.util.ComponentUtils;

public final class ComponentViewModel extends ViewModel {
    public final CallbackHub provider;
    public final ScopedComponent component;

    public ComponentViewModel(
            ScopedComponent component,
            CallbackHub provider
    ) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void onCleared() {
        // The component is cast through ComponentEntryPoint back to ScopedComponent, and
        // helperProvider must yield a RetainedLifecycle, or a ClassCastException is thrown.
        RetainedLifecycle lifecycle =
                (RetainedLifecycle) ((ScopedComponent) (ComponentEntryPoint)
                        ComponentUtils.castComponent(
                                ComponentEntryPoint.class, component
                        )
                ).helperProvider.get();
        lifecycle.dispatchCleared();
    }
}
