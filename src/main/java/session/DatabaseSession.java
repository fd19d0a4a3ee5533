package session;

/**
 * As used by its callers: the repro step a preview shows (bugreport.ui2.ReproStepPreviewFragment):
 * its title, its screenshot's uri and its screen's name.
 */
public final class DatabaseSession {
    public final Object title;
    public final Object uri;
    public final Object screenName;

    public DatabaseSession(Object title, Object uri, Object screenName) {
        this.title = title;
        this.uri = uri;
        this.screenName = screenName;
    }
}
