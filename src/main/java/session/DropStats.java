package session;

/** As used by its caller (networklog.NetworkLogSerializer): how many items an APM session had and dropped. */
public final class DropStats {
    public int totalLifecycleEvents;
    public int droppedLifecycleEvents;
    public int totalNetworkLogs;
    public int droppedNetworkLogs;
    public int totalFrames;
    public int droppedFrames;
    public int totalExplanations;
}
