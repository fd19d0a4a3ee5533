/*
 * Declares a single action with no arguments and no result, run through perform().
 */
package app.wrapper;

public interface Callback {
    void perform();
}
