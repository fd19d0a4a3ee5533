package app.coroutine;

import kotlin.enums.EnumEntries;

import app.util.N5_2;

public enum CoroutineSuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * entries is built once from values(), and getEntries returns that same object every time.
     */
    private static final EnumEntries entries = N5_2.b(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
