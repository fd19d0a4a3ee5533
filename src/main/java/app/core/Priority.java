package app.core;

import app.util.ReleaseLogger;

import enums.EnumEntries;

public enum Priority {
    PRIMARY,
    SECONDARY;

    /**
     * Cached list of the two constants in declaration order.
     */
    private static final EnumEntries ENTRIES = ReleaseLogger.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
