/*
 * Decides whether background ANR capture can run by joining four checks: platform support, crash
 * reporting availability, ANR capability, and a stored preference flag. The flag is a
 * PreferenceKey built from the pair ("bg_anr_availability", true). It is read through the Kotlin
 * property reference to isAvailable kept in the static properties array.
 */
package app.anr2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import anr.capabilities.AnrCapabilities;
import anr.capabilities.DefaultAnrCapabilities;
import components.CoreComponent;
import repro2.ReproConfig;
import delegates.ActionClickListener;
import kotlin.Pair;
import instabug.prefs.PreferenceKey;
import app.wrapper.AppContextProvider;

/**
 * Availability check for Background ANR.
 *
 *  - A single `isAvailable` predicate composes all conditions.
 *  - No side-effects or logging here; callers decide how to handle availability.
 */
public final class BackgroundAnrAvailability implements ConfigurationsProvider {
    /**
     * Holds one property reference, passed as the KProperty argument when the preference is read;
     * AnrDependencyFactory reads this field before building an instance.
     */
    public static final KProperty[] properties;

    public static final Pair availabilityFlag =
            new Pair("bg_anr_availability", Boolean.TRUE);
    public final CoreComponent crashesConfigurationsProvider;
    public final AnrCapabilities anrConfigurationsProvider;

    static {
        // Describes a property named isAvailable whose JVM getter signature isAvailable()Z returns
        // a boolean.
        PropertyReference1Impl isAvailableReference = new PropertyReference1Impl(
                BackgroundAnrAvailability.class, "isAvailable", "isAvailable()Z", 0);
        properties = new KProperty[]{isAvailableReference};
    }

    public BackgroundAnrAvailability(
            CoreComponent crashesConfigurationsProvider,
            AnrCapabilities anrConfigurationsProvider
    ) {
        this.crashesConfigurationsProvider = crashesConfigurationsProvider;
        this.anrConfigurationsProvider = anrConfigurationsProvider;
        // Each instance builds its own preference key from the shared static pair.
        this.availabilityLazy = ActionClickListener.create(availabilityFlag);
    }

    /**
     * The persistent availability flag in preferences.
     */

    public final PreferenceKey availabilityLazy;


    /**
     * Aggregate predicate for Background ANR capture availability.
     */
    public final boolean isAvailable() {
        // The checks short-circuit from left to right: with crash reporting unavailable, the ANR
        // capability and the preference are never read. The casts require the injected components
        // to be a ReproConfig and a DefaultAnrCapabilities, or a ClassCastException is thrown.
        return AppContextProvider.isSupported()
                && ((ReproConfig) crashesConfigurationsProvider).isCrashReportingAvailable()
                && ((DefaultAnrCapabilities) anrConfigurationsProvider).checkAnrAvailable()
                && (Boolean) availabilityLazy.getValue(
                properties[0], this
        );
    }
}
