package model;

import java.util.List;

/**
 * The experiments a v3 session ran with (session_experiment_table: session_serial,
 * experiment_array, experiments_dropped_count): its serial, the experiment strings and the
 * count dropped over the limit.
 */
public final class SessionExperiments {
    public final long serial;
    public final List flags;
    public final int version;

    public SessionExperiments(long serial, List flags, int version) {
        this.serial = serial;
        this.flags = flags;
        this.version = version;
    }
}
