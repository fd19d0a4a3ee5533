package app.hierarchy;

/**
 * A step of the view hierarchy capture, run on the SDK's worker.
 */
public interface HierarchyTask extends Runnable {
}
