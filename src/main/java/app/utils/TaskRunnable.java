/*
 * Runnable that, when run, passes its owner's config value to BaseFragment.applyState, with state
 * 2 for mode 0 and state 1 for any other mode; owner.config must be a TaskConfig or the cast
 * throws.
 */
package app.utils;

import app.clips.ui2.BaseFragment;

import config.TaskConfig;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final TaskOwner owner;

    public TaskRunnable(TaskOwner taskConfig, int i) {
        this.mode = i;
        this.owner = taskConfig;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseFragment.applyState(((TaskConfig) this.owner.config).value, 2);
                return;
            default:
                BaseFragment.applyState(((TaskConfig) this.owner.config).value, 1);
                return;
        }
    }
}
