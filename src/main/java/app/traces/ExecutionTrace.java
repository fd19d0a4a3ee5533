package app.traces;

import java.util.Map;

/**
 * An APM custom execution trace as stored in execution_traces: id, name, start time and
 * duration (microseconds), whether it started/ended with the app in the background, and its
 * attributes.
 */
public final class ExecutionTrace {
    public long id;
    public String name;
    public long startTime;
    public long duration;
    public boolean startedInBackground;
    public boolean endedInBackground;
    public Map attributes;
}
