package session;

import java.util.Map;

/**
 * As used by its caller (networklog.NetworkLogSerializer): one app lifecycle event of an APM
 * session (an app launch): its type, start (µs), duration (µs), screen, and its stages by name.
 */
public final class LifecycleEvent {
    public String type;
    public long startTime;
    public long durationMicros;
    public String screenName;
    public Map<String, String> stages;
}
