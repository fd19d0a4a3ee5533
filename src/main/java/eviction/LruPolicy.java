package eviction;

import app.timing.Clock;

/**
 * The clock app.util.ServiceLocator.createComponents gives the app flows' report scheduler
 * (kind 20): the system wall clock, as policy.LruPolicy reads time.
 */
public final class LruPolicy implements Clock, policy.LruPolicy {
    public final int kind;

    public LruPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
