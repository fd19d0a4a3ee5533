package app.redeem;

/**
 * A target bound to a key: in the crash metadata flush (tasks.DispatchRunnable kind 13) the target
 * is the app.metadata.MetadataWriter and the key the session id.
 */
public final class RedeemAnimatorListener {
    public final Object target;
    public final Object key;

    public RedeemAnimatorListener(Object target, Object key) {
        this.target = target;
        this.key = key;
    }
}
