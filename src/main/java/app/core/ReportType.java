package app.core;

import app.util.ReleaseLogger;

import enums.EnumEntries;

public enum ReportType {
    FEEDBACK,
    STORE_EXP,
    COUPONS,
    APP_CRASH,
    URL;

    /**
     * Cached list of the constants in declaration order.
     */
    private static final EnumEntries ENTRIES = ReleaseLogger.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
