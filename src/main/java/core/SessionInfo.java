package core;

import java.util.LinkedHashMap;

/** The current session's metadata entries (key to value). */
public final class SessionInfo {
    public final Object entries = new LinkedHashMap<String, Object>();

    public SessionInfo() {
    }
}
