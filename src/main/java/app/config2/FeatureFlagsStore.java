/*
 * Keeps the feature-flag mode (default 2) and store limit (default 200) as preference-backed
 * values, read and written through PreferenceKey with the matching Kotlin property handle.
 */
package app.config2;

import instabug.prefs.PreferenceKey;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.google.android.gms.internal.measurement.N2_2;

public final class FeatureFlagsStore implements FeatureFlagsSource {

    /**
     * Index 0 is the mode handle and 1 the limit handle; FeatureFlagsApplier relies on this order
     * when calling setValue.
     */
    public static final KProperty[] properties;

    public final PreferenceKey mode;
    public final PreferenceKey storeLimit;

    public FeatureFlagsStore() {
        PreferenceKey key = new PreferenceKey("mode", 2, Integer.valueOf(2));
        this.mode = key;
        PreferenceKey key2 = new PreferenceKey("limit", 2, Integer.valueOf(200));
        this.storeLimit = key2;
    }


    public final int getMode() {
        return getMode2();
    }

    /**
     * Unboxes the stored Number, so any numeric type kept under "mode" reads as an int.
     */
    public final int getMode2() {
        KProperty h = FeatureFlagsStore.properties[0];
        return ((Number) this.mode.getValue(h, this)).intValue();
    }

    static {
        PropertyReference1Impl imm = new PropertyReference1Impl(FeatureFlagsStore.class, "mode", "getMode()I", 0);
        KProperty storeLimitProperty = N2_2.s(null, FeatureFlagsStore.class, "storeLimit", "getStoreLimit()I", 0);
        properties = new KProperty[]{imm, storeLimitProperty};
    }
}
