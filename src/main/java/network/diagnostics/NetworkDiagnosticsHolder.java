package network.diagnostics;

import android.content.Context;
import android.content.SharedPreferences;

import app.concurrent2.IoExecutor;
import app.providers.PrefsFactory;
import app.settings2.NetworkDiagnosticsConfig;

import com.google.android.gms.internal.measurement.T1_2;

/**
 * As used by app.providers.ComponentFactory kind 9 (not in the build: most of its kinds name
 * missing classes): the SDK's one NetworkDiagnostics, over the SDK's ordered executor and its
 * "instabug" preferences. The SDK's start (com.instabug.library.Instabug) builds it and loads the
 * stored counts (NetworkDiagnosticsTask 3); the SDK's NetworkManager counts each request's outcome
 * (task 1 succeeded, 0 failed). Every step runs in order under the key "NetworkDiagnostics".
 */
public final class NetworkDiagnosticsHolder {
    public static volatile NetworkDiagnostics diagnostics;

    private NetworkDiagnosticsHolder() {
    }

    /** Builds the diagnostics for this application (a new build of the SDK builds them anew). */
    public static synchronized void start(Context context) {
        T1_2 storage = new T1_2(3, false);
        SharedPreferences preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        storage.b = preferences;
        storage.c = preferences.edit();
        IoExecutor io = IoExecutor.getInstance();
        diagnostics = new NetworkDiagnostics(PrefsFactory.getOrderedExecutor(), new NetworkDiagnosticsConfig(), storage,
                io.scheduledExecutor, io.mainExecutor);
        run(3);
    }

    public static void count(boolean succeeded) {
        run(succeeded ? 1 : 0);
    }

    private static void run(int action) {
        NetworkDiagnostics current = diagnostics;
        if (current != null) {
            current.core.executeOrdered(new NetworkDiagnosticsTask(current, action), "NetworkDiagnostics");
        }
    }
}
