/*
 * Starts the app against the test server, taps redeem on the "$1 off coffee" row and waits for the
 * redeem fragment to resume. It then decodes the footer image with ZXing to check that it holds a
 * UPC-A barcode with the expected digits, and that a redeemDiscount request reached the server.
 */
package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torlarel.app.fragment.CouponRedeemFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandInServer;

/** Barcodes through the redeem screen: a redeemed offer with a code shows it as a barcode that reads back. */
@RunWith(RobolectricTestRunner.class)
public class CouponRedeemBarcodeTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRedeemedOfferShowsItsCodeAsABarcode() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        FragmentActivity shown = (FragmentActivity) StartApp.launch(server);
        assertTrue(OfferActionsTest.inRowShowing(shown, "$1 off coffee", R.id.feed_discount_redeem_card).performClick());
        Fragment redeem = null;
        // Up to 600 rounds, each advancing the main looper 100 ms and sleeping 50 ms of real time.
        // The loop ends once the fragment tagged "redeem_fragment" exists and is resumed.
        for (int i = 0; i < 600 && (redeem == null || !redeem.isResumed()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            redeem = shown.getSupportFragmentManager().findFragmentByTag("redeem_fragment");
        }
        assertTrue(String.valueOf(redeem), redeem instanceof CouponRedeemFragment);
        // Another 500 ms of looper time lets the footer get its barcode after the fragment has
        // resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImageView image = (ImageView) ((CouponRedeemFragment) redeem).binding.footerView;
        assertEquals(View.VISIBLE, image.getVisibility());
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white. decode throws when it finds no
        // barcode, which fails the test.
        Result read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
        assertEquals("036000291452", read.getText());
        assertEquals(BarcodeFormat.UPC_A, read.getBarcodeFormat());
        // findFirst().orElse(null) turns "no matching request" into null, so assertNotNull fails
        // in that case.
        assertNotNull(server.received.stream().filter(r -> r.path.equals("/v2/discounts/redeemDiscount")).findFirst().orElse(null));
    }
}
