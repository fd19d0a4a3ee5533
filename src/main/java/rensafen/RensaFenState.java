/*
 * Holds the gates for repro steps: three preference-backed delegates read through the properties
 * array, plus two in-memory flags that both start true. canSubmitRepro and shouldShowRepro each
 * combine one flag with the availability preference, the REPRO_STEPS feature check and
 * SdkState.isEnabled. Showing also requires SdkState.isAvailable.
 */
package rensafen;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import prefkeys.ReproStepsKeys;

import state.SdkState;

import app.util.ThemeUtils;

import com.google.android.gms.internal.measurement.N2_2;

import delegates.ActionClickListener;

import instabug.prefs.PreferenceKey;

public final class RensaFenState implements RensaFenGate {
    /**
     * Property handles passed to the delegates: index 0 is isAvailable, 1 threshold, 2 stateRatio;
     * only index 0 is read in this class.
     */
    public static final KProperty[] properties;
    public final PreferenceKey isAvailableDelegate;
    public final PreferenceKey stateRatioDelegate;
    public final PreferenceKey thresholdDelegate;
    public boolean rensaFenEnabled;
    public boolean reproUploadEnabled;

    static {
        final KProperty[] handles = {
                new PropertyReference1Impl(RensaFenState.class, "isAvailable", "isAvailable()Z", 0),
                N2_2.s(null, RensaFenState.class, "threshold", "getThreshold()J", 0),
                new PropertyReference1Impl(RensaFenState.class, "stateRatio", "getStateRatio()F", 0)
        };
        properties = handles;
    }

    public RensaFenState() {
        // Each delegate is created from its ReproStepsKeys key; the availability one is read
        // through properties[0] by all three gate methods.
        this.isAvailableDelegate = ActionClickListener.create(ReproStepsKeys.availability);
        this.thresholdDelegate = ActionClickListener.create(ReproStepsKeys.threshold);
        this.stateRatioDelegate = ActionClickListener.create(ReproStepsKeys.stateRatio);
        this.rensaFenEnabled = true;
        this.reproUploadEnabled = true;
    }

    /**
     * The SDK must be enabled first; the availability preference is read only after that check
     * passes.
     */
    public final boolean isAvailableForSession() {
        if (SdkState.isEnabled()) {
            if ((Boolean) this.isAvailableDelegate.getValue(RensaFenState.properties[0], this)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean canSubmitRepro() {
        if (this.reproUploadEnabled && (Boolean) this.isAvailableDelegate.getValue(RensaFenState.properties[0], this)
                && ThemeUtils.hasFeature("REPRO_STEPS") && SdkState.isEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isAvailable2() {
        return SdkState.isAvailable();
    }

    @Override
    public final boolean isRensaFenEnabled() {
        return this.rensaFenEnabled;
    }

    @Override
    public final int getPriority() {
        // Constant priority, independent of any flag or preference.
        return 8;
    }

    @Override
    public final boolean isUploadEnabled() {
        return this.reproUploadEnabled;
    }

    @Override
    public final boolean shouldShowRepro() {
        // Showing uses rensaFenEnabled in place of the upload flag and also needs
        // SdkState.isAvailable().
        if (this.rensaFenEnabled && SdkState.isAvailable() && ThemeUtils.hasFeature("REPRO_STEPS")
                && (Boolean) this.isAvailableDelegate.getValue(RensaFenState.properties[0], this) && SdkState.isEnabled()) {
            return true;
        }
        return false;
    }
}
