/*
 * Static helpers, most of which forward one call to a newer Android platform API: allowing
 * background activity starts for pending intents, creating a named SurfaceSyncGroup, tying a
 * surface to view attachment, adding visible line bounds to a CursorAnchorInfo builder, and
 * overriding an activity's open or close transition.
 */
package app.clicks;

import android.adservices.measurement.DeletionRequest;
import android.app.ActivityOptions;
import android.view.SurfaceView;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.SurfaceSyncGroup;

import com.instabug.bug.proactivereporting.ui.ProactiveReportingDialogActivity;

public abstract class CompatUtils {

    public static ActivityOptions withBackgroundStartMode(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
            ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static SurfaceSyncGroup createSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void newDeletionRequestBuilder() {
        // The builder is created and dropped; nothing is returned.
        new DeletionRequest.Builder();
    }

    public static void enableSurfaceLifecycle(SurfaceView view) {
        view.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }

    public static void noopFirst() {}

    public static void noopSecond() {}
    
    public static void overrideOpenTransition(ProactiveReportingDialogActivity activity, int i, int i2) {
      // Type 1 is the platform's open transition; i and i2 are passed as the enter and exit
      // animations.
      activity.overrideActivityTransition(1, i, i2);
    }
    
    public static void overrideCloseTransition(ProactiveReportingDialogActivity activity, int i, int i2) {
      // Type 0 is the platform's close transition.
      activity.overrideActivityTransition(0, i, i2);
    }
}
