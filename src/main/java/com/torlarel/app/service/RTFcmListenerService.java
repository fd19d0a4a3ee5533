/*
 * Handles Firebase Cloud Messaging callbacks. A new push token is registered through the injected
 * NotificationRegistrar. Each incoming data message is broadcast locally to in-app listeners and
 * also shown as a system notification that opens SplashActivity with the same extras. Dependencies
 * come from a ServiceComponentManager created on first use, so onCreate has to run injectIfNeeded
 * before the other callbacks use notificationHelper or broadcastManager. A static counter gives
 * each notification its own id and its own PendingIntent request code.
 */
package com.torlarel.app.service;

import com.google.firebase.messaging.RemoteMessage;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.ModuleComponent;
import di.ChannelSetup;

import androidx.core.app.NotificationCompat;

import androidx.collection.ArrayMap;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.data.l_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.torlarel.app.R;
import com.torlarel.app.activity.SplashActivity;

import di.ServiceComponentManager;

import entrypoints.ServiceInjector;

import app.remote.NotificationRegistrar;

public class RTFcmListenerService extends FirebaseMessagingService implements GeneratedComponentManager {

    /**
     * Created once by generatedComponent under componentLock; volatile, so the unlocked first read
     * sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public NotificationRegistrar notificationHelper;
    /**
     * Makes injectIfNeeded fetch the registrar only on its first call.
     */
    public boolean injected = false;

    /**
     * Static, so every instance shares it; it is incremented per message and used as both the
     * notification id and the request code.
     */
    public static int notificationId = 0;

    public LocalBroadcastManager broadcastManager;

    @Override
    public final void onCreate() {
        // injectIfNeeded also calls super.onCreate, so that call is not repeated here.
        injectIfNeeded();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public final void onNewToken(String str) {
        // getClass() throws NullPointerException if injection has not run yet; the registration
        // call itself is static.
        this.notificationHelper.getClass();
        NotificationRegistrar.registerPushToken(this, str);
        l_2.v(new Object[0]);
    }

    @Override
    public final void onMessageReceived(RemoteMessage mapDelegate) {
        // Each field is read from the data map by key, with a cast that assumes the map is an
        // ArrayMap; a missing key gives null.
        String str = (String) ((ArrayMap) mapDelegate.getData()).get("payload");
        String str2 = (String) ((ArrayMap) mapDelegate.getData()).get("message");
        String str3 = (String) ((ArrayMap) mapDelegate.getData()).get("user_app_notification_id");
        String str4 = (String) ((ArrayMap) mapDelegate.getData()).get("app_subject");
        String str5 = (String) ((ArrayMap) mapDelegate.getData()).get("title");
        String str6 = (String) ((ArrayMap) mapDelegate.getData()).get("route_type");
        String str7 = (String) ((ArrayMap) mapDelegate.getData()).get("route");
        // With CLEAR_TOP and SINGLE_TOP, an existing SplashActivity at the top of its task
        // receives the intent instead of a new instance being stacked.
        Intent intent2 = new Intent(this, SplashActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.putExtra("fcm_body", str);
        intent2.putExtra("fcm_message", str2);
        intent2.putExtra("fcm_user_app_notification_id", str3);
        intent2.putExtra("fcm_app_subject", str4);
        intent2.putExtra("fcm_route_type", str6);
        intent2.putExtra("fcm_route", str7);
        // Also hand the payload to in-app listeners.
        Intent intent3 = new Intent("notif_data");
        intent3.putExtra("fcm_body", str);
        intent3.putExtra("fcm_message", str2);
        intent3.putExtra("fcm_user_app_notification_id", str3);
        intent3.putExtra("fcm_app_subject", str4);
        intent3.putExtra("fcm_route_type", str6);
        intent3.putExtra("fcm_route", str7);
        this.broadcastManager.sendBroadcast(intent3);
        // A new request code for each message keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of notifications still on screen.
        int i = notificationId + 1;
        notificationId = i;
        PendingIntent activity = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(this, i, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(this, i, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // getClass() only forces a null check on ChannelSetup.instance; the notification is posted
        // on the channel named general.
        ChannelSetup.instance.getClass();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "general");
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        builder.setContentTitle(str5);
        // The text falls back to message when payload is missing; title is used only for the
        // notification and goes into neither intent.
        if (str == null) {
            str = str2;
        }
        builder.setContentText(str);
        // Auto-cancel removes the notification when it is tapped.
        builder.setAutoCancel(true);
        builder.setSound(defaultUri);
        builder.setContentIntent(activity);
        ((NotificationManager) getSystemService("notification")).notify(notificationId, builder.build());
    }

    /**
     * Double-checked locking: the lock is taken only while componentManager is still null, and the
     * second check stops two threads from each creating a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Takes the NotificationRegistrar from the singleton component's provider once, then calls
     * super.onCreate on every call; onCreate is its only caller here.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            this.notificationHelper = (NotificationRegistrar) ((ModuleComponent) (ServiceInjector) generatedComponent()).singleton.notificationRegistrarProvider.get();
        }
        super.onCreate();
    }
}
