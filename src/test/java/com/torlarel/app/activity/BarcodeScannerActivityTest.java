/*
 * Tests the barcode scanner activity by calling its scan method and its permission callback
 * directly, then reading the result Robolectric recorded for the activity. LumaFrame turns a
 * bitmap into a one-plane image whose Y bytes hold each pixel's luminance, so a QR bitmap from
 * BarcodeGenerator can be fed in without a camera. After each scan the main looper is idled, so
 * any work the scan posts to the main thread runs before the asserts.
 */
package com.torlarel.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.os.Looper;

import app.barcode.BarcodeGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {

    /** A camera frame whose Y plane holds the bitmap's luminance. */
    static final class LumaFrame extends Image {
        private final int width;
        private final int height;
        private final ByteBuffer luma;

        LumaFrame(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            // getPixels fills the array row by row with stride width, so pixel (row, col) sits at
            // row * width + col, the same layout getRowStride and getPixelStride describe below.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] y = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                // Luminance uses the 299/587/114 per-thousand weights with integer division, so
                // white gives 255 (stored as byte -1 but read as 255 unsigned) and pure red gives
                // 76245 / 1000 = 76.
                y[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
            }
            luma = ByteBuffer.wrap(y);
        }

        @Override public int getFormat() { return 35; } // YUV_420_888
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            // Only the Y plane is supplied, with no chroma planes.
            return new Plane[]{new Plane() {
                @Override public int getRowStride() { return width; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return luma; }
            }};
        }
    }

    private static BarcodeScannerActivity start() {
        // setup() moves the activity through create, start and resume, so it is ready to take
        // frames and permission results.
        return Robolectric.buildActivity(BarcodeScannerActivity.class).setup().get();
    }

    @Test
    public void scannedCodeGoesBackInTheBarcodeExtra() {
        BarcodeScannerActivity activity = start();
        // A 300 by 300 QR bitmap that encodes the text expected back in the result.
        Bitmap code = new BarcodeGenerator(300, 300, "CARWASH-7781", "qr_code").generate();

        activity.scan(new LumaFrame(code), 0);
        // Runs the work the scan posted to the main thread, so finish and the result are set
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("CARWASH-7781", shadowOf(activity).getResultIntent().getStringExtra("barcode"));
    }

    @Test
    public void frameWithoutCodeKeepsScanning() {
        BarcodeScannerActivity activity = start();
        // An all-white frame holds nothing to decode.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        activity.scan(new LumaFrame(blank), 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The activity stays open to take the next frame.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deniedCameraCancelsTheScan() {
        BarcodeScannerActivity activity = start();

        // The callback is called directly with the camera permission denied, as if the user had
        // refused it.
        activity.onRequestPermissionsResult(10, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
