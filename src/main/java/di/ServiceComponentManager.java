/*
 * Builds and caches a ModuleComponent for an RTFcmListenerService, seeded from the singleton
 * component reached through the service's application. The first call to generatedComponent does
 * the work, and later calls return the cached instance.
 */
package di;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di2.ModuleComponent;
import app.di2.SingletonComponent;
import app.util.ComponentUtils;
import dagger.hilt.internal.Preconditions;

import com.torlarel.app.service.RTFcmListenerService;

public final class ServiceComponentManager implements GeneratedComponentManager<Object> {

    public final RTFcmListenerService service;
    public ModuleComponent component;

    public ServiceComponentManager(RTFcmListenerService service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        if(component == null) {
            Application application = service.getApplication();

            // Throws with the formatted message unless the application is itself a
            // GeneratedComponentManager; a null application throws NullPointerException first,
            // because getClass is called when the arguments are evaluated.
            Preconditions.checkArgument(
                    application instanceof GeneratedComponentManager,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                    application.getClass()
            );

            ServiceEntryPoint entryPoint =
                    (ServiceEntryPoint) ComponentUtils.castComponent(ServiceEntryPoint.class, application);
            // The singleton component's selfRef is the only input the new ModuleComponent
            // receives.
            var scs = ((SingletonComponent) entryPoint).selfRef;
            component = new ModuleComponent(scs);
        }
        return component;
    }
}
