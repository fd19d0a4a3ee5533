package runtime;

/**
 * Kotlin's FunctionAdapter under its shrunk name (a SAM wrapper that gives the function it wraps:
 * events.ObserverWrapper): getSource is the delegate, which Kotlin's adapter API reads as
 * getFunctionDelegate.
 */
public interface DelegateHolder extends kotlin.jvm.internal.FunctionAdapter {
    core.ListenableFuture getSource();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return getSource();
    }
}
