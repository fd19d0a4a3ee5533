package app.cache.model;

import java.util.Map;

/**
 * Cache model describing a session's state.
 */
public final class SessionCacheModel {
    /**
     * Plain mutable fields with no defaults or checks; callers fill every value.
     */
    public long id;
    public Map attributes;
    public long duration;
    public String state;
    public long startTime;
    public String name;
}
