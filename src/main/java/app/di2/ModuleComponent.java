/*
 * Component that holds only its parent SingletonComponent and is reached through the provider
 * marker interface.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.providers.ProviderMarker;

public final class ModuleComponent implements ProviderMarker, GeneratedComponent {

    public final SingletonComponent singleton;

    public ModuleComponent(SingletonComponent parent) {
        this.singleton = parent;
    }
}
