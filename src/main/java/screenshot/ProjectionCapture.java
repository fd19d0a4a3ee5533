/*
 * Base capture step: capture leaves finishing activities alone, dispatches STOP_TRIM_KEEP to
 * ReportManager when auto screen recording is enabled, and then runs doCapture. Anything thrown
 * along the way becomes a failure result, which is logged and passed to store.b, so capture itself
 * does not rethrow.
 */
package screenshot;

import android.app.Activity;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.util.ResultHelper;
import app.util.ErrorLogger;

public abstract class ProjectionCapture implements CaptureStrategy {

    public static final RxCapture DEFAULT_CAPTURE = new RxCapture();

    @Override
    public final void capture(Activity activity, dg.c_2 store) {
        ErrorLogger.debug("IBG-Core", "start capture screenshot Using MediaProjection");
        Object result;
        try {
            boolean finishing = activity.isFinishing();
            result = null;
            if (!finishing) {
                // getClass() throws if Ag.a_2.s() returns null, and the catch turns that into a
                // store.b report.
                Ag.a_2.s().getClass();
                if (common.CoreSettings.getInstance().autoScreenRecordingEnabled) {
                    report.ReportManager.getInstance().dispatchAction(video.recording.StopMode.STOP_TRIM_KEEP);
                }
                doCapture(activity, store);
                result = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            result = ResultHelper.createFailure(th);
        }
        if (ResultUnwrapper.exceptionOrNull(result) != null) {
            ErrorLogger.verbose("IBG-Core", "something went wrong while capturing screenshot Using MediaProjection");
        }
        Throwable error = ResultUnwrapper.exceptionOrNull(result);
        if (error != null) {
            store.b(error);
        }
    }

    /**
     * Receives the store so it can report success itself, because capture only forwards errors.
     */
    public abstract void doCapture(Activity activity, dg.c_2 store);
}
