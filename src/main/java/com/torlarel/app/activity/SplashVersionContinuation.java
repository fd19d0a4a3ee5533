/*
 * Holds the suspended state of SplashActivity.splashInit: the activity, the AppVersion and splash
 * fields saved across suspension, the resume label, and the resumed value.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.AppVersion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link SplashActivity#routeUser}.
 */
public final class SplashVersionContinuation extends ContinuationImpl {

    // ---- Fields ----

    public final SplashActivity activity;

    public AppVersion version;

    public SplashActivity splash;

    public int labelState;

    public Object result;

    // ---- Construction ----

    public SplashVersionContinuation(SplashActivity splashActivity, ContinuationImpl coroutineContinuation) {
        super(coroutineContinuation);
        this.activity = splashActivity;
    }

    // ---- Behavior ----

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before splashInit is re-entered with this continuation
        // and a null first argument.
        this.labelState |= Integer.MIN_VALUE;
        return this.activity.splashInit(null, this);
    }

}
