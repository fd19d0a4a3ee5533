package app.di2;

import app.markers.ComponentMarker;
import app.providers.ProviderMarker;

/**
 * Module-level component that holds nothing except its singleton parent.
 */
public final class ModuleComponent implements ProviderMarker, ComponentMarker {

    public final SingletonComponent singleton;

    public ModuleComponent(SingletonComponent parent) {
        this.singleton = parent;
    }
}
