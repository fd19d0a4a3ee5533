package workers;

/**
 * A unit of work that returns a value (from its implementers
 * com.torlarel.app.fragment.MultiCallback and app.async.TimedDispatchTask: preference reads and
 * edits run as workers).
 */
public interface Worker {
    Object run();
}
