/*
 * Starts the app against a StandInServer, opens the wallet page through the navigation activity
 * and polls the main looper until a feed fragment with exactly two rows is attached. The first
 * row's image bitmap is decoded with ZXing and must give an EAN-13 with the expected digits while
 * its title text stays hidden. The second row must have no image and a visible title. The server
 * is built inside the test and shut down by the @After method.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.discounts.feed.BarcodeViewHolder;
import app.discounts.ui.DiscountFeedFragment;
import server.StandInServer;

/**
 * Barcodes through the feed: the stand-in's "wallet" page holds two simple_barcode items;
 * the first is drawn by app.barcode.BarcodeGenerator into its image view and reads back, the second
 * (letters in an ean_13) takes the code's own path: no image, the fallback text shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBarcodeTest {

    /**
     * Assigned inside the test so stop() can shut it down even when an assertion fails partway; it
     * stays null if construction throws.
     */
    private StandInServer server;

    @After
    public void stop() {
        // Guards against a test that failed before the server was built.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void feedBarcodeItemShowsItsCodeAndABadValueShowsTheFallback() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.routeFeature(new Feature("wallet", "page", "Wallet"));
        RecyclerView list = null;
        // Polls for up to 30 seconds. Each round advances the paused main looper by 100 ms and
        // sleeps 50 ms of real time, stopping once the list is found. The fragment must have a
        // view and both items, or the holders read below may not exist yet.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && list == null; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountFeedFragment && f.getView() != null
                        && ((DiscountFeedFragment) f).mAdapter.getItemCount() == 2) {
                    list = (RecyclerView) ((DiscountFeedFragment) f).binding.closeView;
                }
            }
        }
        assertNotNull("the wallet page shows", list);
        // Runs any remaining posted work so both rows are bound before their holders are read.
        shadowOf(Looper.getMainLooper()).idle();

        BarcodeViewHolder card = (BarcodeViewHolder) list.findViewHolderForAdapterPosition(0);
        // The cast to BitmapDrawable throws ClassCastException if the row drew nothing or used
        // another drawable type.
        Bitmap drawn = ((BitmapDrawable) ((ImageView) card.binding.iconView).getDrawable()).getBitmap();
        Result read = decode(drawn);
        assertEquals("5901234123457", read.getText());
        assertEquals(BarcodeFormat.EAN_13, read.getBarcodeFormat());
        assertEquals(View.GONE, ((TextView) card.binding.titleView).getVisibility());

        BarcodeViewHolder bad = (BarcodeViewHolder) list.findViewHolderForAdapterPosition(1);
        assertNull(((ImageView) bad.binding.iconView).getDrawable());
        assertEquals(View.VISIBLE, ((TextView) bad.binding.titleView).getVisibility());
    }

    /**
     * Copies the ARGB pixels row by row, with a stride equal to the width, into ZXing's
     * multi-format reader. The reader throws NotFoundException when it finds no barcode, which
     * fails the test.
     */
    private static Result decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
    }
}
