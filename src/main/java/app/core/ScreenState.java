package app.core;

import app.util.ReleaseLogger;

import enums.EnumEntries;

public enum ScreenState {
    None,
    Empty,
    Default,
    Pushed;

    /**
     * Cached list of the four states in declaration order.
     */
    private static final EnumEntries ENTRIES = ReleaseLogger.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
