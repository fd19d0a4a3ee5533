package ud;

/**
 * As used by its user (screenshot.CaptureDependencies.tracker, shrunk name): the tracker a
 * screenshot capture's dependencies carry. Nothing in the tree reads it, so it has no members.
 */
public class a_2 extends rects.RectsHolder {
    /** As an ML task's cancellation token (app.diagnostics2.TaskRunnable kind 2): its state, an M6.p_2. */
    public Object b;
}
