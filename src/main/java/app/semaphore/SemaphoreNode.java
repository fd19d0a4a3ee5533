/*
 * Interface with no members.
 */
package app.semaphore;

public interface SemaphoreNode {
}
