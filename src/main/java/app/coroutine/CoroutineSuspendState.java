/*
 * Three-constant enum whose EnumEntries list is built once from values() when the class loads and
 * is then shared by every getEntries call.
 */
package app.coroutine;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CoroutineSuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
