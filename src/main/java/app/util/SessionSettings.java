/*
 * Copies five values from an ExperimentTask into final typed fields, casting each one; a value of
 * another type throws ClassCastException, while null passes.
 */
package app.util;

import app.holder.ExperimentTask;

public final class SessionSettings {
    public final Long durationMs;
    public final ErrorCode state;
    public final Boolean enabled;
    public final Boolean muted;
    public final Boolean active;

    public SessionSettings(ExperimentTask task) {
        this.durationMs = (Long) task.primary;
        this.state = (ErrorCode) task.secondary;
        this.enabled = (Boolean) task.tertiary;
        this.muted = (Boolean) task.quaternary;
        this.active = (Boolean) task.quinary;
    }
}
