package invocation;

/** The two-finger swipe invoker: tells its listener when the user swipes. */
public class SwipeInvoker {
    public final InvocationListener invocationListener;

    public SwipeInvoker(InvocationListener invocationListener) {
        this.invocationListener = invocationListener;
    }
}
