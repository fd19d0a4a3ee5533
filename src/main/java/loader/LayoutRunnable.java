package loader;

/** The job that performs a load. */
public class LayoutRunnable {
    public LayoutRunnable() {
    }
}
