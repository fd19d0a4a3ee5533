package config;

import app.clips.ui2.BaseFragment;

/** A task's configuration: the fragment whose state the task applies (app.utils.TaskRunnable). */
public class TaskConfig {
    public final BaseFragment value;

    public TaskConfig(BaseFragment value) {
        this.value = value;
    }
}
