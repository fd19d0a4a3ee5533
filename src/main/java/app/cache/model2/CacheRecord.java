/*
 * Immutable cache entry holding a timestamp, a task payload, session metadata, two doubles for
 * weight and threshold, and a count. The constructor stores each argument as it is, without
 * checks.
 */
package app.cache.model2;

import session.SessionPolicy;
import app.wrapper.ConfigTask;

public final class CacheRecord {

    public final long timestamp;

    public final ConfigTask payload;

    public final SessionPolicy metadata;

    public final double weight;

    public final double threshold;

    public final int count;

    public CacheRecord(long timestamp, ConfigTask payload, SessionPolicy metadata, double weight, double threshold, int count) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.metadata = metadata;
        this.weight = weight;
        this.threshold = threshold;
        this.count = count;
    }

}
