package invocation;

/**
 * As used by its callers: told when the user asked for the SDK (an invoker fired, or the user
 * took a screenshot); source is the invoker, or null when unknown.
 */
public interface InvocationRequestListener {
    void onInvocationRequested(Object source);
}
