/*
 * Callback that receives a new on or off state as a boolean.
 */
package listeners;

public interface ToggleListener {
    void onStateChanged(boolean isEnabled);
}
