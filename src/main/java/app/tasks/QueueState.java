/*
 * States of SequentialExecutor's drain task, from idle to running.
 */
package app.tasks;

public enum QueueState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING;

    private QueueState() {
    }
}
