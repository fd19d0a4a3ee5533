package session;

import java.util.List;

/** As used by its caller (networklog.NetworkLogSerializer): one frame of an APM session: its name and stages. */
public final class IntEncoding {
    public String name;
    public List<FrameStage> stages;
}
