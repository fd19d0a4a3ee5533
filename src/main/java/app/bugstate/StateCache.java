package app.bugstate;

/**
 * The report state being built, kept until building finishes.
 */
public final class StateCache {
    public static volatile Object current;

    private StateCache() {
    }
}
