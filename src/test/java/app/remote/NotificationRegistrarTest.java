/*
 * Checks NotificationRegistrar.registerPushToken against a StandInServer. Before each test the
 * registrar's static rtService is replaced by a TorlarelApi built with
 * ApiResponseCallAdapterFactory and pointed at the server's address. Registration finishes
 * asynchronously, so one test polls the server's received list through lastRegistration, and the
 * other idles the main looper so the callback runs.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StandInServer;

/** The push token registration against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRegistrarTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        server.start(0);
        // The static field is set before any registration, so registerPushToken sends to this
        // test's server.
        NotificationRegistrar.rtService = new Retrofit.Builder().client(new OkHttpClient()).baseUrl(server.baseUrl())
                .addCallAdapterFactory(new ApiResponseCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(TorlarelApi.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 600 times at 50 ms, about 30 seconds in all, and returns the first recorded
     * request whose path ends in registerNotifications. It throws AssertionError if none arrives.
     */
    private StandInServer.Request lastRegistration() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            for (StandInServer.Request r : server.received) {
                if (r.path.endsWith("/users/me/registerNotifications")) {
                    return r;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no registration reached the server");
    }

    @Test
    public void tokenIsSentWithPlatformAndThisDevicesId() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // ANDROID_ID is set to a known value so the device_uid parameter can be checked against
        // it.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        NotificationRegistrar.registerPushToken(ctx, "fcm-token-1");

        StandInServer.Request request = lastRegistration();
        assertEquals("POST", request.method);
        assertEquals("fcm-token-1", request.param("token"));
        assertEquals("android", request.param("platform"));
        assertEquals("device-42", request.param("device_uid"));
        // Idling the main looper lets the response callback run before teardown stops the server.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noServerIsOnlyLogged() {
        // With the server stopped before registering, the request cannot connect, so only the
        // failure path runs.
        server.stop();
        NotificationRegistrar.registerPushToken(RuntimeEnvironment.getApplication(), "fcm-token-2");
        // the failure reaches the callback on the main thread and is logged there, nothing thrown
        for (int i = 0; i < 50; i++) {
            // Fifty looper runs give the failure callback its chance to run; the test passes only
            // if nothing is thrown from them.
            ShadowLooper.idleMainLooper();
        }
        // An empty received list confirms that no request reached the stopped server.
        assertTrue(server.received.isEmpty());
    }
}
