package app.providers;

import entrypoints.ServiceInjector;

/** The service component's contract (ModuleComponent): it injects the messaging service. */
public interface ProviderMarker extends ServiceInjector {
}
