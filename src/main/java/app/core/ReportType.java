/*
 * Five report kinds; getEntries returns them as a Kotlin EnumEntries list in declaration order.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ReportType {
    FEEDBACK,
    STORE_EXP,
    COUPONS,
    APP_CRASH,
    URL;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
