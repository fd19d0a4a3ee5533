package scheduler;

/** A queue of the task runner's tasks (scheduler.IntEncoding); its log lines start with its prefix (name). */
public class LogContext {
    public String prefix;
}
