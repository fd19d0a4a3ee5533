/*
 * Launches the app, opens item_types_b and waits for a feed with fifteen rows. It then waits for
 * the first row's barcode section to finish loading and lays the list out in a tall fixed frame so
 * every row is bound at once. Each row's visible texts are matched against the server's strings,
 * and the web view row's last loaded URL is checked. The barcode image is decoded with ZXing, and
 * tapping the value text of a pager page whose holder type is 1 must start a dial intent. row()
 * fetches an attached holder's view and texts() gathers visible TextView texts depth first.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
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
 * The feed's item types, second set: the stand-in's "item_types_b" page holds one item of
 * each type; from the start, each row shows the text the server sent (the web view loads its url,
 * the barcode row's pages show its dynamic route's sections).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemTypesBTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void eachItemTypeShowsItsServerText() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.routeFeature(new Feature("item_types_b", "page", "More to see"));
        RecyclerView list = null;
        // Fifteen rows, positions 0 to 14, each checked below.
        int count = 15;
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && list == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountFeedFragment && f.getView() != null
                        && ((DiscountFeedFragment) f).mAdapter.getItemCount() == count) {
                    list = (RecyclerView) ((DiscountFeedFragment) f).binding.closeView;
                }
            }
        }
        assertNotNull("the item_types_b page shows", list);
        // The first row, a barcode, asks its element's dynamic route: its loading section then hides
        // and its pager shows. Waiting for that first keeps its re-layout off the passes below.
        View section = null;
        // Ends when the first row exists and its first child is no longer VISIBLE, or after 30
        // seconds. A null section afterwards means the row never bound.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && (section == null || section.getVisibility() == View.VISIBLE); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder barcode = list.findViewHolderForAdapterPosition(0);
            // The first child of the barcode row's root is taken as its loading section, so this
            // depends on the row layout's child order.
            section = barcode == null ? null : ((ViewGroup) barcode.itemView).getChildAt(0);
        }
        assertNotNull("the barcode row shows", section);
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/barcode")));
        assertEquals(View.GONE, section.getVisibility());
        // The tab pager's page binds after the first pass and asks for another; what the main looper
        // runs in between (image loads, the stats list) may lay the window out again at its own
        // height, so the last pass comes after the last idle.
        for (int pass = 0; pass < 3; pass++) {
            // The first pass lays out at once. Later passes drain the looper first, so work posted
            // by the previous layout is bound before the list is laid out again.
            if (pass > 0) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // 1080 by 20000 pixels, both EXACTLY, gives the list room to lay out all fifteen rows
            // without scrolling, so row() finds each holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }

        // containsAll ignores order and extra texts, but each string must equal one visible
        // TextView's whole text.
        assertTrue(texts(row(list, 0)).containsAll(List.of("Alt ID", "216-555-0147", "036000291452", "3 offers applied",
                "Link your bank account", "Save 5 cents a gallon", "Pay at the pump", "Start a fill-up from the app",
                "Scan to pay", "Add a card to pay with one scan", "Manage payments")));
        assertTrue(texts(row(list, 1)).containsAll(List.of("Weekly ad", "This week's prices in your store")));
        assertTrue(texts(row(list, 2)).containsAll(List.of("Pharmacy hours", "Open 8am to 9pm every day", "Call")));
        assertTrue(texts(row(list, 3)).containsAll(List.of("Rotisserie chicken", "Hot and ready at 4pm", "$6.99")));
        assertTrue(texts(row(list, 4)).containsAll(List.of("Your order is ready", "Pick it up at the service desk", "View order")));
        // The web view must be the row's first child. The shadow reports the URL of its most
        // recent load.
        WebView web = (WebView) ((ViewGroup) row(list, 5)).getChildAt(0);
        assertEquals("https://www.mobile-app.example/feed/recipes.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(row(list, 6)).contains("Prices valid through Sunday"));
        assertTrue(texts(row(list, 7)).containsAll(List.of("$2.49/lb", "With card", "Limit 4 per visit", "Clip deal")));
        assertTrue(texts(row(list, 8)).containsAll(List.of("Scratch and win", "One card per day", "Scratch now", "New")));
        assertTrue(texts(row(list, 9)).containsAll(List.of("Your game stats", "12", "Games played", "3", "Wins")));
        assertTrue(texts(row(list, 10)).containsAll(List.of("Bakery", "Deli", "Fresh bread daily", "Baked in store every morning")));
        assertTrue(texts(row(list, 11)).containsAll(List.of("Torlarel Market #12", "1200 Main St Cleveland, OH 44113", "Open until 10pm", "(216) 555-0112")));
        assertTrue(texts(row(list, 12)).contains("Try again"));
        assertTrue(texts(row(list, 13)).containsAll(List.of("$0.30/gal", "Fuel savings", "Use by Dec 31", "$0.10/gal",
                "Last fill-up", "Earned Dec 12", "$40", "$100", "Spend $100 for $0.10/gal more")));
        assertTrue(texts(row(list, 14)).containsAll(List.of("Free coffee", "Redeem", "500 points", "Any size, hot or iced")));
        // The barcode section draws the card's code into its barcode view, not into its header image.
        ImageView code = null;
        // The bitmap arrives asynchronously, so this polls until the view holds a BitmapDrawable.
        // The lookup is repeated each round because the pager's pages may be rebound.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && (code == null || !(code.getDrawable() instanceof BitmapDrawable)); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            code = row(list, 0).findViewById(R.id.rt10_tabs_pager).findViewById(R.id.simple_barcode_image);
        }
        assertEquals(View.VISIBLE, code.getVisibility());
        Bitmap drawn = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // Decoding the drawn pixels shows the image holds the card number listed in row 0's texts,
        // not some other picture.
        assertEquals("036000291452", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels)))).getText());
        // The scan-to-pay page's call-support text dials the barcode item's support number.
        RecyclerView pages = (RecyclerView) ((ViewGroup) row(list, 0).findViewById(R.id.rt10_tabs_pager)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView.ViewHolder page = pages.getChildViewHolder(pages.getChildAt(i));
            // Only pages whose holder type is 1 are clicked. If none is attached, no intent starts
            // and the assertions below fail.
            if (page instanceof app.discounts.ui.BarcodeViewHolder && ((app.discounts.ui.BarcodeViewHolder) page).type == 1) {
                ((app.discounts.ui.BarcodeViewHolder) page).binding.valueText.performClick();
            }
        }
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:2165550199", dial.getDataString());
    }

    /**
     * Asserts instead of returning null, so a missing row names its position in the failure.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shows", holder);
        return holder.itemView;
    }

    /**
     * Unlike collect in the first set, a hidden container's visible children still count here,
     * since only TextViews check their own visibility.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
