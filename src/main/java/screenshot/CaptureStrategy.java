/*
 * Takes a screenshot of an activity and reports the outcome into store.
 */
package screenshot;

import android.app.Activity;

public interface CaptureStrategy {

    void capture(Activity activity, dg.c_2 store);
}
