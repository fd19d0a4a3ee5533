package scheduler;

/** A task of the task runner (scheduler.IntEncoding), known in its log lines by its message (name). */
public class DropdownClickListener {
    public String message;
}
