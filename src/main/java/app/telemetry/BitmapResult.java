/*
 * Holds the outcome of producing a bitmap: kind 0 carries the bitmap, kind 1 carries the exception
 * raised instead.
 */
package app.telemetry;

import android.graphics.Bitmap;

public final class BitmapResult {
    public final int kind;
    public Bitmap bitmap;
    public Exception error;

    // Bitmap constructor
    public BitmapResult(Bitmap bitmap) {
        this.kind = 0;
        this.bitmap = bitmap;
    }

    // Error constructor
    public BitmapResult(Exception error) {
        this.kind = 1;
        this.error = error;
    }
}
