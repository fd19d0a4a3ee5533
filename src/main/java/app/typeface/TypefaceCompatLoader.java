/*
 * Picks the font entry closest to the requested bold and italic style, opens its file through the
 * content resolver and builds a Typeface from it, or returns null on failure.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.fonts.FontInfo;

/** Builds a Typeface from the font files a font provider returned (the best match for the style). */
public final class TypefaceCompatLoader {
    public static final TypefaceCompatLoader IMPL = new TypefaceCompatLoader();

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        boolean italic = (style & Typeface.ITALIC) != 0;
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        FontInfo best = fonts[0];
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            // Weight distance counts double and an italic mismatch adds one, so weight matters
            // most. For example, BOLD asks for 700: a 600 italic font scores 200+1=201 and beats a
            // 400 upright font at 600. Ties keep the earlier font.
            int score = Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor()).setWeight(best.weight).setItalic(best.italic).build();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
