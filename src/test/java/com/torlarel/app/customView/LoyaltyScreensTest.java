package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import app.barcode.BarcodeGenerator;
import app.core.Screen;


import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;


import server.StandInServer;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torlarel.app.model.BarcodeData;
import com.torlarel.app.model.LoyaltyUserCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loyalty part: the card's barcode from its code, and the card tabs' locked pager. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyScreensTest {

    @Test
    public void loyaltyCardCodeDrawsABarcodeThatReadsBack() throws Exception {
        String json = "{\"code\":{\"exists\":true,\"encode_format\":\"code_128\",\"value\":\"6001234500001111\"},"
                + "\"rewards_available\":1}";
        LoyaltyUserCard card = new Gson().fromJson(json, LoyaltyUserCard.class);
        BarcodeData code = card.getCode();
        assertTrue(code.getExists());

        Bitmap bitmap = new BarcodeGenerator(600, 200, code.getValue(), code.getEncodeFormat()).generate();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("6001234500001111", read);
    }

    @Test
    public void lockedPagerIgnoresSwipes() {
        LockableViewPager pager = new LockableViewPager(RuntimeEnvironment.getApplication());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        pager.setPagingEnabled(false);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        pager.setPagingEnabled(true);
        assertTrue(pager.isPagingEnabled());
        down.recycle();
    }

    /**
     * The Rewards tab (route loyalty_manage) of a user whose loyalty card the splash loaded asks the
     * server for the managed cards (the progress dialog shows meanwhile). The card screen that the
     * answer should open (ManageCardTabsFragment) does not show yet: see the report.
     */
    @Test
    public void rewardsTabOfALoyaltyUserAsksTheServerForTheManagedCards() throws Exception {
        StandInServer standIn = new StandInServer(StandInServer.defaultDataFile());
        try {
            NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(standIn);
            assertTrue(app.core.SessionStore.isLoyaltyLogged());
            home.openScreen(Screen.LOYALTY_MANAGE);
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(100)) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                if (standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/manage"))) {
                    break;
                }
            }
            assertTrue(standIn.received.stream().anyMatch(r -> r.path.equals("/v2/loyalty/extra/manage")));
        } finally {
            standIn.stop();
        }
    }
}
