package com.google.android.gms.internal.measurement;

/**
 * One measurement setting read from the device's flag store (the shrunk flag holders' values):
 * a() is the stored value, or the default when none is stored. Values are read from the system
 * property "debug.measurement.<name>" when set (as on a test device), else the default.
 */
public final class MeasurementFlag {
    public final String name;
    public final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object a() {
        String stored = System.getProperty("debug.measurement." + name);
        if (stored == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(stored);
        }
        if (defaultValue instanceof Long) {
            try {
                return Long.valueOf(stored);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return stored;
    }

    /** The holder of a group of flags: get() makes sure the group is loaded. */
    public static final class Group {
        public final String name;

        public Group(String name) {
            this.name = name;
        }

        public Group get() {
            return this;
        }
    }
}
