package app.cache.model;

import java.util.HashMap;

/**
 * Mutable holder for session attributes that evolve throughout the session lifecycle.
 */
public final class SessionState {

    public long lastUpdated;
    /**
     * Start and end times default to -1 until they are assigned, while lastUpdated defaults to 0.
     */
    public long startTime = -1L;
    public long endTime = -1L;
    public String state = "cold";
    public HashMap attributes = new HashMap();

    /**
     * The value comes first and the key second. If attributes has been set to null, nothing is
     * stored.
     */
    public final void putAttribute(Long l, String key) {
        HashMap attributes = this.attributes;
        if (attributes != null) {
            attributes.put(key, l);
        }
    }
}
