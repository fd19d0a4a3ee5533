/*
 * Opens the share screen on the activity StartApp.launch returns and presses its e-mail and SMS
 * buttons in turn. For each press it checks the started intent's text and the server's count of
 * shareApp requests. A mail activity with a SEND filter for message/rfc822 is registered first, so
 * the e-mail intent has an activity to resolve to. The idle helper advances the main looper in 100
 * ms steps until a condition holds. shareApps counts every matching request received so far, so
 * the expected count rises from 1 to 2 across the two presses.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.Screen;
import com.torlarel.app.activity.NavigationBaseActivity;
import server.StandInServer;

/**
 * Share: the share screen (route share) without an offer shares the app: e-mail (the
 * mail app opens with the global share copy and link, the server counts shareApp) and SMS (the
 * default SMS app gets the same text).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    /**
     * This is null until the test creates the server, and stop skips the shutdown in that case.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void shareScreenSharesTheAppByEmailAndSms() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        // A mail app is installed on the device.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // The package manager must know the activity before a filter can be attached to it.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("message/rfc822");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, send);

        home.openScreen(Screen.SHARE);
        // This waits for both the fragment and its view, since the buttons are looked up on that
        // view.
        idle(() -> home.getSupportFragmentManager().findFragmentByTag("share_fragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("share_fragment").getView() != null);
        Fragment share = home.getSupportFragmentManager().findFragmentByTag("share_fragment");
        assertNotNull("the share screen shows", share);
        // Both intents must carry exactly this text; it is compared whole, link included.
        String copy = "Save on every fill-up with the Torlarel app! https://mobile-app.example/app";

        assertTrue(share.getView().findViewById(R.id.share_email).performClick());
        // peek leaves the intent in place for getNextStartedActivity to take, and the count
        // condition also waits for the server request, which can arrive after the activity starts.
        idle(() -> shadowOf(home).peekNextStartedActivity() != null && shareApps() == 1);
        Intent email = shadowOf(home).getNextStartedActivity();
        assertNotNull("the mail app opens", email);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(copy, email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("the server counts the share", 1, shareApps());

        assertTrue(share.getView().findViewById(R.id.share_sms).performClick());
        // getNextStartedActivity above removed the e-mail intent, so this peek sees only the SMS
        // one, and the count must now reach 2.
        idle(() -> shadowOf(home).peekNextStartedActivity() != null && shareApps() == 2);
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertNotNull("the SMS app opens", sms);
        assertEquals("text/plain", sms.getType());
        assertEquals(copy, sms.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(2, shareApps());
    }

    private long shareApps() {
        // This counts by path alone, over every request the server has received so far.
        return server.received.stream().filter(r -> r.path.equals("/v2/users/me/shareApp")).count();
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds, each advancing the looper clock by 100 ms and sleeping 50 ms of real
        // time, or about 30 seconds in all. On timeout it returns silently, and the asserts that
        // follow report the failure.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
