/*
 * Decides whether ANR reporting and its repro-steps features apply by combining platform checks
 * from AnrSupport, a "REPRO_STEPS" flag from ThemeUtils and boolean values read through
 * PreferenceKey delegates. Each delegate is read by passing it the matching entry of the static
 * properties array. The public mutable flags enabledV1 and enabledV2 start true and gate the two
 * repro-steps checks, and the replay and visual-steps methods simply return those checks.
 */
package anr.capabilities;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import anr.config.AnrPreferenceKeys;
import anr.prefs.PreferenceHelper;

import app.clips.ui2.AnrSupport;

import app.util.ThemeUtils;

import instabug.prefs.PreferenceKey;


/**
 * Implementation of {@link AnrCapabilities} that determines capabilities from stored preference
 * values, {@link AnrSupport} and {@link ThemeUtils} checks.
 */
public final class DefaultAnrCapabilities implements AnrCapabilities {
    public final PreferenceKey anrAvailableDelegate;
    public final PreferenceKey anrV2AvailableDelegate;
    public boolean enabledV1;
    public boolean enabledV2;
    public final PreferenceKey lastEarlyAnrMigrationDelegate;
    /**
     * Index 0 pairs with anrAvailableDelegate and index 2 with anrV2AvailableDelegate in the
     * getValue calls below, so reordering this array would hand each delegate the wrong property.
     */
    public static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(DefaultAnrCapabilities.class, "isAnrAvailable", "isAnrAvailable()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DefaultAnrCapabilities.class, "lastEarlyAnrMigrationMillis", "getLastEarlyAnrMigrationMillis()J", 0)),
            Reflection.property1(new PropertyReference1Impl(DefaultAnrCapabilities.class, "isAnrV2Available", "isAnrV2Available()Z", 0))};

    public DefaultAnrCapabilities() {
        this.anrAvailableDelegate = PreferenceHelper.createKey(AnrPreferenceKeys.IS_ANR_AVAILABLE);
        this.lastEarlyAnrMigrationDelegate = PreferenceHelper.createKey(AnrPreferenceKeys.LAST_EARLY_ANR_MIGRATION_MILLIS);
        this.anrV2AvailableDelegate = PreferenceHelper.createKey(AnrPreferenceKeys.IS_ANR_V2_AVAILABLE);
        this.enabledV1 = true;
        this.enabledV2 = true;
    }

    @Override // tasks.Capability
    public final boolean isSupported() {
        return AnrSupport.isV2Supported();
    }

    public final boolean checkAnrAvailable() {
        // The non-short-circuit & evaluates both sides, so the stored preference is read even when
        // V1 is unsupported; the result is true only when both are true.
        return AnrSupport.isV1Supported() & (Boolean) this.anrAvailableDelegate.getValue(DefaultAnrCapabilities.properties[0], this);
    }

    public final boolean checkAnrV2Available() {
        // The && short-circuits, so checkAnrAvailable runs only when the stored V2 flag is true;
        // V2 availability therefore also requires V1 support and the stored V1 flag.
        return (Boolean) this.anrV2AvailableDelegate.getValue(DefaultAnrCapabilities.properties[2], this) && checkAnrAvailable();
    }

    @Override // tasks.Capability
    public final boolean isRensaFenEnabled() {
        // This check is gated by enabledV2, while isRensaFenSupported is gated by enabledV1; both
        // also need the "REPRO_STEPS" flag and checkAnrAvailable.
        return this.enabledV2 && ThemeUtils.isEnabled("REPRO_STEPS") && checkAnrAvailable();
    }

    @Override // tasks.Capability
    public final boolean isRensaFenSupported() {
        // Example: with enabledV1 true, V2 supported and "REPRO_STEPS" on, but the stored
        // availability false, checkAnrAvailable fails and this returns false.
        return this.enabledV1 && AnrSupport.isV2Supported() && ThemeUtils.isEnabled("REPRO_STEPS") && checkAnrAvailable();
    }

    @Override // tasks.Capability
    public final boolean isEnabledV1() {
        return this.enabledV1;
    }

    @Override // tasks.Capability
    public final boolean isEnabledV2() {
        return this.enabledV2;
    }

    @Override // tasks.Capability
    public final int getVersion() {
        return 6;
    }

    /** Whether an ANR report carries the SDK preferences for its replay: the repro steps are on and supported here. */
    public final boolean isReplayEnabled() {
        return isRensaFenSupported();
    }

    /** Whether an ANR report gets the visual user steps: the repro steps are enabled for ANRs. */
    public final boolean isVisualStepsEnabled() {
        return isRensaFenEnabled();
    }
}
