/*
 * Receives update-check results from Play's AppUpdateManager and steers the splash screen
 * according to mode. Mode 0 starts an immediate update flow when one is available and allowed, and
 * otherwise continues to splashVersionCheck. Mode 1 resumes an immediate update that is already in
 * progress. Any other mode re-runs checkAppUpdate whatever Boolean it receives.
 */
package com.torlarel.app.activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import app.functions.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Callbacks of the splash screen's update check; {@code mode} picks which one.
 */
public final class SplashUpdateHandler implements UnaryFunction {

    // ---- Fields ----

    public final int mode;

    public final SplashActivity activity;

    // ---- Construction ----

    public SplashUpdateHandler(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    /**
     * Builds a mode 0 handler for the given activity.
     */
    public SplashUpdateHandler(AppUpdateManager appUpdateManager, SplashActivity splashActivity) {
        this.mode = 0;
        this.activity = splashActivity;
    }

    // ---- Behavior ----

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                int i = SplashActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // 2 is UpdateAvailability.UPDATE_AVAILABLE and type 1 is AppUpdateType.IMMEDIATE.
                // Example: available version code 7 with immediate updates allowed starts the
                // flow. Code 4, or immediate updates not allowed, falls through to
                // splashVersionCheck.
                if (appUpdateInfo.updateAvailability() == 2) {
                    if (appUpdateInfo.availableVersionCode() >= 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                        AppUpdateOptions forUpdateType = AppUpdateOptions.defaultOptions(1);
                        // The update manager launches the flow's intent sender through the update
                        // launcher, once per update info (a repeated callback does not launch the
                        // same update flow twice).
                        splashActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, splashActivity.getUpdateLauncher(), forUpdateType);
                    } else {
                        splashActivity.splashVersionCheck();
                    }
                } else {
                    splashActivity.splashVersionCheck();
                }
                return unit;
            case 1:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                int i2 = SplashActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                appUpdateInfo2.getClass();
                // 3 is UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so this only
                // relaunches an immediate update that had already started; otherwise it does
                // nothing.
                if (appUpdateInfo2.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)) && appUpdateInfo2.updateAvailability() == 3) {
                        AppUpdateManager appUpdateManager = splashActivity.appUpdateManager;
                        if (appUpdateManager != null) {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo2, splashActivity.getUpdateLauncher(), AppUpdateOptions.defaultOptions(1));
                        } else {
                            // Reached when the lateinit appUpdateManager was never set; the helper
                            // always throws.
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                    }
                return unit;
            default:
                ((Boolean) obj).booleanValue();
                int i3 = SplashActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.checkAppUpdate();
                return unit;
        }
    }

}
