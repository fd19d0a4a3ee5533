package app.util;

/** Told when the emoji font metadata has loaded, or why it failed. */
public abstract class FontLoadCallback {
    public abstract void onLoaded(Object metadata);

    public abstract void onFailed(Throwable error);

    public void onError(Throwable error) {
        onFailed(error);
    }
}
