package app.lambda;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the app-terminations feature saved about a session while it ran (its "-osd" file, Java
 * serialized): start time, whether native (NDK) data was recorded, whether the session ended by a
 * known termination (terminated) and the per-source termination flags, and the detection data.
 */
public final class SessionSnapshot implements Serializable {
    private static final long serialVersionUID = 1L;

    public long startTime;
    public boolean hasNativeData;
    public boolean terminated;
    public List<Boolean> terminationFlags = new ArrayList<>();
    public Object detection;

    public SessionSnapshot(long startTime, boolean hasNativeData, boolean terminated, List<Boolean> terminationFlags, Object detection) {
        this.startTime = startTime;
        this.hasNativeData = hasNativeData;
        this.terminated = terminated;
        this.terminationFlags = terminationFlags;
        this.detection = detection;
    }

    @Override
    public String toString() {
        return "SessionSnapshot(startTime=" + startTime + ", hasNativeData=" + hasNativeData + ", terminated=" + terminated
                + ", terminationFlags=" + terminationFlags + ")";
    }
}
