package com.instabug.bug.internal.video;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import recording.RecordingHandle;

/**
 * The SDK's screen-recording service; c is the recording in progress (null when none).
 */
public class ScreenRecordingService extends Service {
    public RecordingHandle c;
    /** A static the stop path (app.tasks3.DispatchRunnable kind 23) reads before using the service; nothing sets it here. */
    public static int D;

    /** Starts the service (as a foreground service from API 26). */
    public static void b(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
