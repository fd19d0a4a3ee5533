package app.webview;

/**
 * Receives the item a list row was chosen for (a stat, a reward).
 */
public interface ResultCallback {
    void onResult(Object data);
}
