package sessionconfig;

/** Settings of the SDK's v3 sessions: whether they are on. */
public final class SessionSettings {
    public volatile boolean enabled;

    public SessionSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
