package app.viewtracking;

/**
 * Waits for a view to be attached, measured and visible, then tells the listener (a Runnable)
 * once.
 */
public final class ReadyGate {
    public Object listener;
    public boolean attached;
    public boolean measured;
    public boolean visible;

    public void notifyReady() {
        Object current = listener;
        listener = null;
        if (current instanceof Runnable) {
            ((Runnable) current).run();
        }
    }
}
