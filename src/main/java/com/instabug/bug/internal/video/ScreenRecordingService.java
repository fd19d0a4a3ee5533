package com.instabug.bug.internal.video;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;

import app.events.PrimaryHolder;
import app.util.ErrorLogger;
import recording.RecordingEvent;
import recording.RecordingHandle;

/**
 * The SDK's screen-recording service, started with the media projection result ("result-code",
 * "data"): it records the screen through a virtual display into an MP4 file with MediaRecorder;
 * c is the recording in progress (null when none). When the service stops while its recording
 * still runs, the finished recording's RecordingEvent goes on the SDK's bus, as the recording
 * controls post it.
 */
public class ScreenRecordingService extends Service {
    public RecordingHandle c;
    /** A static the stop path (app.tasks3.DispatchRunnable kind 23) reads before using the service; nothing sets it here. */
    public static int D;
    private MediaProjection projection;

    /** Starts the service (as a foreground service from API 26). */
    public static void b(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notifications = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notifications.createNotificationChannel(new NotificationChannel("ibg-screen-recording", "Screen recording", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "ibg-screen-recording");
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(5001, builder
                .setSmallIcon(android.R.drawable.presence_video_online).build());
        if (c != null || intent == null) {
            return START_NOT_STICKY;
        }
        projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE))
                .getMediaProjection(intent.getIntExtra("result-code", 0), (Intent) intent.getParcelableExtra("data"));
        if (projection == null) {
            ErrorLogger.logError("IBG-BR", "Screen recording has no media projection");
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        File target = new File(getCacheDir(), "video-" + System.currentTimeMillis() + ".mp4");
        MediaRecorder recorder = new MediaRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        recorder.setVideoFrameRate(30);
        recorder.setOutputFile(target.getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            ErrorLogger.logError("IBG-BR", "Screen recording could not start", e);
            recorder.release();
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, null);
        projection.createVirtualDisplay("ibg-screen-recording", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        c = new RecordingHandle(recorder, target);
        if (com.instabug.bug.BugPlugin.recordingButton != null) {
            // The recording button's stop ends this recording; its timer (app.clicks.TaskRunner
            // kind 1) shows the time recorded and ends the recording after 30 s.
            com.instabug.bug.BugPlugin.recordingButton.tracker = c;
            com.instabug.bug.BugPlugin.recordingButton.timestamp = System.currentTimeMillis();
            com.instabug.bug.BugPlugin.recordingButton.mainHandler.post(com.instabug.bug.BugPlugin.recordingButton.hideRunnable);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (c != null && !c.finished) {
            PrimaryHolder.getAltInstance().post(new RecordingEvent(1, Uri.fromFile(c.target)));
            c.finish();
        }
        if (projection != null) {
            projection.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
