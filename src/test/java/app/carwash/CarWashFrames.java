/*
 * Builds a CameraX ImageProxy from a Bitmap so a test can hand an image analyzer a camera frame.
 * The proxy and its ImageInfo are dynamic proxies that answer a few getters from a LumaImage and
 * return null for every other method. The image has one plane of 8-bit luminance taken from the
 * bitmap's pixels, with no chroma planes.
 */
package app.carwash;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

/** A camera frame showing a bitmap, as CameraX hands it to an analyzer (the Y plane of YUV_420_888). */
public final class CarWashFrames {
    private CarWashFrames() {
    }

    public static ImageProxy proxy(Bitmap bitmap) {
        Image image = new LumaImage(bitmap);
        ImageInfo info = (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[]{ImageInfo.class},
                (p, m, a) -> m.getName().equals("getRotationDegrees") ? (Object) 0 : m.getName().equals("getTimestamp") ? (Object) 0L : null);
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "getImage": return image;
                        case "getImageInfo": return info;
                        case "getWidth": return image.getWidth();
                        case "getHeight": return image.getHeight();
                        case "getFormat": return image.getFormat();
                        // Every other method, close() included, returns null, which a void method
                        // ignores.
                        default: return null;
                    }
                });
    }

    private static final class LumaImage extends Image {
        private final int width;
        private final int height;
        private final ByteBuffer luma;

        LumaImage(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] y = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                // Luma uses the weights 0.299, 0.587 and 0.114, kept in thousandths for integer
                // math. White (255, 255, 255) gives 255 * 1000 / 1000 = 255, stored as byte -1,
                // which readers treat as unsigned.
                y[i] = (byte) ((Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000);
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
            return new Plane[]{new Plane() {
                // The row stride equals the width and the pixel stride is 1 because the buffer
                // holds packed rows with no padding.
                @Override public int getRowStride() { return width; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return luma; }
            }};
        }
    }
}
