/*
 * Binds a status_action_card feed item, parsed from JSON with Gson, through StatusCardBinder onto
 * a hand-built ThumbnailItemBinding. A dynamic proxy implements FeedActionListener and counts its
 * onReload calls. A countdown_timestamp already past must cause one reload during bind, and one an
 * hour ahead must cause none.
 */
package app.discounts.feed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.discounts.listener.FeedActionListener;
import app.ui.binding.ThumbnailItemBinding;

import com.google.gson.Gson;
import com.torlarel.app.model.DiscountsFeedResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class StatusCardCountdownTest {

    /** A status card whose countdown has run out asks the feed to reload, through its timer's owner. */
    @Test
    public void endedCountdownReloadsTheFeed() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger reloads = new AtomicInteger();
        // The proxy answers every listener method, counts only onReload, and returns null, which
        // serves the void methods the binder calls.
        FeedActionListener listener = (FeedActionListener) Proxy.newProxyInstance(
                FeedActionListener.class.getClassLoader(), new Class<?>[] {FeedActionListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onReload")) {
                        reloads.incrementAndGet();
                    }
                    return null;
                });
        ConstraintLayout root = new ConstraintLayout(context);
        ThumbnailItemBinding binding = new ThumbnailItemBinding(root, new Button(context),
                new TextView(context), new TextView(context), 11);
        // A countdown_timestamp of 1 lies in the past whether it is read as seconds or
        // milliseconds.
        DiscountsFeedResponse.FeedItem item = new Gson().fromJson(
                "{\"type\":\"status_action_card\",\"status_action_card\":{\"type\":\"info\",\"subject\":\"Ends soon\","
                        + "\"button_text\":\"Go\",\"button_background_color\":\"#FF0000\",\"countdown_timestamp\":1}}",
                DiscountsFeedResponse.FeedItem.class);

        new StatusCardBinder(binding, listener, false).bind(item);

        // Exactly one reload shows that bind itself fired the ended countdown once.
        assertEquals(1, reloads.get());
    }

    /** A status card whose end lies ahead counts down to it and does not reload the feed at once. */
    @Test
    public void futureCountdownDoesNotReloadTheFeed() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger reloads = new AtomicInteger();
        FeedActionListener listener = (FeedActionListener) Proxy.newProxyInstance(
                FeedActionListener.class.getClassLoader(), new Class<?>[] {FeedActionListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onReload")) {
                        reloads.incrementAndGet();
                    }
                    return null;
                });
        ThumbnailItemBinding binding = new ThumbnailItemBinding(new ConstraintLayout(context), new Button(context),
                new TextView(context), new TextView(context), 11);
        // The end is given in epoch seconds: the current milliseconds divided by 1000, plus 3600,
        // is one hour ahead.
        long end = System.currentTimeMillis() / 1000 + 3600;
        DiscountsFeedResponse.FeedItem item = new Gson().fromJson(
                "{\"type\":\"status_action_card\",\"status_action_card\":{\"type\":\"info\",\"countdown_timestamp\":" + end + "}}",
                DiscountsFeedResponse.FeedItem.class);

        new StatusCardBinder(binding, listener, false).bind(item);

        assertEquals(0, reloads.get());
    }
}
