package completion;

/**
 * Told when a session operation has completed (after its transaction is committed).
 */
public interface SessionCallback {
    void onComplete();
}
