package app.corestate;

/** Marker read to make sure the core state is initialized. */
public final class CoreState {
    public static final int marker = 1;

    private CoreState() {
    }
}
