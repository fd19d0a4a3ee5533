package com.instabug.library.internal.video;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import app.util.MediaProjectionState;
import permissions.PermissionCallback;
import video.recording.PermissionRequest;
import video.recording.RecordingEventDispatcher;

/**
 * Asks the system for the screen capture (media projection) permission. A grant is held in
 * MediaProjectionState; for a video ("isVideo") it also goes to the screen recording
 * (RecordingEventDispatcher, as a PermissionRequest). permissionCallback (app.util.
 * PermissionRequestHelper's) is told the answer; the screen then closes.
 */
public class RequestPermissionActivity extends Activity {
    public static PermissionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), 2020);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 2020) {
            return;
        }
        if (resultCode == RESULT_OK) {
            MediaProjectionState.projectionIntent = data;
            MediaProjectionState.projectionResultCode = resultCode;
            if (getIntent().getBooleanExtra("isVideo", false)) {
                RecordingEventDispatcher.dispatch(new PermissionRequest(this, requestCode, data));
            }
        }
        if (permissionCallback != null) {
            permissionCallback.onPermissionResult(resultCode == RESULT_OK);
            permissionCallback = null;
        }
        finish();
    }
}
