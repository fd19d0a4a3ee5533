package state;

/**
 * Whether the user allowed sending crash reports: taskSource (a TaskCompletionSource) completes
 * once sending is granted.
 */
public class ScrollAnimationState {
    public final Object taskSource;

    public ScrollAnimationState(Object taskSource) {
        this.taskSource = taskSource;
    }
}
