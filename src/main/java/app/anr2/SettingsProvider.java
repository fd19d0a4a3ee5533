package app.anr2;

import anr.capabilities.AnrCapabilities;
import anr.capabilities.DefaultAnrCapabilities;
import anr.prefs.PreferenceHelper;
import app.clips.ui2.AnrSupport;
import app.fallback.FallbackProvider;
import app.store.StoreHolder;
import instabug.prefs.PreferenceKey;

import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The background ANR feature's configuration: the ANR capabilities and the backend's availability
 * flag for background ANRs ("bg_anr_availability" in the ANR preferences, true until the backend
 * says otherwise).
 */
public final class SettingsProvider {
    /** delegatedProperties[0] is the property the availability flag is read under. */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(SettingsProvider.class, "bgAnrAvailability", "getBgAnrAvailability()Z", 0))};

    public final AnrCapabilities anrCapabilities;
    public final PreferenceKey bgAnrAvailability;

    public SettingsProvider(AnrCapabilities anrCapabilities) {
        this.anrCapabilities = anrCapabilities;
        this.bgAnrAvailability = PreferenceHelper.createKey(new Pair("bg_anr_availability", Boolean.TRUE));
    }

    public SettingsProvider() {
        this(StoreHolder.getSecondaryStore());
    }

    /**
     * Background ANRs (ANR v2) are on when the platform records exit reasons (API 30), crash
     * reporting is available, ANR v2 is available and the backend flag allows them.
     */
    public final boolean isAnrV2Enabled() {
        return AnrSupport.isV2Supported()
                && (Boolean) FallbackProvider.INSTANCE.invoke()
                && ((DefaultAnrCapabilities) anrCapabilities).checkAnrV2Available()
                && (Boolean) bgAnrAvailability.getValue(delegatedProperties[0], this);
    }
}
