package sdk;

import core.SessionInfo;

/** The SDK's session settings: the current session's info (null before a session starts). */
public final class SessionSettings {
    private static final SessionSettings INSTANCE = new SessionSettings();
    public volatile SessionInfo sessionInfo;

    private SessionSettings() {
    }

    public static SessionSettings getInstance() {
        return INSTANCE;
    }
}
