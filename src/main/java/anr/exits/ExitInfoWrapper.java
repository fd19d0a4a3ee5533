package anr.exits;

/**
 * Holds a process exit's platform record (kind 0: an android.app.ApplicationExitInfo).
 */
public final class ExitInfoWrapper {
    public final int kind;
    public final Object value;

    public ExitInfoWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
