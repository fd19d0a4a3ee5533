/*
 * On each frame asks animation for a duration, computed from the frame time and lastValue, and
 * adds it to target: always to wallTimeMillis, and to nanoTime only when it exceeds threshold.
 * Nothing is added while target is null or the duration is null.
 */
package app.frame;

import app.camera3.TabSelectedListener;

import apm.data.Timestamp;

import android.view.Choreographer;

import settings2.FeatureFlags;

public final class SpringFrameCallback implements Choreographer.FrameCallback {
    public final TabSelectedListener animation;
    public final FeatureFlags owner;
    public final FrameCallbackDispatcher dispatcher;
    public Timestamp target;
    public float threshold;
    public float lastValue;
    public boolean started;

    public SpringFrameCallback(FeatureFlags featureFlags, FrameCallbackDispatcher frameCallbackDispatcher, TabSelectedListener tabSelectedListener) {
        this.owner = featureFlags;
        this.dispatcher = frameCallbackDispatcher;
        this.animation = tabSelectedListener;
        // A long widened to float never exceeds Float.MAX_VALUE, so with this default nothing is
        // added to nanoTime until threshold is lowered.
        this.threshold = Float.MAX_VALUE;
        this.lastValue = Float.MAX_VALUE;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Number number = this.animation.computeFrameDuration(frameTimeNanos, this.lastValue);
        if (number != null) {
            long longValue = number.longValue();
            Timestamp timestamp = this.target;
            if (timestamp != null) {
                timestamp.wallTimeMillis += longValue;
            }
            // Only durations above the threshold are added to nanoTime.
            Timestamp timestamp1 = this.target;
            // Example with threshold 16: a duration of 20 adds 20 to both fields, while 10 adds
            // only to wallTimeMillis.
            if (timestamp1 != null && longValue > this.threshold) {
                timestamp1.nanoTime += longValue;
            }
        }
    }
}
