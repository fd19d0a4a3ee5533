package util;

import app.util.ThemeUtils;

import model.SessionConfig;

/** The id of the session that is running now, or null when there is none. */
public final class SessionIdProvider {
    private SessionIdProvider() {
    }

    public static String current() {
        SessionConfig session = ThemeUtils.getCurrentSession();
        return session != null ? session.getId() : null;
    }
}
