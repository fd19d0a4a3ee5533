package app.crashevents;

/**
 * As used by its caller (app.chat.sync.Callback task 6): the crash module's event source the
 * crash-sent callback is reported through. One shared instance.
 */
public final class CrashEvents {
    public static final CrashEvents INSTANCE = new CrashEvents();

    private CrashEvents() {
    }
}
