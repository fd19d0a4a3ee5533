// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is not served by
// Maven Central): a camera frame reduced to its luminance (the Y plane of a YUV_420_888 image),
// turned upright by the frame's rotation.
package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

public final class InputImage {
    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /** Reads the Y plane of a camera frame; rotationDegrees is 0, 90, 180 or 270. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (rotationDegrees % 90 != 0) {
            throw new IllegalArgumentException("Invalid rotation: " + rotationDegrees);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                y[row * w + col] = buffer.get(row * rowStride + col * pixelStride);
            }
        }
        switch (((rotationDegrees % 360) + 360) % 360) {
            case 90: {
                byte[] r = new byte[w * h];
                for (int row = 0; row < h; row++) {
                    for (int col = 0; col < w; col++) {
                        r[col * h + (h - 1 - row)] = y[row * w + col];
                    }
                }
                return new InputImage(r, h, w);
            }
            case 180: {
                byte[] r = new byte[w * h];
                for (int i = 0; i < r.length; i++) {
                    r[i] = y[r.length - 1 - i];
                }
                return new InputImage(r, w, h);
            }
            case 270: {
                byte[] r = new byte[w * h];
                for (int row = 0; row < h; row++) {
                    for (int col = 0; col < w; col++) {
                        r[(w - 1 - col) * h + row] = y[row * w + col];
                    }
                }
                return new InputImage(r, h, w);
            }
            default:
                return new InputImage(y, w, h);
        }
    }

    /** Luminance rows, width bytes each (used by the barcode scanner stand-in). */
    public byte[] getLuminance() {
        return luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
