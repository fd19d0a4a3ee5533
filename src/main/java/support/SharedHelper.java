package support;

/**
 * A processing node's handle on the processor it feeds output surfaces to.
 */
public final class SharedHelper {
    public final Object delegate;

    public SharedHelper(Object delegate) {
        this.delegate = delegate;
    }
}
