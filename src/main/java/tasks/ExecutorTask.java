package tasks;

import dispatch.ReadinessListener;

import java.util.Map;

/** Work handed to another executor, chosen by kind. Kind 3: a readiness listener checks the sessions' ready flags. */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public ExecutorTask(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                ((ReadinessListener) this.target).onReadinessCheck((Map) this.argument);
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
