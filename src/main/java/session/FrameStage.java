package session;

/** As used by its caller (networklog.NetworkLogSerializer): one stage of a frame: name, start (µs), duration (µs). */
public final class FrameStage {
    public String name;
    public long startTime;
    public long durationMicros;
}
