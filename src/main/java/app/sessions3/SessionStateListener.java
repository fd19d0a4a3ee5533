/*
 * Single-method callback that receives a boolean each time it is notified.
 */
package app.sessions3;

public interface SessionStateListener {
    void onStateChanged(boolean value);
}
