/*
 * Holds back at most one action while its lifecycle owner is stopped. runWhenStarted runs the
 * action at once unless onStop has set stopped; in that case the action is stored, and onStart
 * runs and clears it. The flag starts false, so actions run immediately until the first onStop.
 */
package com.torlarel.app.activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.functions.NullaryFunction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs an action right away, or holds it while the owner is stopped and runs
 * it on the next start.
 */
public final class DeferredActionLifecycleObserver implements DefaultLifecycleObserver {

    // ---- Fields ----

    public boolean stopped;

    public NullaryFunction pendingAction;

    // ---- Behavior ----

    public final void runWhenStarted(NullaryFunction nullaryFunction) {
        if (this.stopped) {
            // A later call while stopped replaces any action still pending, so only the newest one
            // runs on start.
            this.pendingAction = nullaryFunction;
        } else {
            nullaryFunction.invoke();
        }
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        this.stopped = false;
        NullaryFunction nullaryFunction = this.pendingAction;
        if (nullaryFunction != null) {
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                }
                // Cleared after the call so the action runs once; if invoke throws, it stays
                // pending for the next start.
                this.pendingAction = null;
            }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        this.stopped = true;
    }
}
