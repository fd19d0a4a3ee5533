/*
 * Holds the suspended state of SplashActivity.loadSessionData: the activity, the saved AppVersion
 * and splash fields, the resume label, and the value it is resumed with.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.AppVersion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link SplashActivity#loadSessionData}.
 */
public final class SplashCheckContinuation extends ContinuationImpl {

    // ---- Fields ----

    public final SplashActivity activity;

    public Object result;

    public SplashActivity splash;

    public AppVersion version;

    public int labelState;

    // ---- Construction ----

    public SplashCheckContinuation(SplashActivity splashActivity, ContinuationImpl coroutineContinuation) {
        super(coroutineContinuation);
        this.activity = splashActivity;
    }

    // ---- Behavior ----

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on labelState before loadSessionData is re-entered with this
        // continuation and a null first argument. loadSessionData can then pick up result instead
        // of starting over.
        this.labelState |= Integer.MIN_VALUE;
        int i = SplashActivity.DEFAULT_INT;
        return this.activity.loadSessionData(null, this);
    }

}
