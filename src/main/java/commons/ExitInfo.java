package commons;

/**
 * As seen from its reader (app.diagnostics.InternalReasonProperty): one of the app's process
 * exits the system recorded, by its reason (ApplicationExitInfo.REASON_*).
 */
public final class ExitInfo {
    public final int internalReason;

    public ExitInfo(int internalReason) {
        this.internalReason = internalReason;
    }
}
