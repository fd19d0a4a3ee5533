package invocation;

/**
 * Told by an invoker (shake, swipe, screenshot, floating button) that the user asked for the SDK.
 */
public interface InvocationListener {
    void onInvoke(Object source);
}
