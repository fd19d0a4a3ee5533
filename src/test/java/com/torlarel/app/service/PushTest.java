/*
 * Exercises the push messaging service against a StandInServer started with default data. A new
 * token must be posted to registerNotifications. A RECEIVE intent given to handleIntent must show
 * one notification on the general channel, and its content intent must open SplashActivity. The
 * test then pumps the looper until the splash starts NavigationBaseActivity and checks that a
 * logNotification request carries the message's id. request polls the server's log for these
 * calls.
 */
package com.torlarel.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import server.StandInServer;

/**
 * Push: the messaging service registers a new token with the server, shows an incoming
 * message on the "general" channel, and opening it starts the app at the splash, which logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Stays null if the test fails before it is created, which stop checks for.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** The first request to the path (waits up to 30 s for it). */
    private StandInServer.Request request(String path) throws InterruptedException {
        // Runs up to 600 passes of 50 ms looper time plus a 50 ms sleep, and returns the earliest
        // matching request in the log's order.
        for (int i = 0; i < 600; i++) {
            for (StandInServer.Request r : server.received) {
                if (r.path.equals(path)) {
                    return r;
                }
            }
            // idleFor moves the main looper's clock forward so delayed posts run; the sleep gives
            // the server's threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        throw new AssertionError("no " + path + " reached the server");
    }

    @Test
    public void aPushShowsOnTheGeneralChannelAndOpeningItLogsIt() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        StartApp.launch(server);
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate before the calls below.
        RTFcmListenerService service = Robolectric.setupService(RTFcmListenerService.class);

        service.onNewToken("fcm-token-7");
        assertEquals("fcm-token-7", request("/v2/users/me/registerNotifications").param("token"));

        // An intent of the kind FCM delivers; its extras become the message's data, including the
        // id that is logged later.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("from", "sender-1");
        push.putExtra("title", "Weekend deals");
        push.putExtra("message", "Two for one on donuts");
        push.putExtra("user_app_notification_id", "77");
        push.putExtra("route_type", "view");
        push.putExtra("route", "share");
        service.handleIntent(push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification, so a duplicate display would fail the test.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("general", notification.getChannelId());
        // The channel must really exist on the manager, not just be named on the notification.
        assertNotNull("the general channel exists", manager.getNotificationChannel("general"));
        assertEquals("Weekend deals", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Two for one on donuts", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // Opening it starts the splash, which hands the push on to the home screen.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        Activity current = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        // Up to 1500 passes of 100 ms looper time plus a 20 ms sleep; any started activity other
        // than NavigationBaseActivity is taken from the queue and ignored.
        for (int i = 0; i < 1500 && !(current instanceof NavigationBaseActivity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && NavigationBaseActivity.class.getName().equals(next.getComponent().getClassName())) {
                current = Robolectric.buildActivity(NavigationBaseActivity.class, next).setup().get();
            }
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(current), current instanceof NavigationBaseActivity);
        StandInServer.Request logged = request("/v2/users/me/logNotification");
        // The id 77 from the push's extras must reach the log call unchanged.
        assertEquals("77", logged.param("user_app_notification_id"));
    }
}
