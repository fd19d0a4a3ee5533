/*
 * Gathers static one-line wrappers around Android platform calls: audio output devices and writes,
 * a permission check, resource lookups, notification manager access, StrictMode setup, search
 * dispatch and drawable layout direction. The class is abstract and holds no state, so each method
 * forwards its arguments and returns the platform result.
 */
package app.runner;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.StrictMode;
import android.view.SearchEvent;
import android.view.Window;

import com.google.firebase.messaging.FirebaseMessagingService;


import java.nio.ByteBuffer;

public abstract class SearchEventDispatcher {
    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are listed.
        return audioManager.getDevices(2);
    }

    public static int hasMediaProjectionPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), not a boolean.
        return context.checkSelfPermission("android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION");
    }

    public static int getColorCompat(Resources resources) {
        // A null theme is passed, so no theme is applied when resolving the color.
        return resources.getColor(2131099791, null);
    }

    public static int writeAudioBuffer(AudioTrack audioTrack, ByteBuffer byteBuffer, int remaining, long writeLimit) {
        // Write mode 1 is AudioTrack.WRITE_NON_BLOCKING, so fewer bytes than remaining may be
        // written; the long goes to the overload's timestamp parameter, and the result is bytes
        // written or a negative error code.
        return audioTrack.write(byteBuffer, remaining, 1, writeLimit);
    }

    public static ColorStateList getColorStateListCompat(int id, Context context) {
        return context.getColorStateList(id);
    }

    public static PlaybackParams createPlaybackParams() {
        return new PlaybackParams();
    }

    public static Object getNotificationService(Context keySetView2) {
        return keySetView2.getSystemService(NotificationManager.class);
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static Object getMessagingNotificationManager(FirebaseMessagingService firebaseMessagingService) {
        return firebaseMessagingService.getSystemService(NotificationManager.class);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void dispatchSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        callback.onSearchRequested(searchEvent);
    }

    public static boolean setDrawableLayoutDirection(int layoutDirection, Drawable drawable) {
        // True when the direction change altered the drawable's appearance.
        return drawable.setLayoutDirection(layoutDirection);
    }
}
