/*
 * These tests drive the settings screen's Privacy Policy row into the in-app web page and check
 * how that page fills its address and handles its links. Each test builds its own StandInServer
 * from the default data file and stops it in a finally block. Every test reaches the page the same
 * way: launch, open Screen.SETTING, wait for the "Privacy Policy" text, click it, then take the
 * WebView out of the fragment tagged webview_fragment. The link tests then call the page's
 * WebViewClient.shouldOverrideUrlLoading directly with requests made by request. They check what
 * the server received, which fragments show, or which activity was started.
 */
package com.torlarel.app.customView;

import static com.torlarel.app.customView.LoyaltyScreensTest.await;
import static com.torlarel.app.customView.LoyaltyScreensTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import java.util.Map;

import app.core.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The in-app web page (RTWebViewFragment) from a settings row: the page's address gets
 * the device's location and the user's id filled in ([[latitude]], [[longitude]], [[identity]]);
 * an advancedwebview:// link goes to the server; an inapp://close link with a route closes the
 * page and opens that route.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebPageTest {

    @Test
    public void aSettingsPageFillsItsAddressAndRoutesItsCloseLink() throws Exception {
        // The server's data is edited in memory below, before launch, so the app sees the edited
        // settings from its first fetch.
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            // Walks app_version.features.attributes.setting_categories and takes entry 0, the row
            // the test expects to be Privacy Policy, since clicking that text must load this url.
            JsonObject privacy = standIn.data.getAsJsonObject("app_version").getAsJsonObject("features").getAsJsonObject("attributes")
                    .getAsJsonArray("setting_categories").get(0).getAsJsonObject();
            // Each placeholder sits in its own query value, so after filling, each parameter can
            // be compared alone: lat=[[latitude]] must become lat= followed by the latitude's
            // String.valueOf text.
            privacy.addProperty("url", "https://www.mobile-app.example/privacy?lat=[[latitude]]&lng=[[longitude]]&user=[[identity]]");
            // Launch comes only after the data edit; editing afterwards would not change what the
            // start fetched.
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            // The settings list may fill after the fragment appears, so the click waits until its
            // texts include "Privacy Policy"; click returns false when no such text exists.
            idle(() -> LoyaltyScreensTest.texts(settings.getView(), new java.util.ArrayList<>()).contains("Privacy Policy"));
            assertTrue(SupportSettingsTest.click(settings.getView(), "Privacy Policy"));
            Fragment page = await(home, "webview_fragment");
            WebView web = page.getView().findViewById(com.torlarel.app.R.id.web_view);
            // Parsing the shadow's last loaded url lets getQueryParameter pull out each filled
            // value separately.
            Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
            assertEquals("1001", loaded.getQueryParameter("user"));
            // Compared with the activity's own locationManager values, so no fixed position is
            // assumed; the page must format the double the same way String.valueOf does.
            assertEquals(String.valueOf(home.locationManager.getLatitude()), loaded.getQueryParameter("lat"));
            assertEquals(String.valueOf(home.locationManager.getLongitude()), loaded.getQueryParameter("lng"));

            // An advancedwebview:// link is handed to the server as it is.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("advancedwebview://card?number=6001")));
            // Waits until the request reaches the server; the next assertion then also requires
            // the whole link, query included, in the data parameter.
            idle(() -> standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/advanced_webview")));
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/advanced_webview")
                    && "advancedwebview://card?number=6001".equals(r.param("data"))));

            // The page's close link names the stores route: the page closes and the stores open.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    request("inapp://close?route=store_nav&route_type=view")));
            // The stores fragment showing is the sign that the route named in the close link was
            // opened.
            idle(() -> home.getSupportFragmentManager().findFragmentByTag("store_directory_fragment") != null);
            Fragment open = home.getSupportFragmentManager().findFragmentByTag("webview_fragment");
            // Either outcome passes: the page removed, or still present but no longer resumed
            // beneath the stores.
            assertTrue("the page is closed", open == null || !open.isResumed());
            assertNotNull("the stores show", home.getSupportFragmentManager().findFragmentByTag("store_directory_fragment"));
        } finally {
            standIn.stop();
        }
    }

    /** A page's inapp://registered link signs the app in again (status check, then the e-mail sign-in) and reloads the page. */
    @Test
    public void aRegisteredLinkSignsInAgainAndReloadsThePage() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            idle(() -> LoyaltyScreensTest.texts(settings.getView(), new java.util.ArrayList<>()).contains("Privacy Policy"));
            assertTrue(SupportSettingsTest.click(settings.getView(), "Privacy Policy"));
            Fragment page = await(home, "webview_fragment");
            WebView web = page.getView().findViewById(com.torlarel.app.R.id.web_view);
            // The count before the link marks where to start looking, so the launch's own sign-in
            // requests are not counted as caused by the link.
            int asked = standIn.received.size();
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("inapp://registered")));
            // The shadow counts reload calls; waiting for one means the sign-in sequence has
            // finished.
            idle(() -> shadowOf(web).getReloadInvocations() > 0);
            // Both paths must appear after the mark; the order between checkStatus and
            // authenticate is not checked here.
            assertTrue(standIn.received.subList(asked, standIn.received.size()).stream().anyMatch(r -> r.path.equals("/v2/authenticate/checkStatus")));
            assertTrue(standIn.received.subList(asked, standIn.received.size()).stream().anyMatch(r -> r.path.equals("/v2/authenticate")));
            // Signing in again must not close or cover the page.
            assertTrue("the page stays", page.isResumed());
        } finally {
            standIn.stop();
        }
    }

    /** A page's link to another app (no web address) opens that app. */
    @Test
    public void anAppLinkOpensTheApp() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            home.openScreen(Screen.SETTING);
            Fragment settings = await(home, "setting_container_fragment");
            idle(() -> LoyaltyScreensTest.texts(settings.getView(), new java.util.ArrayList<>()).contains("Privacy Policy"));
            assertTrue(SupportSettingsTest.click(settings.getView(), "Privacy Policy"));
            WebView web = await(home, "webview_fragment").getView().findViewById(com.torlarel.app.R.id.web_view);
            // Clearing queued activities makes getNextStartedActivity return the one started by
            // the link, not one left from launch.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("otherapp://offer/7")));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the other app is asked to open the link", started);
            // Joining action and data into one string gives a single failure message showing both.
            assertEquals(Intent.ACTION_VIEW + " otherapp://offer/7", started.getAction() + " " + started.getDataString());
        } finally {
            standIn.stop();
        }
    }

    /**
     * Builds a minimal main-frame GET request with a user gesture, no redirect and an empty
     * immutable header map; only getUrl carries the test's input.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
