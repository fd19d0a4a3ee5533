package app.scheduling;

import android.app.Activity;

/**
 * The work a TaskScheduler runs on its executor for an activity (app.dispatch2.DispatchTask kind
 * 2): built with the scheduler and the activity twice (as receiver and as the captured this$0)
 * and a fresh callback. What it does cannot be read from the tree (nothing else names this class
 * and nothing builds DispatchTask kind 2), so run() fails loudly instead of guessing.
 */
public final class ActivityTask implements Runnable {
    public final TaskScheduler scheduler;
    public final Activity activity;
    public final TaskScheduler owner;
    public final Activity target;
    public final Object callback;
    public final int kind;

    public ActivityTask(TaskScheduler scheduler, Activity activity, TaskScheduler owner, Activity target, Object callback, int kind) {
        this.scheduler = scheduler;
        this.activity = activity;
        this.owner = owner;
        this.target = target;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("ActivityTask kind " + kind + ": its job is not known from the code");
    }
}
