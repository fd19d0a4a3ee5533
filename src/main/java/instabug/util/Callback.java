/*
 * Declares a single no-argument, no-result hook, onComplete, for implementers.
 */
package instabug.util;

public interface Callback {
    void onComplete();
}
