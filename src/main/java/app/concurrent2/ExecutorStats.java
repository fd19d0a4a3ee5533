package app.concurrent2;

import app.logging.SdkLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A monitored executor's task times (MonitoredSingleExecutor), by task key: when each task was
 * queued and started. A task that waited in the queue longer than the dequeue threshold, or ran
 * longer than the completion threshold, is logged as a warning; a threshold of 0 is off.
 */
public final class ExecutorStats {
    public final long dequeueThreshold;
    public final long completionThreshold;
    public final Map<String, Long> enqueuedAt = new ConcurrentHashMap<>();
    public final Map<String, Long> dequeuedAt = new ConcurrentHashMap<>();
    /** Tasks queued and not yet finished. */
    public volatile int pendingCount;

    public ExecutorStats(long dequeueThreshold, long completionThreshold) {
        this.dequeueThreshold = dequeueThreshold;
        this.completionThreshold = completionThreshold;
    }

    public void record(String key, long time, TaskEvent event) {
        if (event == TaskEvent.DEQUEUED) {
            dequeuedAt.put(key, time);
            Long queued = enqueuedAt.get(key);
            if (queued != null && dequeueThreshold > 0 && time - queued > dequeueThreshold) {
                SdkLogger.log("Task " + key + " waited " + (time - queued) + " ms in the monitored executor's queue ("
                        + pendingCount + " pending)", 5, (String) null);
            }
        } else {
            Long started = dequeuedAt.remove(key);
            if (started != null && completionThreshold > 0 && time - started > completionThreshold) {
                SdkLogger.log("Task " + key + " ran " + (time - started) + " ms in the monitored executor", 5, (String) null);
            }
        }
    }
}
