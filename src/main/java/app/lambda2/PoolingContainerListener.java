package app.lambda2;

/**
 * Listener told when a view's pooling container (a recycled list, for example) releases it for
 * good (the PoolingContainerListener shape). See a.PoolingContainerListenerHolder for the per-view registry.
 */
public interface PoolingContainerListener {
    void onRelease();
}
