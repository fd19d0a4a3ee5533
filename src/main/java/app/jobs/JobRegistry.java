package app.jobs;

import java.util.ArrayList;
import java.util.List;

import app.jobentries.JobEntry;

/** The scheduled jobs by slot. */
public final class JobRegistry {
    public final State state = new State();

    public JobRegistry() {
    }

    /** The registry's entries (slot = index). */
    public static final class State {
        public final List<JobEntry> entries = new ArrayList<>();
    }
}
