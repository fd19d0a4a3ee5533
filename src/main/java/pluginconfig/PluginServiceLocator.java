/*
 * Gives the sessions module its shared metadata store, built lazily on first access, and its
 * configuration from ReplayConfigProvider.
 */
package pluginconfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import metadata.MetadataStore;

/** The sessions module's shared services and configuration. */
public final class PluginServiceLocator {
    /**
     * LazyKt.lazy is synchronized by default, so the store is built only once even if several
     * threads ask for it first.
     */
    public static final Lazy metadataStore = LazyKt.lazy(MetadataStore::new);

    private PluginServiceLocator() {
    }

    public static Object getConfig() {
        return app.dispatch4.ReplayConfigProvider.getInstance();
    }
}
