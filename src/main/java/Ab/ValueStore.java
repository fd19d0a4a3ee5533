package Ab;

/**
 * Values the SDK keeps about the host app for its reports, under its shrunk name: the app's
 * version code, written when the SDK starts.
 */
public final class ValueStore {
    public volatile int versionCode;
    /** The session start (a Long, or null while none is stored), as app.chat.sync.ScreenSessionHolder reads it. */
    public volatile Object value;
}
