/*
 * Declares two callbacks: one taking a disabled flag and one taking a count.
 */
package app.trace.listener;

public interface TraceListener {

    void onDisabled(boolean disabled);

    void onLimit(int count);

}
