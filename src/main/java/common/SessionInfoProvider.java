package common;

/** Creates the info object of a session (or of an update check). */
public interface SessionInfoProvider {
    Object createSessionInfo();
}
