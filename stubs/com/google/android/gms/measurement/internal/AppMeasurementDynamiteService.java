package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.diagnostics2.ServiceHost;

/**
 * Stand-in for Google Play services' measurement (Firebase Analytics) dynamite service, which
 * Maven Central does not serve. It keeps the measurement host (b, the app's own copy of the
 * measurement engine, app.diagnostics2.ServiceHost) that the service tasks in app/async and
 * app/chat/sync read; there is no remote measurement module here, so binding yields no binder.
 */
public class AppMeasurementDynamiteService extends Service {
    public ServiceHost b;

    public AppMeasurementDynamiteService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
