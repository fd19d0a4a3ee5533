/*
 * Opens the zip page and waits until a feed with two rows, a visible footer button and the option
 * texts is on screen. It then picks the second option, types an e-mail into the input hinted "Your
 * e-mail" and taps the footer. Next it waits for the answer's toast text and checks that the
 * server recorded a POST to the footer route whose body, stored under modal_submits, equals the
 * expected JSON. idle() is the shared wait loop, texts() reads every text under the activity
 * window and all() flattens a view tree.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.discounts.ui.DiscountFeedFragment;
import server.StandInServer;

/**
 * A feed form (postForm: PostFormFetcher): the stand-in's "zip" page holds an option box,
 * a modal_items row with an input and a form footer; the box's data with the picked option and the
 * typed input go to the footer's action route, and the answer's toast shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedFormTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theFormFooterPostsThePickedOptionAndShowsTheAnswer() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.routeFeature(new Feature("zip", "page", "Local deals"));
        // A one-element array lets the lambda passed to idle() store the fragment it finds, since
        // a lambda can only capture effectively final locals.
        DiscountFeedFragment[] page = new DiscountFeedFragment[1];
        idle(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountFeedFragment && f.getView() != null && ((DiscountFeedFragment) f).mAdapter.getItemCount() == 2
                        && ((Button) ((DiscountFeedFragment) f).binding.avatarView).isShown()) {
                    page[0] = (DiscountFeedFragment) f;
                }
            }
            // Both the fragment and its option text must be present. The fragment alone can appear
            // before the options list has bound.
            return page[0] != null && texts(home).contains("Text me local deals");
        });
        assertNotNull("the zip page shows its form", page[0]);
        assertTrue(texts(home).contains("Email me local deals"));
        RecyclerView options = null;
        for (View v : all(page[0].getView())) {
            // The options list is any nested RecyclerView other than the feed's own list. If
            // several exist, the last one in tree order is kept.
            if (v instanceof RecyclerView && v != page[0].binding.closeView) {
                options = (RecyclerView) v;
            }
        }
        assertNotNull(options);
        // performClick returns true only when a click listener ran, so this also checks that the
        // option row is clickable.
        assertTrue(options.findViewHolderForAdapterPosition(1).itemView.performClick());
        // The option picked before is cleared when its row binds again.
        RecyclerView box = options;
        // The lambda needs an effectively final reference, which is why options is copied into
        // box.
        idle(() -> !((android.widget.RadioButton) box.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.option_radio)).isChecked());
        all(page[0].getView()).stream().filter(v -> v instanceof com.google.android.material.textfield.TextInputLayout
                        && "Your e-mail".contentEquals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) v).getHint())))
                .map(v -> ((com.google.android.material.textfield.TextInputLayout) v).getEditText()).findFirst().orElseThrow()
                .setText("ann@example.com");
        Button footer = (Button) page[0].binding.avatarView;
        assertTrue("Save my choice".contentEquals(footer.getText()));
        assertTrue(footer.performClick());
        idle(() -> texts(home).contains("Zip code saved"));
        // The recorded body must equal the expected JSON exactly. That means the box's own data,
        // both flags as strings and the typed e-mail must all be present, and no extra key is
        // allowed.
        assertTrue(server.received.stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/v2/modal/zip_code")));
        // The option box's data with the picked option and the typed input, as the action route received it.
        assertEquals(com.google.gson.JsonParser.parseString(
                "{\"zip_code\":\"44113\",\"text_deals\":\"true\",\"email_deals\":\"false\",\"email\":\"ann@example.com\"}"),
                server.offers.data.getAsJsonArray("modal_submits").get(0));
        assertTrue(texts(home).contains("Zip code saved"));
    }

    /**
     * Gives up after 30 seconds even if done never becomes true, so each caller asserts its
     * condition afterwards.
     */
    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && !done.getAsBoolean(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static List<String> texts(NavigationBaseActivity home) {
        List<String> texts = new ArrayList<>();
        OfferDetailTest.texts(home.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Walks the tree depth first, adding each view before its children, so the list follows layout
     * order.
     */
    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
