package selection;

import android.graphics.Bitmap;

import androidx.compose.ui.draw.CacheDrawScope;

import app.composebridge.SelectionValues;
import app.util.ImageComposablesKt;
import drawcache.DrawScopeHolder;
import functions.NoArgFunction;

/**
 * The cached drawing of a selection handle (drawSelectionHandle): the handle image of radius
 * width / 2 (ImageComposablesKt.renderShadowBitmap), tinted with the handle colour, drawn while
 * visibleCheck says so and mirrored for a handle pointing left.
 */
public final class FrameArgs {
    /** Compose's default text selection handle colour. */
    public static final long HANDLE_COLOR = androidx.compose.ui.graphics.ColorKt.Color(0xFF4286F4);

    public final NoArgFunction visibleCheck;
    public final boolean mirrored;

    public FrameArgs(NoArgFunction visibleCheck, boolean mirrored) {
        this.visibleCheck = visibleCheck;
        this.mirrored = mirrored;
    }

    public long color() {
        return HANDLE_COLOR;
    }

    /** The handle image for the draw scope, copied from the platform bitmap into a Compose image. */
    public androidx.compose.ui.graphics.ImageBitmap image(CacheDrawScope scope, Float radius) {
        Bitmap bitmap = ImageComposablesKt.renderShadowBitmap(new DrawScopeHolder(scope), radius.floatValue()).bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] alpha = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                alpha[y * width + x] = bitmap.getPixel(x, y) >>> 24;
            }
        }
        return SelectionValues.alphaImage(width, height, alpha);
    }
}
