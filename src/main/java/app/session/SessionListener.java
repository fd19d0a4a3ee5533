package app.session;

/** Marks a component that takes part in SDK sessions (crash/ANR reporting callbacks). */
public interface SessionListener {
    /** The session's state was cleared. */
    void onCleared();
}
