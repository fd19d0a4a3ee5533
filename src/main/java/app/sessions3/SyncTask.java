/*
 * Single-method contract for a synchronization step, started through run.
 */
package app.sessions3;

public interface SyncTask {

    void run();
}
