package app.webview;

/** One web view's trace in progress: its url and when it started. */
public final class GalraRioEntry {
    public final String url;
    public final long startedAt;

    public GalraRioEntry(String url, long startedAt) {
        this.url = url;
        this.startedAt = startedAt;
    }
}
