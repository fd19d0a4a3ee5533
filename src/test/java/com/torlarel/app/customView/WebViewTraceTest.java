package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Screen;
import app.session2.ActivityLifecycleTracker;
import app.session2.SessionEventHandler;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import server.SdkCoreHandlers;
import server.StandInServer;

/**
 * APM WebView traces: with the /features "apm" WebViews settings on, a page load in the
 * in-app web page (its WebViewClient's start to finish; Robolectric has no browser engine, so the
 * test reports both as the engine does) is traced into the screen's UI trace and sent with the APM session as its "wv", with the vitals the page's observers saw.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTraceTest {
    private static StandInServer atStart;

    /** The SDK's hosts are the stand-in's from the process start, so the start's features fetch gets its "apm" section. */
    @BeforeClass
    public static void start() throws Exception {
        atStart = new StandInServer(StandInServer.defaultDataFile());
        atStart.start(0);
        System.setProperty("instabug.baseUrl", atStart.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stop() {
        atStart.stop();
    }

    /** Whether a registered UI trace holds a trace of that page. */
    private static boolean traced(String url) {
        synchronized (registry2.GalraRioRegistry.registry) {
            for (Object listener : registry2.GalraRioRegistry.registry) {
                for (Object trace : ((app.webview.GalraRioListener) listener).traces) {
                    if (((app.calnovel.WebViewCacheModel) trace).url.equals(url)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Test
    public void aPageLoadIsSentInItsScreensUiTrace() throws Exception {
        FeatureManager.getInstance().setState("INSTABUG", FeatureState.ENABLED);
        FeatureManager.getInstance().setState("APM", FeatureState.ENABLED);
        SessionEventHandler.currentSession = null;
        ActivityLifecycleTracker.resumedFirstTime = true;
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            idle(() -> SessionEventHandler.currentSession != null);
            assertNotNull("the start opened no session", SessionEventHandler.currentSession);
            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            idle(() -> LoyaltyScreensTest.texts(settings.getView(), new java.util.ArrayList<>()).contains("Privacy Policy"));
            assertTrue(SupportSettingsTest.click(settings.getView(), "Privacy Policy"));
            Fragment page = await(home, "webview_fragment");
            WebView web = page.getView().findViewById(com.torlarel.app.R.id.web_view);
            String url = shadowOf(web).getLastLoadedUrl();
            WebViewClient client = shadowOf(web).getWebViewClient();
            client.onPageStarted(web, url, null);
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("largest-contentful-paint"));
            idle(20);
            client.onPageFinished(web, url);
            // The page answers with the vitals its observers saw.
            shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"lcp_mus\":1200000,\"cls\":0.02,\"fid_mus\":8000}");
            // A page that doesn't answer within the callback threshold is traced without vitals.
            client.onPageStarted(web, url + "#2", null);
            client.onPageFinished(web, url + "#2");
            idle(() -> traced(url + "#2"));
            SdkCoreHandlers.APM_SESSIONS.clear();

            android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(home);
            instrumentation.callActivityOnStop(home);
            RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
            idle(() -> !SdkCoreHandlers.APM_SESSIONS.isEmpty());
            assertFalse("the stand-in received no APM session", SdkCoreHandlers.APM_SESSIONS.isEmpty());
            JSONArray traces = new JSONObject(SdkCoreHandlers.APM_SESSIONS.get(0)).getJSONArray("ses").getJSONObject(0)
                    .getJSONObject("uis").getJSONArray("uil");
            JSONObject last = traces.getJSONObject(traces.length() - 1);
            assertEquals(NavigationBaseActivity.class.getName(), last.getString("cn"));
            JSONObject load = last.getJSONArray("wv").getJSONObject(0);
            assertEquals(url, load.getString("u"));
            assertTrue(load.getLong("st") > 0 && load.getLong("dmus") > 0);
            assertTrue(load.has("fsc"));
            assertEquals(1200000, load.getJSONObject("vtl").getLong("lcp_mus"));
            assertEquals(0.02, load.getJSONObject("vtl").getDouble("cls"), 1e-9);
            assertEquals(url + "#2", last.getJSONArray("wv").getJSONObject(1).getString("u"));
            assertFalse(last.getJSONArray("wv").getJSONObject(1).has("vtl"));
        } finally {
            standIn.stop();
        }
    }
}
