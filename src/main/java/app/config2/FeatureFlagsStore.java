package app.config2;

import instabug.prefs.PreferenceKey;
import app.prefs.PreferenceKeys;
import kotlin.reflect.KProperty;
import app.runtime.PropertyDelegate;
import app.runtime.PropertyReflection;

import com.google.android.gms.internal.measurement.N2_2;

/**
 * Preference-backed feature flag settings; defaults are mode 2 and limit 200, matching the
 * fallbacks in FeatureFlagsApplier.
 */
public final class FeatureFlagsStore implements FeatureFlagsSource {

    public static final KProperty[] properties;

    public final PreferenceKey mode;
    public final PreferenceKey storeLimit;

    public FeatureFlagsStore() {
        PreferenceKey key = PreferenceKeys.of(2, "mode");
        this.mode = key;
        PreferenceKey key2 = PreferenceKeys.of(200, "limit");
        this.storeLimit = key2;
    }


    public final int getMode2() {
        KProperty h = FeatureFlagsStore.properties[0];
        return ((Number) this.mode.getValue(h, this)).intValue();
    }

    static {
        PropertyDelegate imm = new PropertyDelegate(FeatureFlagsStore.class, "mode", "getMode()I", 0);
        KProperty storeLimitProperty = N2_2.s(PropertyReflection.factory, FeatureFlagsStore.class, "storeLimit", "getStoreLimit()I", 0);
        // Order matters: index 0 is the mode handle and index 1 the limit handle, and callers pick
        // them by index.
        properties = new KProperty[]{imm, storeLimitProperty};
    }
}
