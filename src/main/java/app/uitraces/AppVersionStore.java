package app.uitraces;

/** Stamps views with the time a UI trace saw them start (startTagKey) and clears the end tag. */
public final class AppVersionStore {
    public final int startTagKey;
    public final int endTagKey;

    public AppVersionStore(int startTagKey, int endTagKey) {
        this.startTagKey = startTagKey;
        this.endTagKey = endTagKey;
    }
}
