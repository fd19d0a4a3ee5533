package app.wrapper;

import android.app.Activity;

import app.util.ErrorLogger;
import app.util.PermissionUtils;

/**
 * As used by its callers (app.util.SdkHelpers.getScreenshotCapture, invocation.ScreenCaptureTask):
 * the SDK's screen-capture invocation on API 34 and above. It holds the platform callback
 * (app.clicks.ScreenCaptureListener) and registers it with an activity while the app holds
 * DETECT_SCREEN_CAPTURE; ScreenCaptureTask unregisters it when the activity stops.
 */
public final class ScreenCaptureHandler {
    public final Activity.ScreenCaptureCallback callback;

    public ScreenCaptureHandler(Activity.ScreenCaptureCallback callback) {
        this.callback = callback;
    }

    public void register(Activity activity) {
        if (!PermissionUtils.isPermissionGranted(activity.getApplicationContext(), "android.permission.DETECT_SCREEN_CAPTURE")) {
            ErrorLogger.logWarning("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted");
            return;
        }
        try {
            activity.registerScreenCaptureCallback(activity.getMainExecutor(), callback);
        } catch (IllegalStateException alreadyRegistered) {
            // An activity resumed again still holds the callback.
        }
    }
}
