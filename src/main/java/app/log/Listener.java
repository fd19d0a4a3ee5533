/*
 * A callback pair: onValue gets a result and onError gets a failure.
 */
package app.log;

public interface Listener {
    void onValue(Comparable value);

    void onError(Throwable error);
}
