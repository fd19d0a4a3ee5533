package O7;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The default Firebase app (shrunk name): a its application context, c its options; b(type)
 * gives one of its components (the messaging analytics' installations and analytics adapters
 * included). c() throws IllegalStateException while Firebase is not initialized.
 */
public final class g_2 {
    public final FirebaseApp app;
    public final Context a;
    public final FirebaseAppOptions c;

    private g_2(FirebaseApp app) {
        this.app = app;
        this.a = app.getApplicationContext();
        this.c = new FirebaseAppOptions(app.getOptions());
    }

    public static g_2 c() {
        return new g_2(FirebaseApp.getInstance());
    }

    /** Checks the app is still usable (getApplicationContext fails on a deleted app). */
    public void a() {
        app.getApplicationContext();
    }

    public Object b(Class type) {
        if (type == u8.FirebaseInstallationsComponent.class) {
            com.google.firebase.installations.FirebaseInstallationsApi installations = app.get(com.google.firebase.installations.FirebaseInstallationsApi.class);
            return installations == null ? null : new u8.AppFirebaseInstallation(installations);
        }
        if (type == Q7.AnalyticsConnectorComponent.class) {
            com.google.firebase.analytics.connector.AnalyticsConnector connector = app.get(com.google.firebase.analytics.connector.AnalyticsConnector.class);
            return connector == null ? null : new Q7.AnalyticsEventLogger(connector);
        }
        return app.get(type);
    }
}
