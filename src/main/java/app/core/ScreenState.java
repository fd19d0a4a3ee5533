/*
 * Four screen states; getEntries returns them as a Kotlin EnumEntries list in declaration order.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ScreenState {
    None,
    Empty,
    Default,
    Pushed;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
