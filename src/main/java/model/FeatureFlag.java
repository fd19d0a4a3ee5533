package model;

/**
 * One feature flag: its key and its value (null for a flag without a variant).
 */
public final class FeatureFlag {
    public final String key;
    public final String value;
    /** Whether the flag is switched on here, and whether it may not be changed (app.util.EnabledKeyFilter). */
    public boolean enabled;
    public boolean locked;

    public FeatureFlag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureFlag)) {
            return false;
        }
        FeatureFlag flag = (FeatureFlag) other;
        return key.equals(flag.key) && (value == null ? flag.value == null : value.equals(flag.value));
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "FeatureFlag(key=" + key + ", value=" + value + ")";
    }
}
