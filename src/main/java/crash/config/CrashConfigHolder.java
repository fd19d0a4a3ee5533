package crash.config;

import kotlin.jvm.internal.Intrinsics;

import repro2.CrashConfigurationProvider;

import storage.ApmDatabase;

/**
 * Pairs a database object with the crash configuration provider. Only the provider is checked for
 * null; the database may be null.
 */
public final class CrashConfigHolder {
    public final CrashConfigurationProvider configurationProvider;
    public final ApmDatabase holder;

    public CrashConfigHolder(ApmDatabase configHolder, CrashConfigurationProvider crashConfigurationProvider) {
        Intrinsics.checkNotNullParameter(crashConfigurationProvider, "crashConfigurationProvider");
        this.holder = configHolder;
        this.configurationProvider = crashConfigurationProvider;
    }
}
