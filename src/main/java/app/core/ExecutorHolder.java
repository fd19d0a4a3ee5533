/*
 * Holds one static TaskDispatcher, built with the argument 2, for callers to share.
 */
package app.core;

import app.dispatch.TaskDispatcher;

public abstract class ExecutorHolder {
    public static final TaskDispatcher SHARED_EXECUTOR = new TaskDispatcher(2);
}
