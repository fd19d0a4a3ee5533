package store;

import diagnostics4.NonFatalsClearer;

/** The non-fatals store of the running SDK, if it has one (set when the crash module starts). */
public final class StoreLock {
    private static volatile NonFatalsClearer current;

    private StoreLock() {
    }

    public static NonFatalsClearer current() {
        return current;
    }

    public static void set(NonFatalsClearer clearer) {
        current = clearer;
    }
}
