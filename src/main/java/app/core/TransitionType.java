/*
 * Five transition kinds with no extra data; getEntries returns them in declaration order.
 */
package app.core;

public enum TransitionType {
    None,
    SlideIn,
    SlideUp,
    SlideUp_Hold,
    SlideBack;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
