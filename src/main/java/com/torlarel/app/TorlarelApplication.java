package com.torlarel.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.core.SessionStore;
import app.di2.SingletonComponent;
import app.modules.DataModule;
import app.storagemodule.StorageModule;
import app.wrapper.AppContextProvider;

import com.instabug.library.Instabug;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: holds the app's singleton component, which the activities, fragments and the
 * messaging service reach through {@link #generatedComponent()}.
 */
public class TorlarelApplication extends Application implements GeneratedComponentManager<Object> {

    private volatile SingletonComponent component;

    /** Injected on create; building it opens the session preferences that SessionStore reads. */
    public SessionStore sessionStore;

    /** Builds the singleton component on the first call and returns the same one after that. */
    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = new SingletonComponent(new ApplicationContextModule(this), new StorageModule(), new DataModule());
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.setApplicationContext(this);
        sessionStore = (SessionStore) ((SingletonComponent) generatedComponent()).sessionStoreProvider.get();
        // The embedded SDK starts with the app token setting.
        new Instabug.Builder(this, getString(R.string.instabug_app_token)).build();
        // The push notifications' channel: RTFcmListenerService posts on "general", and the home
        // screen reads its importance on API 26 to 32.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("general", "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
