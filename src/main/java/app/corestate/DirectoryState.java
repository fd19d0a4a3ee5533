package app.corestate;

/** Marker read to make sure the directory state is initialized. */
public final class DirectoryState {
    public static final int marker = 1;

    private DirectoryState() {
    }
}
