/*
 * Callback contract for foreground, background, start, stop and reset notifications.
 */
package app.events;

public interface LifecycleListener {
    void onForeground();

    void onBackground();

    void onStart();

    void onStop();

    void onReset();
}
