package app.util;

/** Identifies the component a telemetry event is built for (app.chat.sync.TaskRunnable kind 11 keeps it on the routing state). */
public final class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }
}
