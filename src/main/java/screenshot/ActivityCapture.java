/*
 * ProjectionCapture step with two shared instances: HOST_CAPTURE fills the store through
 * dg.CurrentActivityCapture.c, and ACTIVITY_CAPTURE captures the passed activity through
 * ActivityViewCapture.c.
 */
package screenshot;

import android.app.Activity;

import app.util.ActivityViewCapture;

public final class ActivityCapture extends ProjectionCapture {

    public static final ActivityCapture HOST_CAPTURE = new ActivityCapture(0);
    public static final ActivityCapture ACTIVITY_CAPTURE = new ActivityCapture(1);

    public final int mode;

    /**
     * Mode 0 uses dg.CurrentActivityCapture.c; any other value goes through ActivityViewCapture.c with the activity.
     */
    public ActivityCapture(int mode) {
        this.mode = mode;
    }

    @Override
    public final void doCapture(Activity activity, dg.c_2 store) {
        switch (this.mode) {
            case 0:
                // The activity is not used on this path; the finishing check and error handling
                // already happened in ProjectionCapture.capture.
                dg.CurrentActivityCapture.c.c(store);
                return;
            default:
                ActivityViewCapture.c(activity, true, store);
                return;
        }
    }
}
