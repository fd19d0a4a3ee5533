package app.jobs;

import app.bridge.MultiplexHandler;

/** A running job session; its bridge's delegate is the job registry. */
public final class JobSession {
    public final MultiplexHandler bridge;

    public JobSession(MultiplexHandler bridge) {
        this.bridge = bridge;
    }
}
