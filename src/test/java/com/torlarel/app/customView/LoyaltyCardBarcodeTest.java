/*
 * Tests open the loyalty card screen and check how it draws the user's card code. card() edits the
 * first user's card code in the server's data before launching the app. It then opens
 * USER_LOYALTY_CARD and waits until the fragment has filled its code text, which happens before
 * the picture is drawn. read() decodes a bitmap with ZXing's MultiFormatReader, using TRY_HARDER,
 * so each drawn code is checked by decoding it rather than by comparing pixels. Every server a
 * test creates goes into a list that finally stops them all.
 */
package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.fragment.LoyaltyCardFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.core.Screen;
import server.StandInServer;

/**
 * From the app's start, the loyalty card screen (route user_loyalty_card) draws the
 * user's card code in each format the server may name, and ZXing's reader reads it back; letters
 * in an ean_13 take the screen's own error path (the error dialog with the generator's message
 * and the card's error text, no image).
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardBarcodeTest {

    /** Starts the app with the user's card code in the format, and opens the loyalty card. */
    private static LoyaltyCardFragment2 card(String format, String value, List<StandInServer> servers) throws Exception {
        // With no server given, a new one is created and added to the list, so the caller's
        // finally will stop it.
        return card(format, value, servers, null);
    }

    private static LoyaltyCardFragment2 card(String format, String value, List<StandInServer> servers, StandInServer given)
            throws Exception {
        // A given server is used as it is and is not added to the list; the caller keeps it in its
        // own list.
        StandInServer server = given != null ? given : new StandInServer(StandInServer.defaultDataFile());
        if (given == null) {
            servers.add(server);
        }
        // The edit must happen before StartApp.launch, because the app reads this data from the
        // server once it starts.
        JsonObject code = server.data.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("loyalty_card").getAsJsonObject("code");
        code.addProperty("encode_format", format);
        code.addProperty("value", value);
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.openScreen(Screen.USER_LOYALTY_CARD);
        Fragment card = LoyaltyScreensTest.await(home, "loyalty_card_fragmnet");
        // until the posted code drawing has run (it fills the code text first)
        LoyaltyScreensTest.idle(() -> ((LoyaltyCardFragment2) card).binding.codeText.getText().length() > 0);
        return (LoyaltyCardFragment2) card;
    }

    private static Result read(Bitmap bitmap) throws Exception {
        // getPixels fills ARGB ints row by row, using the bitmap width as the stride.
        // RGBLuminanceSource turns them into brightness values and HybridBinarizer splits them
        // into black and white. decode throws if it finds no code, and that fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
    }

    @Test
    public void theLoyaltyCardShowsItsCodeInEachFormatAndItReadsBack() throws Exception {
        // Each row holds the format name the server sends, the card value, and the ZXing format
        // the decoder must report. The format names include a spaced, labelled one.
        Object[][] cases = {
                {"ean_13", "5901234123457", BarcodeFormat.EAN_13},
                {"code_128", "6001234567890", BarcodeFormat.CODE_128},
                {"PDF 417 (beta)", "LOYALTY 123456", BarcodeFormat.PDF_417},
                {"ean_8", "96385074", BarcodeFormat.EAN_8},
                {"upc_a", "036000291452", BarcodeFormat.UPC_A},
                {"upc_e", "01234565", BarcodeFormat.UPC_E},
                {"qr_code", "TORLAREL-1001", BarcodeFormat.QR_CODE},
        };
        List<StandInServer> servers = new ArrayList<>();
        try {
            for (Object[] c : cases) {
                LoyaltyCardFragment2 card = card((String) c[0], (String) c[1], servers);
                ImageView image = card.binding.barcodeImage;
                // A null drawable or any other drawable type means no barcode bitmap was drawn.
                assertTrue(c[0] + ": no barcode drawn", image.getDrawable() instanceof BitmapDrawable);
                Result result = read(((BitmapDrawable) image.getDrawable()).getBitmap());
                assertEquals((String) c[0], c[1], result.getText());
                assertEquals((String) c[0], c[2], result.getBarcodeFormat());
                // The error text stays hidden whenever a code is drawn successfully.
                assertEquals((String) c[0], View.GONE, card.binding.errorText.getVisibility());
            }
        } finally {
            servers.forEach(StandInServer::stop);
        }
    }

    /** "image" shows the picture at the code's image_url (served here by a second stand-in); "text" shows only the code. */
    @Test
    public void anImageCodeLoadsItsUrlAndATextCodeShowsNoImage() throws Exception {
        List<StandInServer> servers = new ArrayList<>();
        StandInServer images = new StandInServer(StandInServer.defaultDataFile());
        servers.add(images);
        try {
            // The images server's base address ends in v2/. Replacing that suffix with the picture
            // path points the URL at the server's root.
            String url = images.start(0).replaceFirst("v2/$", "chat-media/card-1001.png");
            StandInServer server = new StandInServer(StandInServer.defaultDataFile());
            servers.add(server);
            // image_url is set on the main server's data before launch, so the card screen asks
            // the images server for the picture.
            server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("loyalty_card")
                    .getAsJsonObject("code").addProperty("image_url", url);
            LoyaltyCardFragment2 card = card("image", "6001234567890", servers, server);
            // Polls up to 300 rounds of idle(100) until the remote picture arrives.
            for (int i = 0; i < 300 && card.binding.barcodeImage.getDrawable() == null; i++) {
                LoyaltyScreensTest.idle(100);
            }
            // The images server must have received the picture request, and the loaded bitmap must
            // be 64 pixels wide.
            assertTrue(images.received.stream().anyMatch(r -> r.path.equals("/chat-media/card-1001.png")));
            assertTrue(card.binding.barcodeImage.getDrawable() instanceof BitmapDrawable);
            assertEquals(64, ((BitmapDrawable) card.binding.barcodeImage.getDrawable()).getBitmap().getWidth());

            // Passing null creates and registers a fresh server, with code format "text".
            card = card("text", "6001234567890", servers, null);
            assertEquals(null, card.binding.barcodeImage.getDrawable());
            assertEquals("6001234567890", String.valueOf(card.binding.codeText.getText()));
        } finally {
            servers.forEach(StandInServer::stop);
        }
    }

    @Test
    public void lettersInAnEan13ShowTheErrorInsteadOfABarcode() throws Exception {
        List<StandInServer> servers = new ArrayList<>();
        try {
            // Thirteen characters, but with letters, which EAN-13 cannot encode.
            LoyaltyCardFragment2 card = card("ean_13", "59012341ABCDE", servers);
            assertEquals(null, card.binding.barcodeImage.getDrawable());
            assertEquals(View.VISIBLE, card.binding.errorText.getVisibility());
            // The latest dialog shown must carry the generator's "Illegal contents" message.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull("the error dialog", dialog);
            assertTrue(dialog.isShowing());
            List<String> texts = LoyaltyScreensTest.texts(dialog.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(texts.toString(), texts.contains("Illegal contents"));
        } finally {
            servers.forEach(StandInServer::stop);
        }
    }
}
