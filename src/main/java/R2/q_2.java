package R2;

import androidx.compose.runtime.Composer;

import helpers.ComposeFunctions;

/** Project class (not a Compose library class): sets a layout node's composite key hash (see helpers.ComposeFunctions). */
public final class q_2 {
    private q_2() {
    }

    public static void T(int remembered, Composer composer, int value, Object setter) {
        ComposeFunctions.updateCompositeKeyHash(remembered, composer, value, setter);
    }

    /** Declares the built format on the track output. */
    public static void V(K2.TrackFormatBuilder builder, k3.TrackOutput output) {
        output.c(builder.build());
    }

    /**
     * DrawScope.drawRect(color, size = size, blendMode = Clear) on a canvas draw scope (from
     * app.chat.sync.LambdaDispatcher kind 16): clears that area of the scope's canvas.
     */
    public static void A(S0.CanvasDrawScope scope, long color, long size, int defaults) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Q0.p_2.z(color));
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        scope.a.c.a.drawRect(0.0f, 0.0f, P0.f_2.d(size), P0.f_2.b(size), paint);
    }

    /**
     * DrawScope.drawPath(path, brush, style = style) on a canvas draw scope (from
     * app.chat.sync.LambdaDispatcher kind 16): strokes the path when style is a stroke, else fills
     * it; alpha is left at its default (opaque).
     */
    public static void y(S0.CanvasDrawScope scope, Q0.Path path, Q0.U_2 brush, float alpha, S0.Stroke style, int defaults) {
        scope.a.c.a.drawPath(((Q0.AndroidPath) path).a, c0.DrawBlocks.paint(brush, style, null));
    }
}
