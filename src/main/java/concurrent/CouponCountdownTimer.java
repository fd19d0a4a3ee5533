package concurrent;

/**
 * Removes one stored entry by its key.
 */
public interface CouponCountdownTimer {
    void removeEntry(String key);
}
