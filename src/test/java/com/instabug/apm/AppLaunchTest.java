package com.instabug.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import com.torlarel.app.StartApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;
import v3.V3Session;

/**
 * APM: the SDK started by the app tracks the app's launch through its stages
 * (app.launch, apm.data: app creation, the first activity's creation, its start up to the first
 * frame) and the app's requests (its OkHttp client's SDK interceptor); with APM on, when the app
 * goes to background and its session ends, the cold launch ("ls") and the network logs ("nts")
 * go to the stand-in's APM host as one APM session (POST /api/apm/v1/sessions).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private V3Session session;
    private Activity shown;

    /** Launches the app with APM on, sends its session to background and gives the APM session the stand-in received. */
    private JSONObject sentSession() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("APM", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        server = new StandInServer(StandInServer.defaultDataFile());
        shown = StartApp.launch(server);
        for (long end = System.currentTimeMillis() + 30_000; SessionEventHandler.currentSession == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        session = SessionEventHandler.currentSession;
        assertNotNull("the start opened no session", session);
        SdkCoreHandlers.APM_SESSIONS.clear();

        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(shown);
        instrumentation.callActivityOnStop(shown);
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        long end = System.currentTimeMillis() + 30_000;
        while (SdkCoreHandlers.APM_SESSIONS.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse("the stand-in received no APM session", SdkCoreHandlers.APM_SESSIONS.isEmpty());
        return new JSONObject(SdkCoreHandlers.APM_SESSIONS.get(0)).getJSONArray("ses").getJSONObject(0);
    }

    @Test
    public void theColdLaunchIsSentWithItsSession() throws Exception {
        JSONObject sent = sentSession();
        assertEquals(session.id, sent.getString("sid"));
        org.json.JSONArray requests = sent.getJSONObject("nts").getJSONArray("nl");
        boolean userLoaded = false;
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            userLoaded |= request.getString("u").endsWith("/v2/users/me") && request.getString("m").equals("get") && request.getInt("sc") == 200;
        }
        assertTrue("no network log of GET /v2/users/me: " + requests, userLoaded);
        JSONObject launch = sent.getJSONObject("ls").getJSONArray("ll").getJSONObject(0);
        assertEquals("cold", launch.getString("t"));
        assertEquals("com.torlarel.app.activity.SplashActivity", launch.getString("sn"));
        JSONObject stages = launch.getJSONObject("stgs");
        for (String stage : new String[]{"app_creation", "activity_creation", "activity_start"}) {
            assertTrue(stage + " has no duration: " + stages, stages.getLong(stage + "_dmus") > 0);
        }
        assertTrue(launch.getLong("dmus") >= stages.getLong("app_creation_dmus") + stages.getLong("activity_creation_dmus"));
    }

    /** Each screen's time from its resume to its pause is a UI trace ("uis"), with its screen loading ("sl"). */
    @Test
    public void uiTracesAreSentWithTheirScreenLoading() throws Exception {
        org.json.JSONArray traces = sentSession().getJSONObject("uis").getJSONArray("uil");
        JSONObject last = traces.getJSONObject(traces.length() - 1);
        assertEquals(shown.getClass().getName(), last.getString("cn"));
        assertEquals(shown.getClass().getSimpleName(), last.getString("n"));
        assertTrue(last.getLong("dmus") > 0 && last.getLong("st") > 0 && last.getInt("rr") > 0);
        JSONObject loading = last.getJSONObject("sl");
        assertTrue("no screen loading time: " + loading, loading.getLong("dmus") > 0);
        assertTrue(loading.getJSONObject("stgs").getJSONArray("ac_on_c_mus").getLong(0) > 0);
    }
}
