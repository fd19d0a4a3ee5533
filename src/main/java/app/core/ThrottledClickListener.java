/*
 * Runs clickAction for a click only when at least minIntervalMs of elapsedRealtime have passed
 * since the previous run; ignored clicks do not move that time.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;

import app.functions.NullaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {
    public final long minIntervalMs;
    public final NullaryFunction clickAction;
    public long lastClickTime;

    public ThrottledClickListener(long minIntervalMs, NullaryFunction clickAction) {
        this.minIntervalMs = minIntervalMs;
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - this.lastClickTime < this.minIntervalMs) {
            return;
        }

        this.clickAction.invoke();
        // Stamped after the action, so with an interval of 1000 and an action ending at 5000, a
        // click at 5600 is dropped and one at 6000 runs.
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
