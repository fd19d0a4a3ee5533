package policy;

import app.executors.TaskExecutor;

/**
 * The executor app.util.ServiceLocator.createComponents gives the app flows' report scheduler
 * (kind 20), an app.executors.TaskExecutor.
 */
public final class PolicyProvider extends TaskExecutor {
    public final int kind;

    public PolicyProvider(int kind) {
        this.kind = kind;
    }
}
