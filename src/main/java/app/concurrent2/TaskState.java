/*
 * Two task states with no behaviour of their own: DEQUEUED and COMPLETED.
 */
package app.concurrent2;

public enum TaskState {
	DEQUEUED,
	COMPLETED
}
