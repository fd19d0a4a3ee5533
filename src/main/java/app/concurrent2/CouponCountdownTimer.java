package app.concurrent2;

/**
 * Told by a NamedThreadPoolExecutor when it goes idle (no active worker after a task), with the
 * executor's identifier.
 */
public interface CouponCountdownTimer {
    void onIdle(String identifier);
}
