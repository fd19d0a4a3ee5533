/*
 * Wraps each AnrDependencyFactory kind in a shared SafeLazy holder; getConfigurationsProvider
 * reads the provider holder and casts its value.
 */
package app.anr2;

import instabug.util.SafeLazy;
import app.util.LazyFactory;

public abstract class AnrDependencies {

    public static final SafeLazy cacheDirectoryLazy
            = LazyFactory.lazy(AnrDependencyFactory.CACHE_DIRECTORY);

    public static final SafeLazy sessionsLazy
            = LazyFactory.lazy(AnrDependencyFactory.CONFIGURATIONS_CONSUMER);

    public static final SafeLazy configurationsLazy
            = LazyFactory.lazy(AnrDependencyFactory.CONFIGURATIONS_PROVIDER);

    /**
     * The value comes from the factory's default branch, a BackgroundAnrAvailability, so the cast
     * to ConfigurationsProvider holds.
     */
    public static ConfigurationsProvider getConfigurationsProvider() {
        return (ConfigurationsProvider) configurationsLazy.getValue();
    }
}
