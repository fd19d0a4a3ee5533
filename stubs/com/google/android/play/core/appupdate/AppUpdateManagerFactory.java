// Stand-in for Play's app-update AppUpdateManagerFactory (its class in the served app-update
// library is replaced by this one): Play's update service needs the Play Store, which the device
// here lacks, so the factory hands out the library's own FakeAppUpdateManager, one per
// application. It offers no update unless a run sets one (setUpdateAvailable) and plays the
// user's and the download's steps as the run tells it.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private static Context application;
    private static FakeAppUpdateManager manager;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext();
        if (manager == null || application != app) {
            application = app;
            manager = new FakeAppUpdateManager(app);
        }
        return manager;
    }
}
