/*
 * Holds a permission activity, request code and intent, all fixed at construction, for
 * RecordingEventDispatcher.dispatch to pass on.
 */
package video.recording;

import android.content.Intent;

import com.instabug.library.internal.video.RequestPermissionActivity;

public final class PermissionRequest {
    public final Integer requestCode;
    public final RequestPermissionActivity activity;
    public final Intent intent;

    public PermissionRequest(RequestPermissionActivity activity, Integer requestCode, Intent intent) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.intent = intent;
    }
}
