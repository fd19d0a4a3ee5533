package app.clips.ui2;

/** Resource ids the chat telemetry falls back to (0 = none). */
public final class ResourceIds {
    public static int defaultId;

    private ResourceIds() {
    }
}
