package app.util;

import android.util.Log;

import com.instabug.library.Instabug;

import app.components.SdkCore;

/**
 * Guards of the SDK's public calls (shrunk name): c() fails with Hd.SdkNotBuiltException before the SDK is built,
 * d() with Hd.SdkDisabledException while it is disabled; f/g/e log why a call was dropped; b runs a call through
 * InstabugBridge.
 */
public final class t0_2 {
    private t0_2() {
    }

    public static void c() throws Hd.SdkNotBuiltException {
        if (!Instabug.isBuilt()) {
            throw new Hd.SdkNotBuiltException();
        }
    }

    public static void d() throws Hd.SdkDisabledException {
        if (!SdkCore.isEnabled()) {
            throw new Hd.SdkDisabledException();
        }
    }

    public static void f(String apiName) {
        Log.e("IBG-Core", apiName + " was called before the SDK was built; build it first with new Instabug.Builder(application, appToken).build()");
    }

    public static void g(String apiName) {
        Log.w("IBG-Core", apiName + " was ignored: the SDK is disabled");
    }

    public static void e(String apiName, Exception error) {
        Log.e("IBG-Core", apiName + " failed: " + error.getMessage(), error);
    }

    public static void b(String apiName, Runnable call) {
        InstabugBridge.run(apiName, call);
    }
}
