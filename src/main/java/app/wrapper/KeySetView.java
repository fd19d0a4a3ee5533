package app.wrapper;

/**
 * The SDK's current core session (SdkEventHandler kind 2): cleared when the app stops, or when
 * it is destroyed with no activity left.
 */
public final class KeySetView {
    public volatile Object session;

    public void clear() {
        session = null;
    }
}
