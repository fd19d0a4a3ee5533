package common;

import com.google.firebase.encoders.EncodingException;

/**
 * Failures of the encoders that must never be reached.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** The failure thrown by an encoder asked to encode a value it has no encoding for. */
    public static EncodingException missingEncoder(Object value) {
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

    /** The message of a bad index or range: first label, value, middle label, value, last label. */
    public static String buildMessage(int first, int second, String head, String middle, String tail) {
        return head + first + middle + second + tail;
    }

    /**
     * Draws a rectangle of the packed size (width float bits high, height low) from the top-left
     * corner onto the draw scope's canvas in the given packed Compose colour. defaults: bit 64
     * clear = the Clear blend mode (erases the area).
     */
    public static void drawRect(drawscope.CanvasDrawScope scope, long color, long size, int defaults) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(app.composebridge.OrderValues.toArgb(color));
        if ((defaults & 64) == 0) {
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        }
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        scope.drawParams.canvas.canvas.drawRect(0.0F, 0.0F, width, height, paint);
    }

    /** Draws a filled circle of the radius around the packed centre (x bits high, y low) in the packed Compose colour. */
    public static void drawCircle(drawscope.CanvasDrawScope scope, long color, float radius, long center, int defaults) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(app.composebridge.OrderValues.toArgb(color));
        scope.drawParams.canvas.canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)),
                radius, paint);
    }

    /** Same as missingEncoder(value). */
    public static EncodingException unsupportedOperation(Object value) {
        return missingEncoder(value);
    }

    /** The amount followed by its unit, appended to builder (e.g. 12 and " ms" give "12 ms"). */
    public static String formatWithUnit(long amount, String unit, StringBuilder builder) {
        builder.append(amount);
        builder.append(unit);
        return builder.toString();
    }
}
