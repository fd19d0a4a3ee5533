/*
 * Runs one of four jobs, chosen by an action code that is fixed when the task is built. Code 0
 * registers the screen capture handler on the current activity. Code 1 calls updateInvocation on
 * the target. Code 2 unregisters the handler's callback from the last stopped activity. Any other
 * code calls resetInvocation. Both handler paths skip activities of type InternalActivity and do
 * nothing when no handler is available.
 */
package invocation;

import app.chat.sync.ActivityTracker;
import app.util.ErrorLogger;
import app.util.SdkHelpers;
import app.util.ResultHelper;
import app.util.StreamUtils;
import app.wrapper.InternalActivity;
import app.wrapper.ScreenCaptureHandler;

import android.app.Activity;

import java.lang.ref.Reference;

import app.logging.Logger2;
import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.util.PermissionUtils;

public final class ScreenCaptureTask implements Runnable {

    /**
     * Selects the branch in run; a value outside 0 to 2, such as 3 or -1, goes to the default
     * reset branch.
     */
    public final int action;
    public final IntEncoding target;

    public ScreenCaptureTask(IntEncoding plugin, int action) {
        this.action = action;
        this.target = plugin;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // register the screen capture callback on the current activity
                ScreenCaptureHandler handler = SdkHelpers.getScreenshotCapture();
                Activity activity = ActivityTracker.instance.getCurrentActivity();
                // Registration happens only when there is a handler and a current activity, and
                // that activity is not an InternalActivity.
                if (handler != null && activity != null && !(activity instanceof InternalActivity)) {
                    handler.register(activity);
                }
                break;
            }

            case 1:
                target.updateInvocation();
                break;

            case 2: {
                // unregister the screen capture callback from the last stopped activity
                ScreenCaptureHandler handler = SdkHelpers.getScreenshotCapture();
                ActivityTracker tracker = ActivityTracker.instance;
                Activity activity;
                try {
                    // The stopped activity is held through a Reference, so get() can return null
                    // after it is cleared, and the unregister step is then skipped; an exception
                    // while reading it is reported and also treated as no activity.
                    Reference stoppedActivity = tracker.lastStoppedActivity;
                    if (stoppedActivity != null) {
                        activity = (Activity) stoppedActivity.get();
                    } else {
                        activity = null;
                    }
                } catch (Throwable e) {
                    Logger2.reportError(0, "Error while retrieving stopped activity", e);
                    activity = null;
                }
                if (handler != null && activity != null && !(activity instanceof InternalActivity)) {
                    Object result;
                    try {
                        boolean granted = PermissionUtils.isPermissionGranted(activity.getApplicationContext(),
                                "android.permission.DETECT_SCREEN_CAPTURE");
                        // Without the DETECT_SCREEN_CAPTURE permission, only a warning is logged
                        // and the callback stays registered; the result is still Unit, so no error
                        // is reported.
                        if (!granted) {
                            ErrorLogger.logWarning("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted");
                        }
                        if (granted) {
                            activity.unregisterScreenCaptureCallback(handler.callback);
                        }
                        // result is either Unit on success or a failure object from
                        // ResultHelper.createFailure; exceptionOrNull pulls the throwable back
                        // out, and the error is logged only when it returns non-null.
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        result = ResultHelper.createFailure(e);
                    }
                    Throwable error = ResultUnwrapper.exceptionOrNull(result);
                    if (error != null) {
                        String message = StreamUtils.buildMessage(
                                "Error happened while unregistering ScreenCaptureCallback", error);
                        Logger2.reportError(0, message, error);
                        ErrorLogger.logError("IBG-Core", message, error);
                    }
                }
                break;
            }

            default:
                target.resetInvocation();
        }
    }
}
