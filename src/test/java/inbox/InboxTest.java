/*
 * Drives the inbox screen under Robolectric. The app is launched against a StandInServer, the
 * inbox is opened, and the test waits for the list to hold two rows before it gathers each row's
 * visible text. It then taps the first row and checks the result in two places: the PUT that the
 * server recorded, and the fragment that appears in the top holder. Each wait both advances the
 * paused main looper and sleeps the real thread, so work done off the main thread can post back.
 * The server is kept in a field so that the @After hook stops it even when an assertion fails.
 */
package inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.R;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.Screen;
import server.StandInServer;

/** Inbox: opened from the home screen, it lists the user's notifications from the server; a tap marks one read and opens its feature. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    private StandInServer server;

    @After
    public void stop() {
        // The field is still null if the test failed before creating the server.
        if (server != null) {
            server.stop();
        }
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds, each idling the looper by 50 ms and sleeping 50 ms, which is about 30
        // s of real waiting before giving up.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The condition is checked again after the loop, so a timeout fails with the given label.
        assertTrue(what, done.getAsBoolean());
    }

    private static void texts(View view, List<String> out) {
        // Gathers text depth-first. Visibility is tested only on the TextView itself, so a visible
        // TextView inside a hidden parent is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theInboxListsTheServersNotificationsAndATapOpensOne() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.openScreen(Screen.INBOX);
        // The list may not be attached yet, hence the null check before the cast.
        await("two rows", () -> home.findViewById(2131363054) != null
                && ((RecyclerView) home.findViewById(2131363054)).getChildCount() == 2);
        RecyclerView rows = home.findViewById(2131363054);
        List<String> first = new ArrayList<>();
        texts(rows.getChildAt(0), first);
        // The assert looks for contained strings, so the order of texts within a row does not
        // matter.
        assertTrue(first.toString(), first.contains("Weekend deals") && first.contains("Two for one on donuts"));
        List<String> second = new ArrayList<>();
        texts(rows.getChildAt(1), second);
        assertTrue(second.toString(), second.contains("Thanks for joining Torlarel Rewards"));

        rows.getChildAt(0).performClick();
        // The first row must belong to notification n1, marked read with a PUT whose read
        // parameter is the text true.
        await("n1 marked read", () -> server.received.stream().anyMatch(r ->
                r.method.equals("PUT") && r.path.equals("/v2/users/me/push_notifications/n1") && "true".equals(r.param("read"))));
        // Only the simple class name is compared, so the fragment class need not be imported.
        await("its feature (share) opened", () -> home.getSupportFragmentManager().findFragmentById(R.id.top_fragment_holder) != null
                && home.getSupportFragmentManager().findFragmentById(R.id.top_fragment_holder).getClass().getSimpleName().equals("ShareFragment"));
    }
}
