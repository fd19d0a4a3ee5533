/*
 * Supplies the values behind the SafeLazy holders in AnrDependencies through one Function0 class
 * whose kind field picks what invoke builds. Kind 0 wraps the session directory in a
 * DirectoryWrapper. Kind 1 wraps the configurations provider in a ConfigurationsConsumer. Every
 * other kind builds a BackgroundAnrAvailability from the core component and the secondary store.
 * Kind 1 reaches the provider through AnrDependencies, so building a consumer also resolves the
 * provider holder.
 */
package app.anr2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import caching.DirectoryWrapper;
import anr.capabilities.AnrCapabilities;
import instabug.util.SafeLazy;
import configs.ConfigurationsConsumer;
import components.CoreComponent;
import app.di.ServiceLocator;
import core.features.Features;
import app.store.StoreHolder;

public final class AnrDependencyFactory extends Lambda implements Function0 {
    /**
     * The first argument is the Lambda arity, zero because invoke takes no argument; the second
     * picks the branch in invoke.
     */
    public static final AnrDependencyFactory CACHE_DIRECTORY = new AnrDependencyFactory(0, 0);
    public static final AnrDependencyFactory CONFIGURATIONS_CONSUMER = new AnrDependencyFactory(0, 1);
    public static final AnrDependencyFactory CONFIGURATIONS_PROVIDER = new AnrDependencyFactory(0, 2);
    public final int kind;

    public AnrDependencyFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int directoryMode = 1;
        int selectedKind = this.kind;
        switch (selectedKind) {
            case 0:
                {
                    // Reading the field makes sure AnrDependencies is initialized
                    SafeLazy safeLazy1 = AnrDependencies.cacheDirectoryLazy;

                    return new DirectoryWrapper(
                            ServiceLocator.getSessionDirectory(),

                            directoryMode
                    );
                }

            case 1:
                {
                    // Resolving this lazy runs the default branch below, so a consumer and the
                    // availability object share one provider instance if the lazy caches its
                    // value.
                    ConfigurationsProvider configurationsProvider = AnrDependencies.getConfigurationsProvider();
                    return new ConfigurationsConsumer(configurationsProvider);
                }

            // Any kind other than 0 or 1 lands here, so CONFIGURATIONS_PROVIDER, kind 2, builds
            // the availability check.
            default:
                {
                    // Reading the fields makes sure both holders are initialized
                    Object properties = BackgroundAnrAvailability.properties;
                    SafeLazy safeLazy = AnrDependencies.cacheDirectoryLazy;
                    CoreComponent crashesConfigurationsProvider = Features.getCore();
                    AnrCapabilities anrConfigurationsProvider = StoreHolder.getSecondaryStore();
                    return new BackgroundAnrAvailability(
                            crashesConfigurationsProvider,
                            anrConfigurationsProvider
                    );
                }
        }
    }
}
