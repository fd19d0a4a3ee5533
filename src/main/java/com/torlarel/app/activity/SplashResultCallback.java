/*
 * Handles results of activities the splash screen launched. Mode 0 re-runs checkAppUpdate whatever
 * the result. Any other mode treats a code of 0 as cancellation and finishes the activity, and
 * otherwise continues with splashVersionCheck. Both throw if the activity or the result is null.
 */
package com.torlarel.app.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity-result callbacks of the splash screen; {@code mode} picks which one.
 */
public final class SplashResultCallback implements ActivityResultCallback {

    // ---- Fields ----

    public final int mode;

    public final SplashActivity activity;

    // ---- Construction ----

    public SplashResultCallback(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    // ---- Behavior ----

    @Override
    public final void onActivityResult(Object obj) {
        SplashActivity splashActivity = this.activity;
        int i = this.mode;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int i2 = SplashActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // The result's content is not read; any return re-checks for updates.
                splashActivity.checkAppUpdate();
                return;
            default:
                int i3 = SplashActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // A cancelled update flow closes the app.
                if (activityResult.getResultCode() == 0) {
                    splashActivity.finish();
                } else {
                    splashActivity.splashVersionCheck();
                }
                return;
        }
    }

}
