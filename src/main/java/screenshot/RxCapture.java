/*
 * Captures the activity's screenshot through ScreenshotCapture.captureActivity with
 * PrefsFactory.viewIds, then hands a bitmap to store.y or an error to store.b, without checking
 * whether the activity is finishing.
 */
package screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import kotlin.Result.Failure;
import app.result.ResultUnwrapper;

import app.util.ResultHelper;
import app.util.ErrorLogger;

public final class RxCapture implements CaptureStrategy {

    public static final RxCapture INSTANCE = new RxCapture();

    @Override
    public void capture(Activity activity, dg.c_2 store) {
        Object calculateRes;
        try {
            // blockingGet holds the calling thread until the screenshot arrives; anything it
            // throws lands in the catch.
            calculateRes = (Bitmap) app.screenshot.ScreenshotCapture.captureActivity(activity, app.providers.PrefsFactory.viewIds).blockingGet();
        } catch (Throwable th) {
            calculateRes = ResultHelper.createFailure(th);
        }
        if (ResultUnwrapper.exceptionOrNull(calculateRes) != null) {
            ErrorLogger.verbose("IBG-Core", "something went wrong while capturing screenshot using rxjava");
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(calculateRes);
        if (error != null) {
            // On failure the bitmap below is null, so the store never gets both b and y.
            store.b(error);
        }
        // A wrapped failure (Result.Failure) becomes null, so y is called only with a real bitmap.
        Bitmap bitmap = (Bitmap) (calculateRes instanceof Failure ? null : calculateRes);
        if (bitmap != null) {
            store.y(bitmap);
        }
    }
}
